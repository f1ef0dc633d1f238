/*
 * Base for pages with channel tabs: a ViewPager of fragments supplied by a subclass, a sliding tab
 * strip, and an expandable channel panel with an arrow icon. onCreateView inflates the layout and
 * binds the views. A subclass then calls setupTabs, which takes the fragments and channel names,
 * fills the pager adapter, styles and fills the tab strip, links it to the pager and installs the
 * panel listeners. Those listeners call back into expandChannel and collapseChannel, which keep
 * the panel state and the arrow image in step.
 */
package com.caldenex.askxywy.domain.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.news.widget.ChannelLayout;
import com.caldenex.askxywy.widget.tablayout.SlidingTabLayoutV1;

import java.util.ArrayList;
import java.util.List;

public abstract class NewsBaseFragment extends Fragment {

    @Bind(R.id.container)
    ViewPager mViewPager;
    @Bind(R.id.channel_layout)
    ChannelLayout mChannelLayout;
    @Bind(R.id.btn_channel)
    public LinearLayout btnChannel;
    @Bind(R.id.iv_arrow)
    ImageView channelArrow;

    private ChannelPagerAdapter adapter;

    public SlidingTabLayoutV1 tabLayout;
    private List<String> channelNames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_base_channel, container, false);

        // tabLayout is looked up directly rather than bound, so unbind leaves it set.
        tabLayout = (SlidingTabLayoutV1) rootView.findViewById(R.id.slidingTabLayout);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    protected abstract List<Fragment> createFragments();

    protected abstract List<String> createChannelNames();

    /**
     * This must run after onCreateView, since it uses the bound pager and tabLayout. The two
     * abstract lists must line up index by index, so channel i names page i.
     */
    public void setupTabs() {
        adapter = new ChannelPagerAdapter(getChildFragmentManager());
        channelNames = createChannelNames();
        adapter.addPages(createFragments(), channelNames);
        mViewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);

        /** VIEWPAGER SETUP FINISH **/

        tabLayout.setTabSpaceEqual(false);
        tabLayout.setIndicatorWidth(20.0F);
        tabLayout.setIndicatorHeight(3.0F);
        tabLayout.setIndicatorColor(Color.parseColor("#00cda9"));
        tabLayout.setTextSelectColor(Color.parseColor("#222222"));
        tabLayout.setTextUnselectColor(Color.parseColor("#666666"));
        tabLayout.setTextsize(16.0F);

        // One tab is added per channel name, and the count is not checked against the number of
        // fragments.
        for (int i = 0; i < channelNames.size(); ++i) {
            tabLayout.addTab(channelNames.get(i));
        }

        tabLayout.setViewPager(mViewPager);


        /** TABLAYOUT SETUP FINISH **/
        setupChannelListeners();
    }

    private void setupChannelListeners() {
        // 点击频道折叠
        btnChannel.setOnClickListener(new ChannelToggleListener(this));
        // 条目点击
        mChannelLayout.setOnDragViewClickListener(new ChannelItemClickListener(this));
        // 初始化频道
        mChannelLayout.setChannelData(channelNames);
        // 更多频道,点击折叠
        mChannelLayout.setOnClickListener(new ChannelCollapseListener(this));
    }

    /**
     * Opens the panel at the tab strip's current tab index and shows the open arrow.
     */
    final void expandChannel() {
        mChannelLayout.expand(tabLayout.getCurrentTab());
        channelArrow.setImageResource(R.drawable.home_channel_arrow_open);
    }

    /**
     * Closes the panel and restores the closed arrow. All three listener classes call this.
     */
    final void collapseChannel() {
        mChannelLayout.collapse();
        channelArrow.setImageResource(R.drawable.home_channel_arrow_close);
    }


    /**
     * Holds the pages and their titles in two parallel lists, filled only by addPages.
     */
    class ChannelPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        public ChannelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * This appends rather than replaces, so a second call on the same adapter would add
         * duplicates. setupTabs avoids this by building a new adapter each time.
         */
        public void addPages(List<Fragment> fragments, List<String> channelNames) {
            this.fragments.addAll(fragments);
            this.titles.addAll(channelNames);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from fragments alone. A titles list shorter than that makes
            // getPageTitle throw IndexOutOfBoundsException.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
