/*
 * Wraps a Toolbar handed in by its caller; a title is written straight to that toolbar, and the
 * wrapper keeps no title of its own.
 */
package com.caldenex.uilibrary.titlebar;

import android.content.Context;
import android.support.v7.widget.Toolbar;

/**
 * The base screens' title bar over their toolbar.
 */
public class TitleBar {

    private final Context context;
    private final Toolbar toolbar;

    public TitleBar(Context context, Toolbar toolbar) {
        this.context = context;
        this.toolbar = toolbar;
    }

    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }
}
