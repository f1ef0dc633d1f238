/*
 * Handles the channel list response by building one QAFragment per channel, feeding them to the
 * pager and creating the channel grid adapter. When the screen was opened with a category id, it
 * also selects the matching channel. All state lives on the owning HotQaFragment, whose
 * pagerAdapter and tab strip are created in initViews. A null payload only shows the response
 * message as a toast.
 */
package com.caldenex.askxywy.domain.hotqa.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.caldenex.askxywy.model.entity.QATitleTab;
import com.caldenex.askxywy.model.entity.TitleTab;
import com.caldenex.askxywy.domain.hotqa.adapter.ChannelTabAdapter;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.util.TabLayoutUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

class ChannelResponseCallback implements ResponseCallback {
    final HotQaFragment fragment;

    ChannelResponseCallback(HotQaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseData response) {
        // The loading dialog is closed before the payload is checked, so it goes away on both the
        // success path and the toast path.
        fragment.dismissLoadingDialog();
        QATitleTab channelItem = (QATitleTab) response.getData();
        if (channelItem != null) {
            fragment.channels = channelItem.getData();
            List<Fragment> fragments = new ArrayList<>();
            for (TitleTab item : fragment.channels) {
                // Each page receives its channel's sid as the category id for its own list
                // requests.
                fragments.add(QAFragment.newInstance(item.getSid()));
            }
            // 最后一行的条目不显示分隔线
            int modResult = fragment.channels.size() % 2;
            // Flags the last grid row so bindDividers hides its divider. Six channels give
            // remainder 0 and flag indices 4 and 5, while five give remainder 1 and flag only
            // index 4. The empty check comes first because size - 1 would otherwise be -1.
            if (fragment.channels.isEmpty()) {
                // No channels, so no cell is flagged.
            } else if (modResult == 0) {
                fragment.channels.get(fragment.channels.size() - 2).setLineFlag(true);
                fragment.channels.get(fragment.channels.size() - 1).setLineFlag(true);
            } else {
                fragment.channels.get(fragment.channels.size() - 1).setLineFlag(true);
            }
            fragment.pagerAdapter.addPages(fragments, fragment.channels);
            fragment.viewpager.setAdapter(fragment.pagerAdapter);
            // Keeps one page on each side of the current one alive.
            fragment.viewpager.setOffscreenPageLimit(1);
            TabLayoutUtils.applyTabPadding(fragment.mTabLayout);
            // The grid adapter shares the channels list, so it sees the line flags set above when
            // it draws.
            fragment.channelAdapter = new ChannelTabAdapter(fragment.activity, fragment.channels);
            fragment.channel_gv.setAdapter(fragment.channelAdapter);
            if (!TextUtils.isEmpty(fragment.categoryId)) {
                for (int i = 0; i < fragment.channels.size(); i++) {
                    // The loop does not stop on a match, so if several channels share the id, the
                    // last one ends up selected.
                    if (fragment.channels.get(i).getSid().equals(fragment.categoryId)) {
                        fragment.channelAdapter.setSelectedPosition(i);
                        TabLayout.Tab tab = fragment.mTabLayout.getTabAt(i);
                        if (tab != null) {
                            tab.select();
                        }
                    }
                }
            }
        } else {
            IconToastUtils.showToast(fragment.activity, response.getMsg(), Toast.LENGTH_SHORT);
        }
    }
}
