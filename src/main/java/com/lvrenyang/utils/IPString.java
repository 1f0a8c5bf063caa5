/*
 * Parses a dotted IPv4 string into four bytes in written order, returning null when the text is
 * not exactly four decimal fields of one to three digits, each from 0 to 255.
 */
package com.lvrenyang.utils;

public class IPString {
    public static byte[] IsIPValid(String strIP) {
        // The trailing '.' lets the loop close the last field the same way as the others.
        String strIP2 = strIP + ".";
        byte byIP[] = new byte[4];
        int nCount = 0;
        int nLen = 0;
        int nPos = 0;
        for (int i = 0; i < strIP2.length(); i++) {
            if ('.' == strIP2.charAt(i)) {
                nLen = i - nPos;
                // Empty or over-long fields are rejected, e.g. "1..2.3" or "1.2.3.0004".
                if (0 >= nLen || nLen > 3) {
                    return null;
                }

                try {
                    int ipValue = Integer.parseInt(strIP2.substring(nPos, i));
                    if (ipValue < 0 || ipValue > 255) {
                        return null;
                    }

                    // A fifth field returns null before it could be stored past the four-byte
                    // array.
                    if (nCount >= 4) {
                        return null;
                    }
                    // Values above 127 wrap to negative bytes, e.g. 200 becomes -56.
                    byIP[nCount] = (byte) ipValue;

                } catch (NumberFormatException e) {
                    return null;
                }

                nPos = i + 1;
                nCount++;
            }
        }

        // Fewer than four octets fail here, since nCount counts every separator; e.g. "1.2.3"
        // gives 3.
        if (nCount != 4)
            return null;

        return byIP;
    }
}
