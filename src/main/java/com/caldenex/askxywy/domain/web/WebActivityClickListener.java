/*
 * Click handler that calls the web activity's reloadPage for every tap on the view it is attached
 * to.
 */
package com.caldenex.askxywy.domain.web;

import android.view.View;

class WebActivityClickListener implements View.OnClickListener {
    final WebActivity activity;

    WebActivityClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        activity.reloadPage();
    }
}
