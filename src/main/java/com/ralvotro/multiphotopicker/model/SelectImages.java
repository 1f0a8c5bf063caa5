/*
 * Holds the currently selected images in one static list shared by all code that refers to it.
 */
package com.ralvotro.multiphotopicker.model;

import java.util.ArrayList;

public class SelectImages {
    public static ArrayList<ImageItem> nowSelect = new ArrayList<ImageItem>();
}
