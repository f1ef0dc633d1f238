/*
 * Switches between three child pages (news, live and video) inside one container, driven by three
 * tab text views. onViewCreated wires the tab clicks and opens the news page. Each click calls
 * switchTag, which hides the current child in one transaction. In a second transaction it adds the
 * target page on first use or shows it again on later visits. currentFragment and currentTag
 * record what is on screen, and updateTabState marks the matching tab as selected.
 */
package com.caldenex.askxywy.domain.news.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.base.BaseFragment;
import com.caldenex.askxywy.domain.news.live.NewsLiveFragment;
import com.caldenex.askxywy.domain.news.news.NewsTabFragment;
import com.caldenex.askxywy.domain.news.video.NewsVideoFragment;
import com.caldenex.askxywy.util.AnalyticsHelper;

public class NewsFragment extends BaseFragment implements View.OnClickListener {


    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment[] fragments;
    private NewsTabFragment newsTabFragment;
    private NewsLiveFragment liveFragment;
    private NewsVideoFragment videoFragment;
    private TextView[] tabViews;
    private String currentTag = "";
    private Fragment currentFragment;

    @Bind(R.id.news_tab)
    TextView newsTab;

    @Bind(R.id.live_tab)
    TextView liveTab;

    @Bind(R.id.video_tab)
    TextView videoTab;

    @Bind(R.id.fl_container)
    FrameLayout flContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        this.pageName = "p_dd_toutiao";

        // Slot i matches tab i in tabViews and position i in showFragment, and a null slot is
        // created on its first show.
        fragments = new Fragment[]{newsTabFragment, liveFragment, videoFragment};
        tabViews = new TextView[]{newsTab, liveTab, videoTab};

        newsTab.setOnClickListener(this);
        liveTab.setOnClickListener(this);
        videoTab.setOnClickListener(this);

        // fragmentManager must be set before switchTag, which begins transactions on it.
        fragmentManager = getChildFragmentManager();
        // currentTag starts empty, so this first call always goes through.
        switchTag("NEWS_TAG");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.news_tab:
                switchTag("NEWS_TAG");
                break;

            case R.id.live_tab:
                switchTag("LIVE_TAG");
                break;

            case R.id.video_tab:
                switchTag("VIDEO_TAG");
                break;

        }
    }

    /**
     * Records the b_dd_toutiao_dj event with AnalyticsHelper.
     */
    public void trackToutiaoClick(int i){
        AnalyticsHelper.trackEvent(getContext(), "b_dd_toutiao_dj");
    }

    private void showFragment(FragmentTransaction transaction, int pos, String tag) {

        // A page is added under its tag the first time and only shown afterwards, so the same
        // instance is reused on later visits.
        if (fragments[pos] == null) {
            if (pos == 0) {
                fragments[pos] = new NewsTabFragment();
            } else if (pos == 1) {
                fragments[pos] = new NewsLiveFragment();
            } else if (pos == 2) {
                fragments[pos] = new NewsVideoFragment();
            }
            transaction.add(R.id.fl_container, fragments[pos], tag);
        } else {
            transaction.show(fragments[pos]);
        }
        // The transaction is committed here, so callers must not commit it again.
        transaction.commit();
        currentFragment = fragments[pos];
        currentTag = tag;
    }


    private void switchTag(String tag) {
        // Re-selecting the current tab does nothing, so the same page is not hidden and shown
        // again.
        if (tag.equals(currentTag)) {
            return;
        }
        // hide the current fragment
        if (currentFragment != null) {
            // The hide goes in its own transaction, committed before the show transaction begins.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(currentFragment);
            transaction.commit();
        }
        // switch fragment
        fragmentTransaction = fragmentManager.beginTransaction();
        // Only the three tags are passed here. Any other tag would leave the new transaction
        // uncommitted and the old page hidden.
        switch (tag) {
            case "NEWS_TAG":
                showFragment(fragmentTransaction, 0, "NEWS_TAG");
                updateTabState(0);
                break;
            case "LIVE_TAG":
                showFragment(fragmentTransaction, 1, "LIVE_TAG");
                updateTabState(1);
                break;
            case "VIDEO_TAG":
                showFragment(fragmentTransaction, 2, "VIDEO_TAG");
                updateTabState(2);
                break;
        }
    }

    private void updateTabState(int selected) {
        // Exactly one tab ends up selected. For example, selected 1 leaves live selected and news
        // and video unselected.
        for (int i = 0; i < tabViews.length; i++) {
            if (i == selected) {
                tabViews[i].setSelected(true);
            } else {
                tabViews[i].setSelected(false);
            }
        }
    }

}
