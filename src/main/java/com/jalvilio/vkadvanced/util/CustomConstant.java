/*
 * Holds two shared float constants, both equal to 1.0f.
 */
package com.jalvilio.vkadvanced.util;

public class CustomConstant {

    public static final float SET_MAXVALUE = 1.0f;
    public static final float SET_MINVALUE = 1.0f;

}
