/*
 * Title bar handler for the phone doctor list: its right button logs an event and opens doctor
 * search, while the back, title and second right actions do nothing here.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.domain.search.home.SearchActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.oauth.widget.title.TitleBarActionListener;

class PhoneDocListSearchListener implements TitleBarActionListener {
    final PhoneDocListActivity activity;

    PhoneDocListSearchListener(PhoneDocListActivity phoneDocListActivity) {
        this.activity = phoneDocListActivity;
    }

    @Override
    public boolean onBackClick() {
        return false;
    }

    @Override
    public boolean onRightClick() {
        AnalyticsHelper.trackEvent(this.activity, "b_dhyscard_list_sobutton");
        SearchActivity.start(this.activity, SearchActivity.EnterType.DOC_SEARCH);
        // Every action returns false; what false means is decided by the title bar that calls
        // these methods.
        return false;
    }

    @Override
    public boolean onTitleClick() {
        return false;
    }

    @Override
    public boolean onRightSecondClick() {
        return false;
    }
}
