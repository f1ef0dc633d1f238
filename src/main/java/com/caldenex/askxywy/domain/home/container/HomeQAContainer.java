/*
 * Builds the home page's tabbed question list: a ViewPager holding one vertical LinearLayout per
 * tab, a sliding tab strip bound to it, and a "more" link. The constructor fills the titles before
 * it inflates the views, because initViews builds the tabs and pages from tabTitles and pageCount.
 * TabPageChangeListener calls OnTabLoadListener.onTabLoad for a selected tab that is not yet in
 * loadedTabs. Content is put in place by updateTab, which also records the tab in loadedTabs. Tab
 * index i and page index i refer to the same tab, so the title list and the page count must stay
 * equal.
 */
package com.caldenex.askxywy.domain.home.container;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.hotqa.activity.HotQaActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.widget.tablayout.SlidingTabLayoutV1;

import java.util.ArrayList;
import java.util.List;

/**
 * Home Tabbed QA Container
 */
public class HomeQAContainer implements View.OnClickListener {

    private ViewPager viewPager;
    private SlidingTabLayoutV1 tabLayout;
    private PAdapter pagerAdapter;
    private View rootView;
    /**
     * Number of empty pages that initViews creates. It is set to 5 to match the five titles,
     * because updateTab fetches page i by title index i.
     */
    private int pageCount;
    Context context;

    /**
     * Receives onTabLoad from TabPageChangeListener when a selected tab has no content yet. It may
     * be null, and the listener checks for that.
     */
    OnTabLoadListener listener;
    /**
     * Titles in display order, where index i names page i of pagerAdapter. The same strings act as
     * keys for loadedTabs and as the branch values in both listeners' analytics.
     */
    final List<String> tabTitles = new ArrayList<>();
    /**
     * Titles whose page has received at least one item. A tab listed here is not requested again
     * when it is selected.
     */
    List<String> loadedTabs = new ArrayList<>();
    private List<QaItem> items = new ArrayList<>();
    /**
     * Caps the rows per tab at four, so row click positions run from 0 to 3.
     */
    private final int itemLimit = 4;


    /**
     * Callback for fetching a tab's items. The title passed in is always one of tabTitles.
     */
    public interface OnTabLoadListener {
        void onTabLoad(String tab);
    }


    /**
     * The order matters here: initTabTitles must run before initViews, which reads tabTitles and
     * pageCount.
     */
    public HomeQAContainer(Context context, OnTabLoadListener listener) {
        this.context = context;
        this.listener = listener;

        initTabTitles();
        initViews();
    }

    @Override
    public void onClick(View v) {
        // Only tv_qa_more is registered with this listener, so any other id falls through the
        // switch.
        switch (v.getId()) {
            case R.id.tv_qa_more:
                AnalyticsHelper.trackEvent(context, "b_home_rmwd_more");
                Intent intent = new Intent();
                intent.setClass(context, HotQaActivity.class);
                context.startActivity(intent);
                break;
        }
    }

    private void initTabTitles() {
        pageCount = 5;
        tabTitles.add("妇产科");
        tabTitles.add("皮肤科");
        tabTitles.add("内科");
        tabTitles.add("外科");
        tabTitles.add("儿科");

    }

    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The view is inflated without a parent, so the caller attaches getView() itself.
        rootView = layoutInflater.inflate(R.layout.container_home_qa, null, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.db_tab_view_pager);
        pagerAdapter = new PAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
        tabLayout = (SlidingTabLayoutV1) rootView.findViewById(R.id.tabs);
        tabLayout.setTabSpaceEqual(false);
        tabLayout.setIndicatorWidth(30);
        tabLayout.setIndicatorHeight(1.5f);
        tabLayout.setIndicatorColor(Color.parseColor("#00c8aa"));
        tabLayout.setTextSelectColor(Color.parseColor("#00c8aa"));
        tabLayout.setTextUnselectColor(Color.parseColor("#222222"));

        int padding = context.getResources().getDimensionPixelSize(R.dimen.mtrl_tab_padding);
        tabLayout.setTabPadding(padding, true);


