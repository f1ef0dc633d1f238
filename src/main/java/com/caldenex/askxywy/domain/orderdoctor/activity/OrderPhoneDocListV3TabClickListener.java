/*
 * Click handler bound to one filter tab: it keeps the tab's position and label view from when it
 * was created and passes both to the activity's showFilterPanel when that tab is clicked.
 */
package com.caldenex.askxywy.domain.orderdoctor.activity;

import android.view.View;
import android.widget.TextView;

class OrderPhoneDocListV3TabClickListener implements View.OnClickListener
{
    final OrderPhoneDocListActivityV3 activity;
    final int position;
    final TextView textView;

    OrderPhoneDocListV3TabClickListener(OrderPhoneDocListActivityV3 activity, int position, TextView textView)
    {
        this.activity = activity;
        this.position = position;
        this.textView = textView;
    }

    @Override
    public void onClick(View v)
    {
        activity.showFilterPanel(position, textView);
    }
}
