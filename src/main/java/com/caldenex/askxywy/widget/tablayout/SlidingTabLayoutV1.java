package com.caldenex.askxywy.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles above a ViewPager, with an indicator bar under the current tab that slides
 * along as the pages are swiped. Tapping a tab turns the pager to its page. Titles come from
 * addTab/addTabTitle, or from the pager adapter's page titles when none were added. Sizes are in
 * dp (text size in sp); tabs either share the width equally or take their own width plus padding
 * and scroll when they do not fit.
 */
public class SlidingTabLayoutV1 extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final List<String> titles = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    private float currentPositionOffset;
    private boolean tabSpaceEqual = true;
    private float indicatorWidthDp = -1;
    private float indicatorHeightDp = 2;
    private int tabPaddingPx;
    private int textSelectColor = Color.parseColor("#222222");
    private int textUnselectColor = Color.parseColor("#666666");
    private float textSizeSp = 14;

    public SlidingTabLayoutV1(Context context) {
        this(context, null);
    }

    public SlidingTabLayoutV1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#00c8aa"));
        tabPaddingPx = dp(20);
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Adds a tab title; the tabs are built when the pager is set. */
    public void addTab(String title) {
        titles.add(title);
    }

    public void addTabTitle(String title) {
        addTab(title);
    }

    public void setTabSpaceEqual(boolean equal) {
        this.tabSpaceEqual = equal;
        updateTabStyles();
    }

    /** Indicator width in dp; a negative width makes it as wide as the tab. */
    public void setIndicatorWidth(float widthDp) {
        this.indicatorWidthDp = widthDp;
        invalidate();
    }

    public void setIndicatorHeight(float heightDp) {
        this.indicatorHeightDp = heightDp;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /** Horizontal padding of each tab, in dp. */
    public void setTabPadding(float paddingDp) {
        setTabPadding(dp(paddingDp), true);
    }

    /** Horizontal padding of each tab; in pixels when isPx, else in dp. */
    public void setTabPadding(int padding, boolean isPx) {
        this.tabPaddingPx = isPx ? padding : dp(padding);
        updateTabStyles();
    }

    public void setTextSelectColor(int color) {
        this.textSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        this.textUnselectColor = color;
        updateTabStyles();
    }

    public void setTextsize(float sizeSp) {
        this.textSizeSp = sizeSp;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Turns the pager (and so the selected tab) to the given page. */
    public void setCurrentTab(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    public void setCurrentItem(int index) {
        setCurrentTab(index);
    }

    /** Links the tabs to the pager and builds them. */
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new TabPageChangeListener(this));
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the added titles, or from the adapter's page titles. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        List<String> tabTitles = new ArrayList<>(titles);
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (tabTitles.isEmpty() && adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                tabTitles.add(title == null ? "" : title.toString());
            }
        }
        for (int i = 0; i < tabTitles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabTitles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setOnClickListener(new TabClickListener(this, i));
            tabsContainer.addView(tab);
        }
        if (viewPager != null) {
            currentTab = viewPager.getCurrentItem();
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            tab.setPadding(tabPaddingPx, 0, tabPaddingPx, 0);
            LinearLayout.LayoutParams params = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tab.setLayoutParams(params);
        }
        invalidate();
    }

    /** A tap on a tab: turns the pager to its page. */
    protected void onTabClick(int index) {
        setCurrentTab(index);
    }

    void onPageScrolled(int position, float positionOffset) {
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        int offset = (int) (currentPositionOffset * tab.getWidth());
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || isInEditMode()) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (currentPositionOffset > 0f && next != null) {
            left += currentPositionOffset * (next.getLeft() - left);
            right += currentPositionOffset * (next.getRight() - right);
        }
        if (indicatorWidthDp >= 0) {
            float center = (left + right) / 2;
            float half = dp(indicatorWidthDp) / 2f;
            left = center - half;
            right = center + half;
        }
        float height = dp(indicatorHeightDp);
        canvas.drawRect(left, getHeight() - height, right, getHeight(), indicatorPaint);
        drawUnderline(canvas);
    }

    /** Drawn after the indicator; nothing here, a subclass may draw a line under the whole row. */
    protected void drawUnderline(Canvas canvas) {
    }
}
