/*
 * Applies a successful favorite-toggle reply to the open article. It flips the article's
 * isCollection flag between 1 and 0, shows a matching toast and restyles the activity.
 */
package com.caldenex.askxywy.domain.web;

import android.widget.Toast;

import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class HeadlinesCollectionResponseListener implements ResponseCallback {
    final HeadlinesWebActivity activity;

    HeadlinesCollectionResponseListener(HeadlinesWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseData response) {
        if (RequestBuilder.checkResponse(activity, response, false)) {
            // The new state is inverted from the local flag, not read from the response, so any
            // value other than 1 counts as not collected and becomes 1.
            if (activity.newsBean.getIsCollection() == 1) {
                activity.newsBean.setIsCollection(0);
                IconToastUtils.showToast(activity, "取消收藏成功", Toast.LENGTH_SHORT);
            } else {
                activity.newsBean.setIsCollection(1);
                IconToastUtils.showToast(activity, "收藏成功", Toast.LENGTH_SHORT);
            }
            // Restyling comes after the flag change so the view reflects the new state.
            activity.applyTheme();
        }
    }
}
