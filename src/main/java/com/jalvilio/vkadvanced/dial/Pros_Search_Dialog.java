/*
 * Subclass of Parts_Search_Dialog that passes its three arguments straight through and adds no
 * behaviour of its own.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.content.Context;

import com.jalvilio.vkadvanced.inter.IPartsListener;

public class Pros_Search_Dialog extends Parts_Search_Dialog {
    public Pros_Search_Dialog(Context context, Activity act, IPartsListener listener){
        super(context, act, listener);
    }
}
