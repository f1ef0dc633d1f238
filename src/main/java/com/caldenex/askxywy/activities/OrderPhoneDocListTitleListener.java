/*
 * Title bar listener for the phone doctor list. Only a title tap does anything: it logs an event
 * and opens the search screen in doctor search mode. Every callback returns false, the title tap
 * included.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.domain.search.home.SearchActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.oauth.widget.title.TitleBarActionListener;

class OrderPhoneDocListTitleListener implements TitleBarActionListener {
    final OrderPhoneDocListActivity activity;

    OrderPhoneDocListTitleListener(OrderPhoneDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onBackClick() {
        return false;
    }

    @Override
    public boolean onRightSecondClick() {
        return false;
    }

    @Override
    public boolean onTitleClick() {
        AnalyticsHelper.trackEvent(activity, "b_dhyscard_list_sobutton");
        SearchActivity.start(activity, SearchActivity.EnterType.DOC_SEARCH);
        return false;
    }

    @Override
    public boolean onRightClick() {
        return false;
    }
}
