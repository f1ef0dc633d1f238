/*
 * Two-page screen that hosts a CommunityReceiverMsgView and a CommunityPublishMsgView in a
 * ViewPager, with a ScrollerTabView indicator under two tab labels. onCreate inflates the layout,
 * binds views through ButterKnife, then builds the pages and adapter and hooks up the back and tab
 * clicks. A tab click moves both the pager and the indicator; swipes are reported to
 * TabPageChangeListener. The pages list is the only source the adapter reads, so its order defines
 * tab order.
 */
package com.caldenex.askxywy.community.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.view.CommunityPublishMsgView;
import com.caldenex.askxywy.community.view.CommunityReceiverMsgView;
import com.caldenex.askxywy.community.view.ScrollerTabView;
import com.caldenex.askxywy.domain.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCommunityActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.lback)
    ImageButton mLback;
    @Bind(R.id.title_name)
    TextView mTitleName;
    @Bind(R.id.refresh_btn)
    ImageButton mRefreshBtn;
    /**
     * 进度条
     */
    @Bind(R.id.loading_progressbar)
    ProgressBar mLoadingProgressbar;
    @Bind(R.id.refresh_progress)
    RelativeLayout mRefreshProgress;
    @Bind(R.id.refresh)
    LinearLayout mRefresh;
    @Bind(R.id.tab1)
    TextView mTab1;
    @Bind(R.id.tab2)
    TextView mTab2;
    @Bind(R.id.ll_item_container)
    LinearLayout mLlItemContainer;
    @Bind(R.id.scllorTabView)
    ScrollerTabView mScllorTabView;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    private CommunityReceiverMsgView receiverView;
    private CommunityPublishMsgView publishView;

    /**
     * Page views in tab order: index 0 is the receiver view and index 1 the publish view. The
     * adapter serves these same instances rather than creating new ones.
     */
    private List<View> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_community);
        // Binding must follow setContentView so the ids resolve; initViews then relies on the
        // bound fields.
        ButterKnife.bind(this);
        initViews();
        bindListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void bindListeners() {
        mLback.setOnClickListener(this);
        mTab1.setOnClickListener(this);
        mTab2.setOnClickListener(this);
    }

    private void initViews() {

        mTab1.setTextColor(getResources().getColor(R.color.header_color));
        // The indicator is told there are two tabs, matching the two pages added below.
        mScllorTabView.setTabNum(2);
        mScllorTabView.setColors(getResources().getColor(R.color.header_color),
                getResources().getColor(R.color.header_color));
        mTitleName.setText("我的社区");
        mRefreshBtn.setVisibility(View.GONE);
        mLback.setVisibility(View.VISIBLE);

        receiverView = new CommunityReceiverMsgView(this, null);
        publishView = new CommunityPublishMsgView(this, null);

        pages.add(receiverView);
        pages.add(publishView);

        // The adapter is set after pages is filled, so getCount already returns 2 on the first
        // layout.
        mViewPager.setAdapter(new TabPagerAdapter());
        mViewPager.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        // Tab clicks set the pager and the indicator to the same index so they stay in step.
        switch (v.getId()){
            case R.id.tab1:
                mViewPager.setCurrentItem(0);
                mScllorTabView.setCurrentNum(0);
                break;
            case R.id.tab2:
                mViewPager.setCurrentItem(1);
                mScllorTabView.setCurrentNum(1);
                break;
            case R.id.lback:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Serves the prebuilt views from pages. instantiateItem returns the view itself as the page
     * key, which is why isViewFromObject can compare the view with the key directly.
     */
    class TabPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        /**
         * Removes the view from the pager but keeps it in pages, so it can be added again when the
         * user scrolls back.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager)container).removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager)container).addView(pages.get(position));
            return pages.get(position);
        }
    }

    /**
     * Overrides BaseActivity's statistics hook with an empty body.
     */
    @Override
    public void setStatistical() {

    }
}
