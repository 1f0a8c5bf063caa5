// Stand-in for MPAndroidChart's YAxis (v2 API; the library is not available here): takes the
// range and whether the axis is shown, and ignores them.
package com.github.mikephil.charting.components;

public class YAxis {

    public void setEnabled(boolean enabled) {
    }

    public void setAxisMinValue(float min) {
    }

    public void setAxisMaxValue(float max) {
    }
}
