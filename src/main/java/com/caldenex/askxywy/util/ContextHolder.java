/*
 * Holds the Context given at construction together with a version number set to 1.
 */
package com.caldenex.askxywy.util;

import android.content.Context;

public class ContextHolder {

    private int version = 1;
    private Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
