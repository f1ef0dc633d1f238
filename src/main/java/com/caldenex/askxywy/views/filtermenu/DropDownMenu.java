/*
 * Builds a vertical filter bar: a row of tabs, then a 1 dp divider line, then a content area that
 * stacks the caller's content view, a tinted mask and a popup container. setUpMenu has to run
 * before a tab can be tapped, because it creates the tabs, the mask and the popup container that
 * the other methods use. A tab tap goes through TabClickListener to onTabClicked. That method
 * opens the popup with the same index, switches between popups, or closes the menu when the open
 * tab is tapped again. A mask tap goes through MaskClickListener to closeMenu. currentPosition is
 * the shared state: it holds the tab bar child index of the open tab, or -1 when closed, and it
 * drives tab colors, icons and setTabText.
 */
package com.caldenex.askxywy.views.filtermenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.util.Logger;

import java.util.List;

/**
 * 下拉菜单，可用于筛选
 */
public class DropDownMenu extends LinearLayout {

    /**
     * This is an index into tabBar's children, not the tab number. Tabs sit at even child indices
     * with separators between them, so the third tab is stored as 4.
     */
    private int currentPosition = -1;//-1表示没有选中

    private int dividerColor = 0xffcccccc;
    private int selectedTextColor = 0xff890c85;
    private int unselectedTextColor = 0xff111111;
    private int maskColor = 0x88888888;
    /**
     * Used as a pixel size with COMPLEX_UNIT_PX in addTab; the default 14 applies only when the
     * attribute is absent.
     */
    private int tabTextSize = 14;
    /**
     * Passed through DensityUtil.dpToPx to set every tab's height.
     */
    private int tabHeight = 45;

    /**
     * These pairs pad the first, second and third tabs, each through dpToPx in addTab; tabs from
     * the fourth on use fixed 10 and 25 dp instead.
     */
    private int firstItemPaddingLeft = 25;
    private int firstItemPaddingRight = 20;
    private int secondItemPaddingLeft = 40;
    private int secondItemPaddingRight = 30;
    private int otherItemPaddingLeft = 40;
    private int otherItemPaddingRight = 30;

    /**
     * Chooses which text color setTabText gives the open tab after renaming it.
     */
    private boolean highlightSelected = false;
    /**
     * Left at 0 when the attribute is missing, and passed as a resource id to the compound
     * drawable setters, where 0 means no drawable.
     */
    private int selectedIconResId;
    private int unselectedIconResId;

    private LinearLayout tabBar;
    private FrameLayout contentContainer;
    private View maskView;
    /**
     * Holds one popup view per tab in tab order, so popup i pairs with tab bar child 2i.
     */
    private FrameLayout popupContainer;

    /**
     * Notified only from closeMenu, and only when it is called with true.
     */
    private OnDropMenuListener dropMenuListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //为DropDownMenu添加自定义属性
        setOrientation(VERTICAL);
        // Values are read by index from the DropDownMenu styleable, each falling back to the
        // field's current default when unset; the array is recycled once all reads are done.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        // This local, read from its own index, colors only the line under the tab bar; the tab
        // separators use the dividerColor field read just below.
        int dividerColor = typedArray.getColor(16, 0xffcccccc);
        this.dividerColor = typedArray.getColor(0, this.dividerColor);
        this.selectedTextColor = typedArray.getColor(14, this.selectedTextColor);
        this.highlightSelected = typedArray.getBoolean(13, highlightSelected);
        this.unselectedTextColor = typedArray.getColor(15, this.unselectedTextColor);
        int tabBarBackgroundColor = typedArray.getColor(8, 0xffffffff);
        this.maskColor = typedArray.getColor(1, this.maskColor);
        this.tabTextSize = typedArray.getDimensionPixelSize(11, this.tabTextSize);
        this.tabHeight = typedArray.getDimensionPixelSize(9, this.tabHeight);
        this.selectedIconResId = typedArray.getResourceId(10, this.selectedIconResId);
        this.unselectedIconResId = typedArray.getResourceId(12, this.unselectedIconResId);
        this.firstItemPaddingLeft = typedArray.getDimensionPixelSize(2, this.firstItemPaddingLeft);
        this.firstItemPaddingRight = typedArray.getDimensionPixelSize(3, this.firstItemPaddingRight);
        this.secondItemPaddingLeft = typedArray.getDimensionPixelSize(4, this.secondItemPaddingLeft);
        this.secondItemPaddingRight = typedArray.getDimensionPixelSize(5, this.secondItemPaddingRight);
        this.otherItemPaddingLeft = typedArray.getDimensionPixelSize(6, this.otherItemPaddingLeft);
        this.otherItemPaddingRight = typedArray.getDimensionPixelSize(7, this.otherItemPaddingRight);
        typedArray.recycle();


