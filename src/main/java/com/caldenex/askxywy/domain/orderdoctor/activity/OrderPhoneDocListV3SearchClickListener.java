/*
 * Search-button handler for the V3 list: each click opens the search screen in the main-type entry
 * mode, and this activity is not finished.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.view.View;

import com.caldenex.askxywy.domain.search.home.SearchActivity;

class OrderPhoneDocListV3SearchClickListener implements View.OnClickListener
{
    final OrderPhoneDocListActivityV3 activity;

    OrderPhoneDocListV3SearchClickListener(OrderPhoneDocListActivityV3 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        SearchActivity.start(activity, SearchActivity.EnterType.MainType);
    }
}
