/*
 * Title bar handler for the publish screen. Back shows the exit dialog, and the right button
 * publishes the topic only when the network is available, otherwise showing a connection toast.
 * Title and second-right clicks return false, while back and right return true.
 */
package com.caldenex.askxywy.community.activity;

import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.oauth.widget.title.TitleBarActionListener;

/**
 * 标题栏监听器
 */
class PublishTopicTitleListener implements TitleBarActionListener {
    final PublishTopicActivity activity;

    PublishTopicTitleListener(PublishTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onRightSecondClick() {
        return false;
    }

    @Override
    public boolean onTitleClick() {
        return false;
    }

    @Override
    public boolean onBackClick() {
        activity.showExitDialog();
        return true;
    }

    @Override
    public boolean onRightClick() {
        //发表话题
        boolean flag = CookieHelper.isNetworkAvailable(activity);
        if (flag) {
            activity.publishTopic();
        } else
            activity.showToast("亲，请检查您的手机是否联网");

        // True is returned whether or not publishing was started.
        return true;
    }
}
