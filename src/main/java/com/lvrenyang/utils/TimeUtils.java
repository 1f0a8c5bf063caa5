/*
 * Busy-waits the calling thread for the given milliseconds by polling the system clock.
 */
package com.lvrenyang.utils;

public class TimeUtils {

    public static void WaitMs(long ms) {
        long start = System.currentTimeMillis();
        while (System.currentTimeMillis() - start < ms) ;
    }
}
