package com.caldenex.askxywy.community.activity;

import android.view.View;

/**
 * The circle page's publish button: a signed-in user goes to write a topic in this circle (its
 * OK result refreshes the page); anyone else is sent to the login page.
 */
class PublishClickListener implements View.OnClickListener {
    final CirclePageActivity activity;

    PublishClickListener(CirclePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkLogin()) {
            PublishTopicActivity.startActivity(activity, activity.cid);
        }
    }
}