        //init tab bar
        tabBar = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(tabBarBackgroundColor);
        tabBar.setLayoutParams(params);
        // Child order is fixed: tab bar at 0, divider line at 1, content container at 2.
        addView(tabBar, 0);

        //init line
        View line = new View(getContext());
        line.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(1)));
        line.setBackgroundColor(dividerColor);
        addView(line, 1);

        //init content container
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentContainer, 2);
    }

    /**
     * 添加tab文字
     */
    private void addTab(List<String> tabTexts, int width) {
        // Builds the tab for tabTexts.get(width). Zero width with weight 1 shares the bar equally
        // among tabs, long text ends in an ellipsis, and the tab starts in the unselected color
        // and icon.
        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        tab.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dpToPx(tabHeight), 1.0f));
        tab.setTextColor(unselectedTextColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, 0, unselectedIconResId, 0);
        tab.setText(tabTexts.get(width));//位置
        // Padding depends on position: 0, 1 and 2 use their own attribute pairs, and any later tab
        // gets 10 dp left and 25 dp right.
        switch (width) {
            case 0:
                tab.setPadding(dpToPx(firstItemPaddingLeft), 0, dpToPx(firstItemPaddingRight), 0);
                break;
            case 1:
                tab.setPadding(dpToPx(secondItemPaddingLeft), 0, dpToPx(secondItemPaddingRight), 0);
                break;
            case 2:
                tab.setPadding(dpToPx(otherItemPaddingLeft), 0, dpToPx(otherItemPaddingRight), 0);
                break;
            default:
                tab.setPadding(dpToPx(10), 0, dpToPx(25), 0);
                break;
        }
        // The listener keeps this TextView so onTabClicked can match it against the tab bar's
        // children.
        tab.setOnClickListener(new TabClickListener(this, tab));
        tabBar.addView(tab);
        // A separator follows every tab but the last, so n tabs give 2n-1 children with tabs at
        // even indices. For example, three tabs give children 0 to 4, with tabs at 0, 2 and 4.
        if (width < tabTexts.size() - 1) {
            View view = new View(getContext());
            // Half a dp is rounded by dpToPx; at density 3 it is 1.5 + 0.5 = 2 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            view.setLayoutParams(params);
            view.setBackgroundColor(dividerColor);
            tabBar.addView(view);
        }

    }

    /**
     * 初始化DropdownMenu
     */
    public void setUpMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Tabs and popups pair by index, so unequal list sizes are rejected before anything is
        // added.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }
        for (int width = 0; width < tabTexts.size(); width++) {
            addTab(tabTexts, width);
        }
        // Content goes at 0, mask at 1 and popup container at 2. FrameLayout draws later children
        // on top, so the popup covers the mask and the mask covers the content.
        contentContainer.addView(contentView, 0);
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(new MaskClickListener(this));
        contentContainer.addView(maskView, 1);
        // Mask and popup container start hidden; only onTabClicked makes them visible.
        maskView.setVisibility(GONE);
        popupContainer = new FrameLayout(getContext());
        popupContainer.setVisibility(GONE);
        contentContainer.addView(popupContainer, 2);
        for (int width = 0; width < popupViews.size(); width++) {
            // Each popup fills the container's width and wraps its own height, and it keeps its
            // slot index so onTabClicked can reach it by tab index.
            popupViews.get(width).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popupContainer.addView(popupViews.get(width), width);

        }
    }

    public void setOnDropMenuListener(OnDropMenuListener listener) {
        this.dropMenuListener = listener;
    }

    /**
     * Resets the open tab's color and icon, hides the popup container and mask with the dd_menu_in
     * and dd_mask_in animations, and clears currentPosition. When the menu is already closed, only
     * the listener step runs.
     */
    public void closeMenu(boolean isCallbackListener) {
        if (currentPosition != -1) {
            ((TextView) tabBar.getChildAt(currentPosition)).setTextColor(unselectedTextColor);
            ((TextView) tabBar.getChildAt(currentPosition)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIconResId), null);
            popupContainer.setVisibility(GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
            currentPosition = -1;
        }
        // The listener fires whenever isCallbackListener is true, even if the menu was already
        // closed; tab and mask taps pass false.
        if (isCallbackListener && dropMenuListener != null) {
            dropMenuListener.onMenuClosed();
        }
    }

    public boolean isOpen() {
        return currentPosition != -1;
    }

    /**
     * 点击tab时，打开、切换或关闭对应的弹出内容
     */
    void onTabClicked(View v) {
        Logger.log("Orlin==current tab position is:", currentPosition + "");
        // Visits only the even child indices, which are the tabs. Every tab other than the tapped
        // one is reset and its popup, at child index / 2, is hidden, so after opening, the tapped
        // tab's popup is the only visible one.
        for (int width = 0; width < tabBar.getChildCount(); width += 2) {
            //position为点击view的position
            if (v == tabBar.getChildAt(width)) {
                //如果当前选中position和点击的相同
                if (currentPosition == width) {
                    //隐藏内容
                    closeMenu(false);
                } else {
                    // From the closed state, the container and mask are shown with their opening
                    // animations. When switching tabs they are already visible, so only the new
                    // popup child is shown.
                    if (currentPosition == -1) {
                        //如果没有选中
                        popupContainer.setVisibility(VISIBLE);
                        popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
                        maskView.setVisibility(VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
                        // Dividing by 2 maps the tab bar child index to the popup index; for
                        // example, tab child 4 shows popup 2.
                        popupContainer.getChildAt(width / 2).setVisibility(VISIBLE);
                    } else {
                        //如果选中状态，则直接显示
                        popupContainer.getChildAt(width / 2).setVisibility(VISIBLE);
                    }
                    // Stores the child index, not the tab number, which is what closeMenu and
                    // setTabText use with getChildAt.
                    currentPosition = width;
                    ((TextView) tabBar.getChildAt(width)).setTextColor(selectedTextColor);
                    ((TextView) tabBar.getChildAt(width)).setCompoundDrawablesWithIntrinsicBounds(0, 0, selectedIconResId, 0);
                }
            } else {
                ((TextView) tabBar.getChildAt(width)).setTextColor(unselectedTextColor);
                ((TextView) tabBar.getChildAt(width)).setCompoundDrawablesWithIntrinsicBounds(0, 0, unselectedIconResId, 0);
                popupContainer.getChildAt(width / 2).setVisibility(GONE);
            }
        }
    }

    /**
     * 设置tab是否可以点击
     */
    public void setTabClickable(boolean clickable) {
        // Steps by 2 so that only tabs change, not the separators between them.
        for (int width = 0; width < tabBar.getChildCount(); width = width + 2) {
            tabBar.getChildAt(width).setClickable(clickable);
        }
    }

    /**
     * 设置tab中的text
     */
    public void setTabText(String text) {
        // Renames only the open tab; when the menu is closed the call does nothing.
        if (currentPosition != -1) {
            if (highlightSelected) {
                ((TextView) tabBar.getChildAt(currentPosition)).setTextColor(selectedTextColor);
            } else {
                ((TextView) tabBar.getChildAt(currentPosition)).setTextColor(unselectedTextColor);
            }
            ((TextView) tabBar.getChildAt(currentPosition)).setText(text);
        }
    }

    //dp转px
    private int dpToPx(float dp) {
        double m = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        // Adding 0.5 before truncating rounds non-negative values to the nearest pixel: 1 dp at
        // density 2.75 gives 2.75 + 0.5 = 3.25, which becomes 3 px.
        double k = m + 0.5;
        return (int) k;
    }

    /**
     * Implemented by callers that need to react when closeMenu(true) runs.
     */
    public interface OnDropMenuListener {
        void onMenuClosed();
    }
}
