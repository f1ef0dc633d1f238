/*
 * Builds a tab bar over a pager of fragments. initView finds the pager and TabLayout in the root
 * view, and initData then asks the subclass for an adapter and wires the pager, the tabs and a
 * page-change listener to it, so initView has to run first. Each styling hook returns 0 by
 * default, and any value of 0 or below falls back to a static default resource. When
 * getCustomTabLayoutRes is positive, every tab gets that layout as its custom view, titled from
 * the adapter items, and selection is shown by toggling the selected state of those views;
 * otherwise only the tab text colors are set. currentFragment and tabViews are shared with the
 * same-package listener, which updates the current fragment and tab selection on each page change.
 */
package com.caldenex.uilibrary.fragment.pagerfragment.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.caldenex.uilibrary.R;
import com.caldenex.uilibrary.fragment.XywySuperBaseFragment;
import com.caldenex.uilibrary.fragment.pagerfragment.adapter.PagerItem;
import com.caldenex.uilibrary.fragment.pagerfragment.adapter.XywyFragmentPagerAdapter;
import com.caldenex.uilibrary.view.SupportNoScrollViewpager;

import java.util.List;

public abstract class XYWYTabPagerFragment<T extends PagerItem> extends XywySuperBaseFragment {

    /**
     * Fallback color resources, used whenever the matching hook returns 0 or less.
     */
    private static int defaultTabTextColor = R.color.tv_black_333;
    private static int selectedTabTextColor = R.color.app_base_color;
    private static int tabBackgroundColor = R.color.white;
    private static int indicatorColor = R.color.app_base_color;
    TabLayout tabLayout;
    protected SupportNoScrollViewpager viewPager;
    protected XywyFragmentPagerAdapter pagerAdapter;
    /**
     * Set to page 0's fragment at setup, then replaced by the listener with the pager's own
     * instance on each page selection.
     */
    Fragment currentFragment;
    /**
     * Custom tab views indexed by page; stays null when no custom tab layout is given.
     */
    View[] tabViews;

    private void setTabTextColors(int tabTextColorNormal, int tabTextColorSelected) {
        this.tabLayout.setTabTextColors(getActivity().getResources().getColor(tabTextColorNormal), getActivity().getResources().getColor(tabTextColorSelected));
    }

    /**
     * Throws when no tab exists at the index, so the tabs must already be created by
     * setupWithViewPager before this runs.
     */
    private View createTab(int iconIndex, int pResId) {
        if (iconIndex > this.tabLayout.getTabCount() - 1) {
            Log.e(XYWYTabPagerFragment.class.getName(), "tab index out of tab size");
            throw new RuntimeException("tab index out of tab size");
        } else {
            TabLayout.Tab tab = this.tabLayout.getTabAt(iconIndex);
            tab.setCustomView(pResId);
            return tab.getCustomView();
        }
    }

    private void setIndicatorColor(int pResId) {
        this.tabLayout.setSelectedTabIndicatorColor(getActivity().getResources().getColor(pResId));
    }

    private void setTabBackground(int pResId) {
        this.tabLayout.setBackgroundResource(pResId);
    }

    private void setTabMode(int pMode) {
        this.tabLayout.setTabMode(pMode);
    }

    private void selectTab(int index) {
        // Walks tabViews.length, so it only works once the custom tabs are built; only the tab at
        // index is marked selected and every other one is cleared.
        for (int i = 0; i < tabViews.length; i++) {
            tabLayout.getTabAt(i).getCustomView().setSelected(index == i);
        }
    }

    final boolean hasCustomTab() {
        // A positive layout resource id is what switches the fragment to custom tabs.
        return getCustomTabLayoutRes() > 0;
    }

    @Override
    protected void initView() {
        viewPager = (SupportNoScrollViewpager) rootView.findViewById(R.id.viewPager);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_with_fragment_viewpager;
    }

    // 供同包的页面切换监听器调用私有的 selectTab
    static void dispatchTabSelection(XYWYTabPagerFragment fragment, int index) {
        fragment.selectTab(index);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        XywyFragmentPagerAdapter pagerAdapter = createPagerAdapter();
        setupPager(pagerAdapter);
    }

    private void setupPager(XywyFragmentPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        // Taken from getItem(0) before the adapter is attached, so with an empty list
        // createFragment gets position 0 and a null item.
        currentFragment = pagerAdapter.getItem(0);
        viewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, labelled with getPageTitle, which createTab and the
        // loop below rely on.
        this.tabLayout.setupWithViewPager(this.viewPager);
        //set indicator color
        this.setIndicatorColor(getIndicatorColorRes() <= 0 ? indicatorColor : getIndicatorColorRes());
        //set tab bar background color
        this.setTabBackground(getTabBackgroundRes() <= 0 ? tabBackgroundColor : getTabBackgroundRes());
        //set tab mode
        this.setTabMode(getTabModeValue());
        if (this.hasCustomTab()) {
            int count = pagerAdapter.getItems().size();
            List<PagerItem> items = pagerAdapter.getItems();
            this.tabViews = new View[count];
            for (int i = 0; i < count; i++) {
                // Each tab's content is replaced by the custom layout, and if a title view id is
                // given, that view shows the item's title.
                View tabView = this.createTab(i, getCustomTabLayoutRes());
                if (getCustomTabTitleId() > 0) {
                    ((TextView) tabView.findViewById(getCustomTabTitleId())).setText(items.get(i).getTitle());
                }
                tabViews[i] = tabView;
            }
            // Marks page 0 selected so the tabs match the pager's first page before any swipe.
            this.selectTab(0);
            onTabsCreated(tabViews);
        } else {
            //if there has none custom ,set default tab textColor and tab selected textColor
            this.setTabTextColors(getTabTextColorNormalRes() <= 0 ? defaultTabTextColor : getTabTextColorNormalRes(),
                    getTabTextColorSelectedRes() <= 0 ? selectedTabTextColor : getTabTextColorSelectedRes());
        }
    }

    /**
     * 在这里可以单独修改自定义的Tabs
     *
     * @param views 所有的自定义Tab View
     */
    protected void onTabsCreated(View[] views) {

    }

    /**
     * Called once from initData; the returned adapter's items drive the page count, the titles and
     * the custom tabs.
     */
    public abstract XywyFragmentPagerAdapter<T> createPagerAdapter();

    protected int getTabTextColorNormalRes() {
        return 0;
    }

    protected int getIndicatorColorRes() {
        return 0;
    }

    protected int getTabTextColorSelectedRes() {
        return 0;
    }

    protected int getTabBackgroundRes() {
        return 0;
    }

    protected int getCustomTabLayoutRes() {
        // A positive layout id here turns on custom tab views in setupPager.
        return 0;
    }

    protected int getTabModeValue() {
        // Passed straight to TabLayout.setTabMode; the default 0 equals TabLayout.MODE_SCROLLABLE.
        return 0;
    }

    protected int getCustomTabTitleId() {
        // View id inside the custom tab layout that receives the page title; 0 leaves the titles
        // unset.
        return 0;
    }

}
