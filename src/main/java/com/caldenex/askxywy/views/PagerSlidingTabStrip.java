package com.caldenex.askxywy.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.caldenex.askxywy.widget.tablayout.SlidingTabLayoutV1;

/**
 * Tab strip over a ViewPager, built on SlidingTabLayoutV1, with a thin underline across the whole
 * strip and a callback told of each tab tap (after the pager has turned to the tab's page).
 */
public class PagerSlidingTabStrip extends SlidingTabLayoutV1 {

    /** Told the index of a tapped tab. */
    public interface OnClickCallBackListener {
        void onTabClick(int index);
    }

    private final Paint underlinePaint = new Paint();
    private OnClickCallBackListener clickCallBackListener;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        underlinePaint.setColor(Color.TRANSPARENT);
        setTabSpaceEqual(false);
    }

    public void setOnClickCallBackListener(OnClickCallBackListener listener) {
        this.clickCallBackListener = listener;
    }

    /** Colour of the line under the whole strip, from a colour resource. */
    @SuppressWarnings("deprecation")
    public void setUnderlineColorResource(int colorResId) {
        underlinePaint.setColor(getResources().getColor(colorResId));
        invalidate();
    }

    @Override
    protected void onTabClick(int index) {
        super.onTabClick(index);
        if (clickCallBackListener != null) {
            clickCallBackListener.onTabClick(index);
        }
    }

    @Override
    protected void drawUnderline(Canvas canvas) {
        float height = dp(1);
        canvas.drawRect(getScrollX(), getHeight() - height, getScrollX() + getWidth(), getHeight(), underlinePaint);
    }
}
