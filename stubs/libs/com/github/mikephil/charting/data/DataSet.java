// Stand-in for MPAndroidChart's DataSet (v2 API; the library is not available here): the entries
// of one series; its label and the colours and value-text settings the app gives it are ignored.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> yVals;

    public DataSet(List<T> yVals, String label) {
        this.yVals = yVals;
    }

    public List<T> getYVals() {
        return yVals;
    }

    /** One colour for the whole series. */
    public void setColor(int color) {
    }

    /** Colours used in turn, one per entry. */
    public void setColors(List<Integer> colors) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
    }

    public void setValueTypeface(Typeface typeface) {
    }

    public void setValueFormatter(PercentFormatter formatter) {
    }
}
