/*
 * Hosts the hot Q&A screen: a tab strip over a pager of QAFragment pages, plus a collapsible grid
 * panel for picking a channel. On view creation it reads an optional category id from the activity
 * intent, shows a loading dialog, sets up the views and requests the channel list.
 * ChannelResponseCallback then fills the pager and grid and may preselect a channel. The listener
 * classes in this package use the package-private fields directly, which keeps the tab strip,
 * pager, grid highlight and panel in step whichever one the user touches.
 */
package com.caldenex.askxywy.domain.hotqa.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseFragment;
import com.caldenex.askxywy.domain.hotqa.adapter.ChannelTabAdapter;
import com.caldenex.askxywy.domain.hotqa.adapter.ViewPagerAdapter;
import com.caldenex.askxywy.model.entity.TitleTab;
import com.caldenex.askxywy.request.QaRequest;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.List;

public class HotQaFragment extends BaseFragment{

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
     * Hosting activity captured in onCreateView. It is the context for the dialog, the grid
     * adapter and navigation.
     */
    Activity activity;
    private View headerView;
    /**
     * Taken from the launching intent's "id" extra. When set, the channel callback selects the tab
     * whose sid equals it.
     */
    String categoryId;
    ViewPagerAdapter pagerAdapter;

    /**
     * Filled by ChannelResponseCallback and shared with the grid adapter and the pager titles.
     */
    List<TitleTab> channels;
    private ResponseCallback channelRequest;
    /**
     * Null until the channel list arrives, which is why selectChannel checks it.
     */
    ChannelTabAdapter channelAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_qa, container, false);
        ButterKnife.bind(this,view);
        activity=getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Reads through the activity captured in onCreateView, so onCreateView must run first.
        categoryId = activity.getIntent().getStringExtra("id");
        showChannelLoadingDialog();
        // initViews comes before requestChannels because the response callback uses the
        // pagerAdapter and tab strip set up there.
        initViews(view);
        requestChannels();
    }

    @OnClick(R.id.channel_ll)
    void goneChannel() {
        channel_ll.setVisibility(View.GONE);
        iv_channel_arrow.setImageResource(R.drawable.channel_arrow_down);
    }

    private void requestChannels() {
        channelRequest = new ChannelResponseCallback(this);
        QaRequest.getChannelList( channelRequest);
    }

    public void showChannelLoadingDialog() {
        // Shows the dialog only when the inherited dialog exists and is not already open, so
        // repeated calls do not show it twice.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            View view = LayoutInflater.from(activity).inflate(
                    R.layout.dialog_loading, null);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.dialog_loading_view);
            loadingDialog.setCancelable(false);// 不可以用“返回键”取消
            loadingDialog.setContentView(relativeLayout,
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            loadingDialog.setOnKeyListener(new DialogBackKeyListener(this));
            loadingDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.trackEvent(activity, "p_rmw");
    }

    @OnClick(R.id.channel_sl)
    void selectChannel() {
        if (channelAdapter != null) {
            // Syncs the grid highlight with the tab now selected in the strip, since the tab may
            // have changed by swiping since the panel was last open.
            channelAdapter.setSelectedPosition(mTabLayout.getSelectedTabPosition());
        }
        // Toggles the panel and flips the arrow icon to match its new state.
        if (channel_ll.getVisibility() == View.VISIBLE) {
            channel_ll.setVisibility(View.GONE);
            iv_channel_arrow.setImageResource(R.drawable.channel_arrow_down);
        } else {
            channel_ll.setVisibility(View.VISIBLE);
            iv_channel_arrow.setImageResource(R.drawable.channel_arrow_up);
        }
    }

    private void initViews(View view) {
        view.findViewById(R.id.iv_clease_search).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.iv_question).setOnClickListener(new DocVisitClickListener(this));
        headerView = view.findViewById(R.id.ll_header_top);
        text_title.setText("热门问答");
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // The strip is tied to the pager before any pages exist. Its tabs and titles appear once
        // ChannelResponseCallback sets the pager adapter.
        mTabLayout.setupWithViewPager(viewpager);
        // Uses the same highlight and text colors as the grid cells in ChannelTabAdapter, so the
        // two selectors match.
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#00c8aa"));
        mTabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#00c8aa"));
        channel_gv.setOnItemClickListener(new ChannelItemClickListener(this));
        mTabLayout.addOnTabSelectedListener(new ChannelArrowTabListener(this));
        mTabLayout.setOnTouchListener(new ChannelTouchListener(this));
    }
}
