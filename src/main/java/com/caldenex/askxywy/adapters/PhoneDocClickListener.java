/*
 * Opens a doctor's detail web page when a row of PhoneDocListAdapter is tapped, after recording
 * the "b_dhyslist_ljth" event.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import com.caldenex.askxywy.model.entity.PhoneDocListEntity;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.web.AppLinkRouter;

class PhoneDocClickListener implements View.OnClickListener {

    final PhoneDocListAdapter adapter;

    final PhoneDocListEntity.DataEntity.ListEntity entity;

    PhoneDocClickListener(PhoneDocListAdapter adapter,
                          PhoneDocListEntity.DataEntity.ListEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsHelper.trackEvent(adapter.context, "b_dhyslist_ljth");
        // The URL is ApiUrls.zhuanjiaDetailUrl, followed by the entity id, followed by
        // ".htm?fromurl=xywy_app".
        AppLinkRouter.openWebUrl(adapter.context,
                ApiUrls.zhuanjiaDetailUrl + entity.getId() + ".htm?fromurl=xywy_app");
    }
}
