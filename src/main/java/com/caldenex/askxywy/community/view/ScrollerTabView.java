/*
 * Draws a filled indicator bar for a row of tabCount equal tabs. Each tab gets a slot of width
 * viewWidth / tabCount, and the bar, tabWidth wide, is centred in a slot and shifted by
 * currentIndex plus scrollOffset slots, then narrowed by space on each side. setScrollPosition
 * follows a drag, while setCurrentNum settles on a tab with no offset. setTabNum needs a non-zero
 * count before the first draw, since the slot width divides by it.
 */
package com.caldenex.askxywy.community.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可以滑动的tab
 */
public class ScrollerTabView extends View {

    private int tabCount;
    private int selectedColor;
    private int unselectedColor;
    private float viewWidth;
    /**
     * Zero until set; the first draw then fills it with one full slot width and keeps that value
     * on later draws.
     */
    private float tabWidth;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Created on the first draw and updated in place after that.
     */
    private RectF indicatorRect;
    private int currentIndex;
    private float scrollOffset;
    private int space = 0;
    public ScrollerTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollPosition(int position, float positionOffset) {
        // An offset of exactly 0 changes neither the index nor the offset, so landing on a tab has
        // to go through setCurrentNum.
        if (positionOffset == 0.0f) {
            return;
        }
        currentIndex = position;
        scrollOffset = positionOffset;
        invalidate();
    }
    public int getCurrentNum(){
        return currentIndex;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        viewWidth = getWidth();

        if(tabWidth == 0){
            tabWidth = viewWidth/tabCount;
        }

        // Worked case: width 900, 3 tabs, tabWidth 200 and index 1 at offset 0.5 give slot 300,
        // left (300 - 200) / 2 + 300 * 1.5 = 500 and right 700; a space of 10 narrows the bar to
        // 510 to 690.
        float offsetLeft = ((viewWidth / tabCount - tabWidth) / 2.0f) + (viewWidth / tabCount * (currentIndex + scrollOffset));
        float offsetRight = offsetLeft + tabWidth;
        float top = getPaddingTop();
        // The bar fills the height between the top and bottom padding.
        float bottom = getHeight() - getPaddingBottom();
        if (indicatorRect == null) {
            indicatorRect = new RectF(offsetLeft + space, top, offsetRight - space, bottom);
        } else {
            indicatorRect.set(offsetLeft + space, top, offsetRight - space, bottom);
        }
        paint.setColor(selectedColor);
        paint.setStyle(Paint.Style.FILL);
        // Both corner radii are 0, so the bar is drawn as a plain rectangle.
        canvas.drawRoundRect(indicatorRect, 0, 0, paint);
    }
    public void setCurrentNum(int n){
        currentIndex = n;
        // Clearing the offset makes the next draw place the bar exactly on tab n.
        scrollOffset = 0f;
        invalidate();
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setTabNum(int num){
        this.tabCount = num;
    }
    public void setTabWidth(float width){
        this.tabWidth = width;
    }

    public void setColors(int selectedColor, int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }
}
