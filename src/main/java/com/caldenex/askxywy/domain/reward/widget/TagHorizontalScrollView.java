/*
 * Makes a single LinearLayout, built in initView with its children centered vertically, the only
 * child of this horizontal scroll view, so everything added to that container scrolls sideways
 * together. The view also holds a tag list and a click listener as state.
 */
package com.caldenex.askxywy.domain.reward.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TagHorizontalScrollView extends HorizontalScrollView {

    private LinearLayout mTagContainer;
    private List<String> tags = new ArrayList<>();
    private OnChildClickListener mOnChildClickListenr;
    public TagHorizontalScrollView(Context context) {
        this(context, null);
    }

    public TagHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initView runs exactly once whichever constructor is
     * used.
     */
    public TagHorizontalScrollView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mTagContainer = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        mTagContainer.setLayoutParams(params);
        mTagContainer.setGravity(Gravity.CENTER_VERTICAL);
        // HorizontalScrollView accepts only one direct child, so items belong in mTagContainer and
        // must not be added to this view itself.
        addView(mTagContainer);
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.mOnChildClickListenr = onChildClickListener;
    }
    public static interface OnChildClickListener {
    }

}
