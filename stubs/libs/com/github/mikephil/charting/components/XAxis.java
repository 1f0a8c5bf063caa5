// Stand-in for MPAndroidChart's XAxis (v2 API; the library is not available here): takes where
// the labels go and how many are skipped between two shown ones, and ignores them.
package com.github.mikephil.charting.components;

public class XAxis {
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setLabelsToSkip(int count) {
    }
}
