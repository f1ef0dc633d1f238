package com.caldenex.askxywy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that can be pulled a little past its top and bottom and springs back when let go.
 */
public class NewOverScrollView extends ScrollView {

    /** How far, in dp, the content may be pulled past either end. */
    private static final int MAX_OVER_SCROLL_DP = 60;

    private int maxOverScrollY;

    public NewOverScrollView(Context context) {
        super(context);
        init(context);
    }

    public NewOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewOverScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        maxOverScrollY = (int) (MAX_OVER_SCROLL_DP * context.getResources().getDisplayMetrics().density);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, this.maxOverScrollY, isTouchEvent);
    }
}
