/*
 * Increments the run of digits at the end of a string, keeping leading zeros at the run's width;
 * strings without trailing digits come back unchanged.
 */
package com.lvrenyang.utils;

import java.util.Locale;

public class StringUtils {

    public static String AutoIncrease(String src)
    {
        if (src == null) {
            return null;
        }

        int nlen = 0;
        for (int i = src.length() - 1; i >= 0; i--) {
            if (src.charAt(i) >= '0' && src.charAt(i) <= '9') {
                nlen++;
            } else {
                break;
            }
        }

        if (nlen == 0) {
            return src;
        }

        // Only the last 18 digits are incremented, so Long.parseLong cannot overflow.
        if (nlen > 18) {
            nlen = 18;
        }

        String strCode1 = src.substring(0, src.length() - nlen);
        String strCode2 = src.substring(src.length() - nlen);
        int strCode2Len = strCode2.length();
        long lCode2 = Long.parseLong(strCode2);
        lCode2++;
        // "AB099" gives "AB100"; "A99" gives "A100", since the width is only a minimum.
        return String.format(Locale.US, strCode1 + "%0" + strCode2Len + "d", lCode2);
    }
}
