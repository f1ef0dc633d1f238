/*
 * Inflates the title layout into itself and sends the clicks of all five child views through one
 * onClick, which tells them apart by identity. The left image and the left button share the back
 * path. The right text button prefers its own listener over the TitleBarActionListener. The
 * setters change the text, colour, visibility and clickability of the children, which subclasses
 * can also reach through the protected fields.
 */
package com.caldenex.oauth.widget.title;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;

/**
 * Title bar with a back arrow (or a left text button) on the left, the title in the middle and a
 * text button and an image button on the right. Clicks go to the TitleBarActionListener; the
 * right text button goes to its own click listener when one is set.
 */
public class TitleViewWithBack extends RelativeLayout implements View.OnClickListener {

    /**
     * These are protected so a subclass can restyle them once super's constructor has found them.
     */
    protected ImageView leftImage;
    protected TextView leftButton;
    protected TextView titleText;
    protected TextView rightButton;
    protected ImageView rightImage;

    private TitleBarActionListener titleViewListener;
    private View.OnClickListener rightButtonListener;
    private View.OnClickListener leftImageClickListener;

    public TitleViewWithBack(Context context) {
        this(context, null);
    }

    public TitleViewWithBack(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleViewWithBack(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With attachToRoot set to true, the layout's views become children of this
        // RelativeLayout, so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_title_with_back, this, true);
        leftImage = (ImageView) findViewById(R.id.title_left_image);
        leftButton = (TextView) findViewById(R.id.title_left_btn);
        titleText = (TextView) findViewById(R.id.title_text);
        rightButton = (TextView) findViewById(R.id.title_right_btn);
        rightImage = (ImageView) findViewById(R.id.title_right_image);
        leftImage.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        titleText.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == leftImage || v == leftButton) {
            // Only the image can be redirected. With a listener set, onBackClick is not called and
            // the activity is not finished.
            if (v == leftImage && leftImageClickListener != null) {
                leftImageClickListener.onClick(v);
                return;
            }
            // A missing listener counts as not handled, so a plain back click finishes the
            // activity; a context that is not itself an Activity leaves the click with no effect.
            boolean handled = titleViewListener != null && titleViewListener.onBackClick();
            if (!handled && getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else if (v == titleText) {
            // The return value of onTitleClick has no effect here.
            if (titleViewListener != null) {
                titleViewListener.onTitleClick();
            }
        } else if (v == rightButton) {
            // A right-button listener takes over, so onRightClick runs only while none is set.
            if (rightButtonListener != null) {
                rightButtonListener.onClick(v);
            } else if (titleViewListener != null) {
                titleViewListener.onRightClick();
            }
        } else if (v == rightImage) {
            // The return value of onRightSecondClick has no effect here.
            if (titleViewListener != null) {
                titleViewListener.onRightSecondClick();
            }
        }
    }

    public void setTitleViewListener(TitleBarActionListener listener) {
        titleViewListener = listener;
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        rightButtonListener = listener;
    }

    public void setLeftImageClickListener(View.OnClickListener listener) {
        leftImageClickListener = listener;
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public void setTitleText(int resId) {
        titleText.setText(resId);
    }

    /**
     * A colour such as "#333333"; an empty value keeps the current colour.
     */
    public void setTitleTextColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot read.
            titleText.setTextColor(Color.parseColor(color));
        }
    }

    public void setLeftImageVisibility(int visibility) {
        leftImage.setVisibility(visibility);
    }

    public void setLeftBtnText(String text) {
        leftButton.setText(text);
        // Setting text also shows the button, which the layout may keep hidden.
        leftButton.setVisibility(View.VISIBLE);
    }

    public void setLeftBtnVisibility(int visibility) {
        leftButton.setVisibility(visibility);
    }

    public void setRightBtnText(String text) {
        rightButton.setText(text);
    }

    public void setRightBtnVisibility(int visibility) {
        rightButton.setVisibility(visibility);
    }

    /**
     * A colour such as "#333333"; an empty value keeps the current colour.
     */
    public void setRightBtnTextColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            rightButton.setTextColor(Color.parseColor(color));
        }
    }

    public void setRightBtnClickable(boolean clickable) {
        // The constructor's setOnClickListener made the button clickable; false stops its clicks
        // from reaching onClick.
        rightButton.setClickable(clickable);
    }

    public void setRightImageVisibility(int visibility) {
        rightImage.setVisibility(visibility);
    }

    public void setRightImageRes(int resId) {
        // Setting an image also shows the image button.
        rightImage.setImageResource(resId);
        rightImage.setVisibility(View.VISIBLE);
    }

    public void setRightImageClickable(boolean clickable) {
        rightImage.setClickable(clickable);
    }
}
