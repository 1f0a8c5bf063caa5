// Stand-in for MPAndroidChart's PercentFormatter (v2 API; the library is not available here):
// the app only hands it to DataSet.setValueFormatter.
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
