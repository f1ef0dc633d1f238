/*
 * Sets up the base news fragment as a single video page: one NewsVideoItemFragment paired with one
 * channel name. The channel button and tab layout are hidden before setupTabs builds the page.
 */
package com.caldenex.askxywy.domain.news.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.caldenex.askxywy.domain.news.fragment.NewsBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsVideoFragment extends NewsBaseFragment {
    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(new NewsVideoItemFragment());
        return list;
    }

    @Override
    protected List<String> createChannelNames() {
        List<String> list = new ArrayList<>();
        list.add("1");
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The controls are hidden because there is only one page to switch to.
        btnChannel.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        setupTabs();
    }
}
