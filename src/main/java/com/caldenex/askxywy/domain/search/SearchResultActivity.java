/*
 * Search result screen for one keyword. start() passes the keyword as an intent extra, and
 * onCreate tints the status bar and reads the keyword back. initViews then wires the search bar,
 * back button and tab strip, and initTabs builds five SearchResultFragment tabs, each given its
 * category title and the keyword through arguments. Titles and fragments are kept in two parallel
 * lists, copied into TabPagerAdapter, and the ViewPager is bound to the sliding tab strip.
 * initViews has to run first because initTabs uses the tabLayout, viewPager and pagerAdapter it
 * creates.
 */
package com.caldenex.askxywy.domain.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.search.home.SearchActivity;
import com.caldenex.askxywy.widget.tablayout.SlidingTabLayoutV1;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Parallel to tabFragments: the title at index i labels the fragment at index i.
     */
    private List<String> tabTitles = new ArrayList<>();

    private List<Fragment> tabFragments = new ArrayList<>();

    private SlidingTabLayoutV1 tabLayout;

    private ViewPager viewPager;

    private TabPagerAdapter pagerAdapter;

    private String keyword;
    private TextView searchText;

    private ImageView clearButton;

    /**
     * The content goes under the "keyword" extra that onCreate reads back.
     */
    public static void start(Context context, String content) {
        Intent intent = new Intent();
        intent.setClass(context, SearchResultActivity.class);
        intent.putExtra("keyword", content);
        context.startActivity(intent);
    }


    /**
     * Left empty, so this screen reports nothing through this hook.
     */
    @Override
    public void setStatistical() {

    }

    private void initTabs() {

        // Each tab is a fresh SearchResultFragment, and only the CATE_TAG argument differs. It
        // must match one of the category cases the fragment switches on, or that fragment sets no
        // query flags.
        Fragment recommendFragment = new SearchResultFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("CATE_TAG", "全部");
        mBundle.putString("keyword", keyword);
        recommendFragment.setArguments(mBundle);

        Fragment hospitalFragment = new SearchResultFragment();
        mBundle = new Bundle();
        mBundle.putString("CATE_TAG", "医院");
        mBundle.putString("keyword", keyword);
        hospitalFragment.setArguments(mBundle);

        Fragment doctorFragment = new SearchResultFragment();
        mBundle = new Bundle();
        mBundle.putString("CATE_TAG", "医生");
        mBundle.putString("keyword", keyword);
        doctorFragment.setArguments(mBundle);

        Fragment illnessFragment = new SearchResultFragment();
        mBundle = new Bundle();
        mBundle.putString("CATE_TAG", "疾病");
        mBundle.putString("keyword", keyword);
        illnessFragment.setArguments(mBundle);

        Fragment toplineFragment = new SearchResultFragment();
        mBundle = new Bundle();
        mBundle.putString("CATE_TAG", "头条");
        mBundle.putString("keyword", keyword);
        toplineFragment.setArguments(mBundle);

        // Titles, tab strip labels and fragments are added in the same order, so index 0 is "全部"
        // in all three.
        tabTitles.add("全部");
        tabLayout.addTabTitle("全部");
        tabFragments.add(recommendFragment);

        tabTitles.add("医院");
        tabLayout.addTabTitle("医院");
        tabFragments.add(hospitalFragment);

        tabTitles.add("医生");
        tabLayout.addTabTitle("医生");
        tabFragments.add(doctorFragment);

        tabTitles.add("疾病");
        tabLayout.addTabTitle("疾病");
        tabFragments.add(illnessFragment);

        tabTitles.add("头条");
        tabLayout.addTabTitle("头条");
        tabFragments.add(toplineFragment);

        // The adapter is attached while still empty, then filled by setData and notified, so the
        // pager learns of the five pages only at notifyDataSetChanged.
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setData(tabFragments, tabTitles);
        // The limit equals the tab count (5) and replaces the 1 set in initViews; any page has at
        // most four neighbours, so every tab's fragment stays attached once created.
        viewPager.setOffscreenPageLimit(tabFragments.size());
        pagerAdapter.notifyDataSetChanged();
        viewPager.addOnPageChangeListener(new SearchResultPageChangeListener(this));
        tabLayout.setViewPager(viewPager);
    }

    private void initViews() {
        searchText = (TextView) findViewById(R.id.search_content);
        searchText.setText(keyword);
        searchText.setOnClickListener(this);
        clearButton = (ImageView) findViewById(R.id.search_img);
        clearButton.setOnClickListener(this);

        tabLayout = (SlidingTabLayoutV1) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.tabViewPager);
        // Temporary value; initTabs raises it once the tab count is known.
        viewPager.setOffscreenPageLimit(1);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // 处理导航栏样式
        tabLayout.setTabSpaceEqual(true);//设置Tab是均分还是自适应
        tabLayout.setTabPadding(0);//tab padding
        tabLayout.setIndicatorWidth(20);//指示条宽度
        tabLayout.setIndicatorHeight(3);//指示条高度
        tabLayout.setIndicatorColor(Color.parseColor("#00cda9"));//指示条颜色
        tabLayout.setTextSelectColor(Color.parseColor("#222222"));//SelectTab字体颜色
        tabLayout.setTextUnselectColor(Color.parseColor("#666666"));//未SelectTab字体颜色
        tabLayout.setTextsize(16);//设置tab字体大小

        // The consult button gets its own listener object instead of this activity's onClick.
        RelativeLayout mlayout = findView(R.id.btn_consult);
        mlayout.setOnClickListener(new SpecialDocVisitClickListener(this));

        TextView backButton = (TextView) findViewById(R.id.title_left_bt_img);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_content:
                // Tapping the keyword reopens the search page and closes this one rather than
                // stacking on top of it.
                SearchActivity.start(this, SearchActivity.EnterType.MainType);
                finish();
                break;
            case R.id.search_img:
                // Only the visible text is cleared and the button hidden; the tabs keep their
                // results for the old keyword.
                searchText.setText("");
                clearButton.setVisibility(View.GONE);
                break;
            case R.id.title_left_bt_img:
                finish();
                break;
        }
    }

    /**
     * Serves pages from its own lists. setData appends with addAll, so a second call would repeat
     * every tab after the first five.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setData(List<Fragment> fragments, List<String> titles) {
            this.fragments.addAll(fragments);
            this.titles.addAll(titles);
        }

        @Override
        public Fragment getItem(int position) {
            // position comes from the pager and must be below getCount, which is the size of the
            // fragments list.
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_viewpager);
        // Only on API 23 and up: the status bar is tinted and the layout is allowed to extend
        // under it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.parseColor("#00c8aa"));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        Intent intent = getIntent();
        // Null when the activity is started without the extra; it is then passed as-is to the
        // search bar and to every tab.
        keyword = intent.getStringExtra("keyword");
        initViews();
        initTabs();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
