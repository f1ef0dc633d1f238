/*
 * Builds the tabbed live screen out of nine tabs. Each tab is a NewsLiveItemFragment whose
 * arguments carry one state tag and one category tag, both taken from the same index of two
 * parallel arrays.
 */
package com.caldenex.askxywy.domain.news.live;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.caldenex.askxywy.domain.news.fragment.NewsBaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsLiveFragment extends NewsBaseFragment {
    /**
     * Indexes 0 to 2 set only a state tag, and indexes 3 to 8 set only a category tag. All three
     * arrays must keep the same length and order, because createFragments indexes each of them up
     * to the titles count.
     */
    private final String[] stateTags = new String[] { "1", "2", "3", null, null, null, null, null, null };
    private final String[] cateTags = new String[] { null, null, null, "1", "2", "3", "4", "5", "6" };
    private final String[] titles = new String[] {
            "推荐",
            "直播",
            "关注",
            "名医直播",
            "医学美容",
            "肿瘤",
            "健身瑜伽",
            "心理科",
            "妇儿"
    };


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupTabs();
    }

    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            NewsLiveItemFragment fragment = new NewsLiveItemFragment();
            Bundle args = new Bundle();
            args.putString("STATE_TAG", stateTags[i]);
            args.putString("CATE_TAG", cateTags[i]);
            fragment.setArguments(args);
            list.add(fragment);
        }

        return list;
    }

    @Override
    protected List<String> createChannelNames() {
        // Tab names come in the same order in which createFragments builds the pages, so index i
        // of each list refers to the same tab.
        return Arrays.asList(titles);
    }

}
