/*
 * When clicked, opens the telephone question page at ApiUrls.telephoneQuestionUrl through
 * AppLinkRouter, under a fixed title.
 */
package com.caldenex.askxywy.views;

import android.content.Context;
import android.view.View;

import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.web.AppLinkRouter;

class PhoneConsultClickListener implements View.OnClickListener {
    final ConditionsChoiceListView1 listView;
    final Context context;
    PhoneConsultClickListener(ConditionsChoiceListView1 view, Context c) {
        this.listView = view;
        this.context = c;
    }

    @Override
    public void onClick(View v) {
        // The URL is read from ApiUrls at click time, not captured when the listener is built.
        AppLinkRouter.openWebUrlWithTitle(
                context, ApiUrls.telephoneQuestionUrl, "电话医生");
    }
}
