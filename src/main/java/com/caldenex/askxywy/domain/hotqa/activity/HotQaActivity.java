/*
 * Screen that shows hot Q&A channels as tabs over a ViewPager, with a collapsible grid for picking
 * a channel. onCreate binds the views, shows the loading dialog, sets up the tabs and listeners,
 * then requests the channel list. HotQaTitleResponseListener fills the pager, tab strip and grid,
 * then selects the channel whose sid matches the intent's id extra. Each place that shows or hides
 * channel_ll also sets the arrow icon: arrow_up when the panel is shown, arrow_down when it is
 * hidden.
 */
package com.caldenex.askxywy.domain.hotqa.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.hotqa.adapter.ChannelTabAdapter;
import com.caldenex.askxywy.domain.hotqa.adapter.ViewPagerAdapter;
import com.caldenex.askxywy.model.entity.TitleTab;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.List;

public class HotQaActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tabs)
    TabLayout mTabLayout;

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.text_title)
    TextView text_title;
    @Bind(R.id.channel_ll)
    LinearLayout channel_ll;
    @Bind(R.id.iv_channel_arrow)
    ImageView iv_channel_arrow;
    @Bind(R.id.channel_gv)
    GridView channel_gv;
    /**
     * Channel list from the departments response; null until that response arrives.
     */
    List<TitleTab> titleTabs;
    /**
     * Grid adapter created by the response listener. selectChannel checks it for null because the
     * panel can be toggled before the response arrives.
     */
    ChannelTabAdapter channelAdapter;
    ViewPagerAdapter pagerAdapter;
    /**
     * Channel sid from the intent's id extra. When it is non-empty, the matching tab is selected
     * after the channels load.
     */
    String channelId;
    /**
     * Handed to each QAFragment, so a refresh in a fragment reaches refreshData.
     */
    RefreshListener refreshListener = new HotQaRefreshBridge(this);
    private View statusView;
    /**
     * Keeps a reference to the request's callback for as long as the activity holds it.
     */
    private ResponseCallback responseListener;

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * 请求问答频道数据
     */
    private void initData() {

        responseListener = new HotQaTitleResponseListener(this);

        // The channel tabs arrive in HotQaTitleResponseListener, which relies on pagerAdapter and
        // the bound views that initView prepares.
        XywyApiRequests.getDepartments(responseListener);


    }

    private void initView() {
        // tv_re_state goes through onClick, which opens SpecialDocVisitActivity.
        findViewById(R.id.tv_re_state).setOnClickListener(this);
        statusView = findViewById(R.id.status_height);
        text_title.setText("热门问答");
        // Created here but set on the ViewPager only when the channel pages arrive.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        //导航栏
        mTabLayout.setupWithViewPager(viewpager);
        // The same colour serves as the indicator and the selected text colour, so the active tab
        // matches its underline.
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#00c8aa"));
        mTabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#00c8aa"));
        //channel选择
        channel_gv.setOnItemClickListener(new HotQaChannelItemClickListener(this));
        // Selecting a tab collapses the channel panel; dragging across the tab strip does the same
        // through HotQaTouchListener.
        mTabLayout.addOnTabSelectedListener(new HotQaTabSelectedListener(this));
        mTabLayout.setOnTouchListener(new HotQaTouchListener(this));

    }

    /**
     * Callback given to each QAFragment; HotQaRefreshBridge implements it by calling refreshData.
     */
    public interface RefreshListener {
        void onRefresh();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        resetTouchState();
        return super.dispatchTouchEvent(event);
    }

    private void resetTouchState() {

    }


    @OnClick(R.id.channel_ll)
    void goneChannel() {
        // Bound to channel_ll itself, so tapping the open panel closes it.
        channel_ll.setVisibility(View.GONE);
        iv_channel_arrow.setImageResource(R.mipmap.arrow_down);
    }

    @OnClick(R.id.ll_select)
    void selectChannel() {
        // Syncs the grid highlight with the current tab before toggling. channelAdapter exists
        // only after the departments response.
        if (channelAdapter != null) {
            channelAdapter.setSelectedPosition(mTabLayout.getSelectedTabPosition());
        }
        //判断展开 闭合状态
        if (channel_ll.getVisibility() == View.VISIBLE) {
            channel_ll.setVisibility(View.GONE);
            iv_channel_arrow.setImageResource(R.mipmap.arrow_down);
        } else {
            channel_ll.setVisibility(View.VISIBLE);
            iv_channel_arrow.setImageResource(R.mipmap.arrow_up);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_re_state:
                SpecialDocVisitActivity.start(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views inside it.
        setContentView(R.layout.activity_hot_qa);
        channelId = getIntent().getStringExtra("id");
        ButterKnife.bind(this);
        // The dialog opens before the request, and HotQaTitleResponseListener dismisses it when
        // the response arrives.
        showDialog();
        // initView must run before initData because the response listener uses pagerAdapter and
        // the bound views.
        initView();
        initData();
    }


    @Override
    public void setStatistical() {
    }

    final void refreshData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the analytics event on every resume, including returns from other screens.
        AnalyticsHelper.trackEvent(this, "p_rmw");
    }
}
