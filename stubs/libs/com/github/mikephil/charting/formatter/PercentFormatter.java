// Stand-in for MPAndroidChart's PercentFormatter (v2 API; the library is not available here):
// writes a value with one decimal and a percent sign, e.g. 12.34f as "12.3 %".
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
