/*
 * Builds a horizontal row of evenly weighted star cells and tracks which one is selected. init
 * creates the cells, wires each to a StarClickListener and pre-selects the last one. Taps then go
 * through selectStars, which repaints the stars and fires the view's own click listener.
 * getCurrentValue maps the selected position to its entry in levels.
 */
package com.caldenex.askxywy.widget.estimate_star;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class StarLevelView extends LinearLayout {
    /**
     * -1 means nothing is selected, and getCurrentValue then returns 0.
     */
    private int selectedIndex = -1;
    private float[] levels;
    private int childNumber;
    private int starRes;
    private int emptyStarRes;
    private ImageView[] starViews;

    public StarLevelView(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    /**
     * After init(5, ...) and a tap on the third star, selectedIndex is 2 and the value is 3.0;
     * outside 0..childNumber-1 the value is 0.
     */
    public float getCurrentValue() {
        return this.selectedIndex >= 0 && this.selectedIndex < this.childNumber ? this.levels[this.selectedIndex] : 0.0F;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setChildNumber(int childNumber) {
        this.childNumber = childNumber;
    }

    public void setEmptyStarRes(int emptyStarRes) {
        this.emptyStarRes = emptyStarRes;
    }

    public void setLevels(float[] levels) {
        this.levels = levels;
    }

    public void setStarRes(int starRes) {
        this.starRes = starRes;
    }

    public StarLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Must run before any tap is handled, because selectStars indexes the starViews created here;
     * a count of zero or less adds no cells.
     */
    public void init(int childNumber, int starRes, int emptyStarRes) {
        this.childNumber = childNumber;
        this.starRes = starRes;
        this.emptyStarRes = emptyStarRes;

        if (this.childNumber > 0) {

            this.levels = new float[this.childNumber];
            this.starViews = new ImageView[this.childNumber];

            for (int i = 0; i < this.childNumber; ++i) {
                // Levels count from one, so star i is worth i + 1.
                this.levels[i] = i + 1;

                FrameLayout container = new FrameLayout(getContext());
                ImageView view = new ImageView(this.getContext());
                view.setImageResource(this.emptyStarRes);
                this.starViews[i] = view;

                FrameLayout.LayoutParams iParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                container.addView(view, iParam);

                // Zero width with weight 1 splits the row's width evenly among the cells.
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);
                this.addView(container, i, lParams);
                container.setOnClickListener(new StarClickListener(this, i, view, container));
                // Selecting the last cell makes a full rating the default.
                if (i == this.childNumber - 1) {
                    this.selectStars(i, view, container);
                }
            }
        }


    }

    public StarLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(HORIZONTAL);
    }

    /**
     * Every star up to and including index gets the full image, and the rest get the empty one.
     */
    void selectStars(int index, ImageView starImage, View starLayout) {
        this.selectedIndex = index;
        for (int i = 0; i <= index; ++i) {
            starViews[i].setImageResource(this.starRes);
        }
        for (int i = index + 1; i < this.childNumber; ++i) {
            starViews[i].setImageResource(this.emptyStarRes);
        }
        // The cell's parent is this view, so this fires any click listener set on the
        // StarLevelView itself, which can then read getCurrentValue.
        View view = (View) starLayout.getParent();
        view.callOnClick();
        invalidate();
    }
}
