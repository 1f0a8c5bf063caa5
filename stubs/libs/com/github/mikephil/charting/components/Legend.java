// Stand-in for MPAndroidChart's Legend (v2 API; the library is not available here): takes the
// position and spacing the app sets and ignores them.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendPosition {
        RIGHT_OF_CHART
    }

    public void setPosition(LegendPosition position) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setYEntrySpace(float space) {
    }
}
