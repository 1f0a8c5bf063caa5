// Stand-in for MPAndroidChart's Highlight (v2 API; the library is not available here): the app
// only passes it through the selection listener.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
