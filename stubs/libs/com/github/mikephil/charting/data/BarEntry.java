// Stand-in for MPAndroidChart's BarEntry (v2 API; the library is not available here): one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex, Object data) {
        super(val, xIndex, data);
    }
}
