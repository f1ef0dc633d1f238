/*
 * Builds a back icon pinned to the left and a single-line title centred in the bar, taking the
 * title from the android:text attribute of the layout. The back button has no click action until
 * init() or setBackOnClickListener is called. Whichever of the two is called last decides what a
 * tap does.
 */
package com.caldenex.askxywy.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Screen title bar: a back button on the left and the title (the layout's android:text) in the
 * middle. init() makes the back button close the screen; setBackOnClickListener gives it another
 * action.
 */
public class TitleBar extends RelativeLayout {

    /**
     * Requesting only this one attribute puts android:text at index 0 of the TypedArray read
     * below.
     */
    private static final int[] TITLE_ATTRS = {android.R.attr.text};

    ImageView backButton;
    TextView titleView;

    public TitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setContentDescription("返回");
        backButton.setPadding(padding, padding, padding, padding);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(backButton, backParams);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setSingleLine(true);
        // attrs is null when the bar is built in code, so the title stays empty until text is set
        // on titleView.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, TITLE_ATTRS);
            titleView.setText(a.getText(0));
            // The TypedArray must be recycled once the text has been read from it.
            a.recycle();
        }
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The title is centred on the whole bar's width, not on the space to the right of the back
        // button.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);
    }

    /** Makes the back button finish the screen that holds this bar. */
    public void init() {
        // Only when the bar's context is itself an Activity; with any other context, the button
        // keeps whatever listener it had.
        if (getContext() instanceof Activity) {
            backButton.setOnClickListener(new TitleBarFinishListener((Activity) getContext()));
        }
    }

    public void setBackOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}
