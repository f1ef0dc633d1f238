/*
 * Title bar listener for the phone-doctor list. Its second right action logs an analytics event
 * and opens the search screen in doctor-search mode; the other actions do nothing.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.domain.search.home.SearchActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.oauth.widget.title.TitleBarActionListener;

class OrderPhoneDocSearchMenuListener implements TitleBarActionListener {
    final OrderPhoneDocListActivityV1 activity;

    OrderPhoneDocSearchMenuListener(OrderPhoneDocListActivityV1 orderPhoneDocListActivityV1) {
        activity = orderPhoneDocListActivityV1;
    }

    @Override
    public boolean onTitleClick() {
        return false;
    }

    @Override
    public boolean onRightClick() {
        return false;
    }

    @Override
    public boolean onRightSecondClick() {
        AnalyticsHelper.trackEvent(activity, "b_dhyscard_list_sobutton");
        SearchActivity.start(activity, SearchActivity.EnterType.DOC_SEARCH);
        // Returns false even though the search was started; every action of this listener reports
        // false to the title bar.
        return false;
    }

    @Override
    public boolean onBackClick() {
        return false;
    }
}
