/*
 * Handles the collected-articles response for MyCollectionActivity. It calls showSuccessView for
 * every response. Only when RequestBuilder.checkResponse accepts the response does it cast the
 * data to MyCollectionEntity, replace the adapter's list and refresh the view.
 */
package com.caldenex.askxywy.collection;

import com.caldenex.askxywy.model.entity.MyCollectionEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class MyCollectionCallback implements ResponseCallback {

    final MyCollectionActivity activity;

    MyCollectionCallback(MyCollectionActivity myCollectionActivity) {
        activity = myCollectionActivity;
    }

    @Override
    public void onResponse(BaseData baseData) {
        activity.showSuccessView();
        if (RequestBuilder.checkResponse(activity, baseData, true)) {
            MyCollectionEntity myCollectionEntity = (MyCollectionEntity) baseData.getData();
            activity.adapter.setData(myCollectionEntity.getData());
            activity.adapter.notifyDataSetChanged();
        }
    }
}
