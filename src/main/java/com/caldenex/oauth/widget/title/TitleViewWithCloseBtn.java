package com.caldenex.oauth.widget.title;

import android.content.Context;
import android.util.AttributeSet;

import com.caldenex.askxywy.R;

/**
 * The title bar of the login screen: a close mark instead of the back arrow on the left.
 */
public class TitleViewWithCloseBtn extends TitleViewWithBack {

    public TitleViewWithCloseBtn(Context context) {
        this(context, null);
    }

    public TitleViewWithCloseBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftImage.setImageResource(R.drawable.title_close);
    }
}
