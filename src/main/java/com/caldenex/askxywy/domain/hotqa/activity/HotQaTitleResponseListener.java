/*
 * Turns the channel tab response into HotQaActivity's UI. It dismisses the loading dialog first.
 * For a non-null QATitleTab it creates one QAFragment per TitleTab, keyed by its sid, and flags
 * the trailing tabs. It then loads the pages and titles into the pager adapter and fills the
 * channel grid. When the activity was opened with a channel id, the tab with that sid is selected;
 * a null payload shows the response message as a toast.
 */
package com.caldenex.askxywy.domain.hotqa.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.caldenex.askxywy.domain.hotqa.adapter.ChannelTabAdapter;
import com.caldenex.askxywy.domain.hotqa.fragment.QAFragment;
import com.caldenex.askxywy.model.entity.QATitleTab;
import com.caldenex.askxywy.model.entity.TitleTab;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.util.TabLayoutUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

class HotQaTitleResponseListener implements ResponseCallback {
    final HotQaActivity activity;

    HotQaTitleResponseListener(HotQaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData responseData) {
        // Dismissed before the branch, so the dialog closes on both success and failure.
        activity.dismissLoadingDialog();

        QATitleTab qaTitleTab = (QATitleTab) responseData.getData();
        if (qaTitleTab != null) {
            // Kept on the activity because the grid adapter and the channel lookup both index this
            // list.
            activity.titleTabs = qaTitleTab.getData();

            List<Fragment> fragments = new ArrayList<>();
            for (TitleTab titleTab : activity.titleTabs) {
                QAFragment questionFragment = QAFragment.newInstance(titleTab.getSid());
                // Each fragment gets the activity's refreshListener, so its refresh reaches
                // refreshData.
                questionFragment.setListener(activity.refreshListener);
                fragments.add(questionFragment);
            }
            // An even count of two or more flags the last two tabs. An odd count flags only the
            // last one, and an empty list flags nothing.
            if (activity.titleTabs.size() >= 2 && activity.titleTabs.size() % 2 == 0) {

                // For example, 6 tabs flag indices 4 and 5, while 5 tabs flag only index 4.
                activity.titleTabs.get(activity.titleTabs.size() - 2).setLineFlag(true);
                activity.titleTabs.get(activity.titleTabs.size() - 1).setLineFlag(true);
            } else if (!activity.titleTabs.isEmpty()) {
                activity.titleTabs.get(activity.titleTabs.size() - 1).setLineFlag(true);
            }
            // The flags are set before the list reaches the pager and grid adapters.
            activity.pagerAdapter.addPages(fragments, activity.titleTabs);
            activity.viewpager.setAdapter(activity.pagerAdapter);

            // Keeps one page on each side of the current page alive.
            activity.viewpager.setOffscreenPageLimit(1);

            // Runs after setAdapter, once setupWithViewPager has built the tabs it pads.
            TabLayoutUtils.applyTabPadding(activity.mTabLayout);

            activity.channelAdapter = new ChannelTabAdapter(activity, activity.titleTabs);
            activity.channel_gv.setAdapter(activity.channelAdapter);
            if (!TextUtils.isEmpty(activity.channelId)) {
                for (int i = 0; i < activity.titleTabs.size(); i++) {
                    // Each tab must have a non-null sid here. The loop does not stop at the first
                    // match, so with duplicate sids the last matching tab ends up selected.
                    if (activity.titleTabs.get(i).getSid().equals(activity.channelId)) {
                        activity.channelAdapter.setSelectedPosition(i);
                        TabLayout.Tab tab = activity.mTabLayout.getTabAt(i);
                        if (tab != null) {
                            tab.select();
                        }
                    }
                }
            }

        } else {
            // Reached only for a null payload; the dialog was already dismissed above.
            IconToastUtils.showToast(activity, responseData.getMsg(), Toast.LENGTH_SHORT);
        }
    }
}
