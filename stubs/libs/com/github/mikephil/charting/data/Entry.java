// Stand-in for MPAndroidChart's Entry (v2 API; the library is not available here): one value at
// an x index, with optional attached data.
package com.github.mikephil.charting.data;

public class Entry {
    private final float val;
    private final int xIndex;
    private final Object data;

    public Entry(float val, int xIndex) {
        this(val, xIndex, null);
    }

    public Entry(float val, int xIndex, Object data) {
        this.val = val;
        this.xIndex = xIndex;
        this.data = data;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }

    public Object getData() {
        return data;
    }
}