        // Tabs are added in tabTitles order, which keeps tab i and page i on the same index.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabLayout.addTab(tabTitles.get(i));
        }

        tabLayout.setViewPager(viewPager);


        // Pages start as empty vertical LinearLayouts that updateTab fills later. The adapter
        // keeps the same view for each page, so rows persist across swipes.
        for (int i = 0; i < pageCount; i++) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            pagerAdapter.addPage(layout);
        }
        rootView.findViewById(R.id.tv_qa_more).setOnClickListener(this);

    }

    public View getView() {
        return rootView;
    }

    /**
     * Finds the page whose title equals title, replaces its rows with up to itemLimit items, and
     * sets the pager height to the sum of the row heights. For example, five items that each
     * measure 120 px produce four rows and a height of 480. If title is null or matches no tab,
     * viewPagerHeight stays 0 and the pager height is set to 0.
     */
    public void updateTab(String title, List<QaItem> items) {
        int viewPagerHeight = 0;
        if (title != null) {
            for (int i = 0; i < tabTitles.size(); i++) {
                String tabTitle = tabTitles.get(i);
                if (tabTitle != null && tabTitle.equals(title)) {
                    //Get Current Page View
                    LinearLayout view = (LinearLayout) pagerAdapter.getViewAt(i);
                    int maxViewHeight = 0;
                    int currentViewHeight = 0;

                    if (view != null) {
                        // Old rows are removed first, so a null or empty list leaves the page
                        // blank and the pager height at 0.
                        view.removeAllViews();
                    }

                    if (items != null && items.size() > 0) {
                        // Only a non-empty list marks the tab as loaded. After an empty or null
                        // result, the next selection of that tab requests it again.
                        if (!this.loadedTabs.contains(tabTitle)) {
                            this.loadedTabs.add(tabTitle);
                        }

                        int tabChildIndex = 0;
                        for (QaItem item : items) {
                            if (tabChildIndex >= itemLimit) {
                                break;
                            }
                            // index is the row's position within the tab, from 0 to 3, and is
                            // handed to the click listener for its analytics.
                            final int index = tabChildIndex++;
                            View infoView = LayoutInflater.from(context).inflate(R.layout.item_qa, null, false);
                            if (item.getTitle() != null) {
                                ((TextView) infoView.findViewById(R.id.tv_title)).setText(item.getTitle());
                            } else {
                                ((TextView) infoView.findViewById(R.id.tv_title)).setText("");
                            }
                            if (item.getSummary() != null) {
                                ((TextView) infoView.findViewById(R.id.tv_content)).setText(item.getSummary());
                            } else {
                                ((TextView) infoView.findViewById(R.id.tv_content)).setText("");
                            }
                            // The id travels as the row's tag. QaItemClickListener opens the
                            // detail screen only when a tag is present.
                            if (item.getId() != null) {
                                infoView.setTag(new String(item.getId()));
                            }
                            // Before the pager has been laid out its width is 0, so the screen
                            // width is used instead. Each row is then measured at that exact width
                            // with unbounded height to get its natural height.
                            int rowWidth = viewPager.getWidth() > 0 ? viewPager.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
                            infoView.measure(View.MeasureSpec.makeMeasureSpec(rowWidth, View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            // Heights are added together because the rows stack vertically inside
                            // the page.
                            currentViewHeight += infoView.getMeasuredHeight();
                            infoView.setOnClickListener(new QaItemClickListener(this, tabTitle, index, infoView));
                            view.addView(infoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                    }

                    // Since the titles are distinct, at most one page matches, so these maxima end
                    // up as that tab's summed height.
                    if (maxViewHeight < currentViewHeight) {
                        maxViewHeight = currentViewHeight;
                    }
                    if (viewPagerHeight < maxViewHeight) {
                        viewPagerHeight = maxViewHeight;
                    }
                }
            }
        }

        // The pager takes the height just computed for the updated tab.
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.height = viewPagerHeight;
        viewPager.setLayoutParams(params);
    }

    /**
     * Holder for one question row, and any of its fields may be null. updateTab shows empty text
     * for a null title or summary and sets no tag for a null id.
     */
    public static class QaItem {
        private String title;
        private String summary;
        private String id;

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSummary() {
            return summary;
        }


        public String getId() {
            return id;
        }


        public String getTitle() {
            return title;
        }
    }

    /**
     * Serves a fixed list of pre-built page views. instantiateItem adds the stored view to the
     * container and returns it as its key, and isViewFromObject compares by identity. destroyItem
     * only detaches the view, so a page keeps its rows when it is scrolled away and back.
     */
    public class PAdapter extends PagerAdapter {

        private List<View> pageViews = new ArrayList<>();

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }

        /**
         * Returns null for an out-of-range position instead of indexing directly the way
         * instantiateItem and destroyItem do.
         */
        public View getViewAt(int position) {
            if (position >= 0 && position < pageViews.size()) {
                return pageViews.get(position);
            }
            return null;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View child = pageViews.get(position);
            container.addView(child);
            return child;
        }


        public void addPage(View view) {
            pageViews.add(view);
            // Pages are added after the adapter is set on the pager, so the count change is
            // announced here.
            notifyDataSetChanged();
        }


    }
}
