/*
 * Applies the current filter tab selections on the main thread: it relabels each tab, copies the
 * ids of the first and third tabs and the price name of the second into the activity, logs price
 * analytics, and reloads the doctor list from page one. The condition listener posts it after
 * waiting on its init key.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.holder.SelectionState;
import com.caldenex.askxywy.util.AnalyticsHelper;

import java.util.ArrayList;

class FilterViewsInitializer implements Runnable {
    final PhoneDocListConditionListener owner;
    final ArrayList items;

    FilterViewsInitializer(PhoneDocListConditionListener phoneDocListConditionListener, ArrayList arrayList) {
        this.owner = phoneDocListConditionListener;
        this.items = arrayList;
    }

    @Override
    public void run() {
        // A null or empty list skips everything, the request included; a non-empty list needs at
        // least three tab views, because indexes 0, 1 and 2 are read below.
        if (this.items != null && this.items.size() > 0) {
            this.owner.activity.findViewById(R.id.tabs_container_divide).setVisibility(View.VISIBLE);
            for (int i = 0; i < this.items.size(); i++) {
                // Views whose tag is null keep the label they already had.
                SelectionState selectionState = (SelectionState) ((View) this.items.get(i)).getTag();
                if (selectionState != null) {
                    String name;
                    // A confirmed selection shows its primary name; otherwise the secondary name
                    // is shown unless both items exist and the secondary name contains 全部, in
                    // which case the primary name stands for the whole group.
                    if (selectionState.isConfirmed()) {
                        name = selectionState.getPrimaryItem().getName();
                    } else if (selectionState.getSecondaryItem() == null || selectionState.getPrimaryItem() == null || !selectionState.getSecondaryItem().getName().contains("全部")) {
                        name = selectionState.getSecondaryItem().getName();
                    } else {
                        name = selectionState.getPrimaryItem().getName();
                    }
                    // The same label is set both on the tab view itself and by the tab's position
                    // i.
                    this.owner.activity.mMainView.setTabText((View) this.items.get(i), name);
                    this.owner.activity.mMainView.setTabTextAt(i, name);
                }
            }
            SelectionState selectionState = (SelectionState) ((View) this.items.get(0)).getTag();
            // The first tab gives keyword from its secondary id and titleText from its primary id.
            this.owner.activity.keyword = selectionState.getSecondaryItem().getId();
            this.owner.activity.titleText = selectionState.getPrimaryItem().getId();
            String name2 = ((SelectionState) ((View) this.items.get(1)).getTag()).getPrimaryItem().getName();
            // the first price option means "no price filter"
            if (name2.equals(this.owner.activity.priceOptions[0])) {
                AnalyticsHelper.trackEvent(this.owner.activity, "b_dhyslist_screen_price");
                this.owner.activity.cityName = null;
            } else {
                // Any other price name is stored in cityName and later sent as the last request
                // argument; for example, a name of "200" sets cityName to "200" and logs the
                // price_200 event below.
                this.owner.activity.cityName = name2;
            }
            // At most one of these events fires, since cityName holds a single value; a name
            // outside the ten listed values logs none.
            if (this.owner.activity.cityName != null && this.owner.activity.cityName.equals("100")) {
                AnalyticsHelper.trackEvent(this.owner.activity, "b_dhyslist_screen_price_100");
            }
            if (this.owner.activity.cityName != null && this.owner.activity.cityName.equals("150")) {
                AnalyticsHelper.trackEvent(this.owner.activity, "b_dhyslist_screen_price_150");
            }
            if (this.owner.activity.cityName != null && this.owner.activity.cityName.equals("200")) {
                AnalyticsHelper.trackEvent(this.owner.activity, "b_dhyslist_screen_price_200");
            }
            if (this.owner.activity.cityName != null && this.owner.activity.cityName.equals("250")) {
                AnalyticsHelper.trackEvent(this.owner.activity, "b_dhyslist_screen_price_250");
            }
            if (this.owner.activity.cityName != null && this.owner.activity.cityName.equals("300")) {
                AnalyticsHelper.trackEvent(this.owner.activity, "b_dhyslist_screen_price_300");
            }
            if (this.owner.activity.cityName != null && this.owner.activity.cityName.equals("400")) {
                AnalyticsHelper.trackEvent(this.owner.activity, "b_dhyslist_screen_price_400");
            }
            if (this.owner.activity.cityName != null && this.owner.activity.cityName.equals("450")) {
                AnalyticsHelper.trackEvent(this.owner.activity, "b_dhyslist_screen_price_450");
            }
            if (this.owner.activity.cityName != null && this.owner.activity.cityName.equals("500")) {
                AnalyticsHelper.trackEvent(this.owner.activity, "b_dhyslist_screen_price_500");
            }
            if (this.owner.activity.cityName != null && this.owner.activity.cityName.equals("600")) {
                AnalyticsHelper.trackEvent(this.owner.activity, "b_dhyslist_screen_price_600");
            }
            if (this.owner.activity.cityName != null && this.owner.activity.cityName.equals("900")) {
                AnalyticsHelper.trackEvent(this.owner.activity, "b_dhyslist_screen_price_900");
            }
            selectionState = (SelectionState) ((View) this.items.get(2)).getTag();
            // The third tab gives subtitleText from its secondary id and sourceTag from its
            // primary id.
            this.owner.activity.subtitleText = selectionState.getSecondaryItem().getId();
            this.owner.activity.sourceTag = selectionState.getPrimaryItem().getId();
            // Page 1 makes the response callback replace the list instead of appending to it, and
            // setLoading(false) undoes the setLoading(true) that the callback makes when a later
            // page comes back empty.
            this.owner.activity.pageNo = 1;
            this.owner.activity.mMainView.mMainLV.setLoading(false);
            this.owner.activity.requestDoctorList(this.owner.activity.keyword, this.owner.activity.subtitleText, this.owner.activity.sourceTag, this.owner.activity.titleText, this.owner.activity.pageNo, this.owner.activity.cityName);
        }
    }
}
