package com.caldenex.uilibrary.titlebar;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;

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

    public void setTitle(int titleRes) {
        setTitle(context.getText(titleRes));
    }

    public void setVisible(boolean visible) {
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
