/*
 * Handles the category list reply for NewsTabFragment. It closes any open loading dialog first. A
 * valid reply is converted into category beans, which are added to the fragment's tag lists before
 * the tabs are built; otherwise the fragment shows its error view and a failure toast.
 */
package com.caldenex.askxywy.domain.news.news;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.news.model.NewsTabEntity;
import com.caldenex.askxywy.model.entity.NewsCateEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.List;

class NewsCateCallback implements ResponseCallback {
    final NewsTabFragment fragment;

    NewsCateCallback(NewsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseData baseData) {
        // The dialog is closed before the reply is checked, so it closes on both success and
        // failure.
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }

        boolean validData = baseData != null && RequestBuilder.checkResponse(fragment.getContext(), baseData, false);
        if (validData) {
            NewsCateEntity entity = (NewsCateEntity) baseData.getData();
            List<NewsTabEntity.DataBean.CatListBean> beans = fragment.convertCateEntities(entity);
            // Entries are appended, so a repeated call adds to the existing tag lists rather than
            // replacing them.
            for (NewsTabEntity.DataBean.CatListBean bean : beans) {
                fragment.cateTags.add(bean.getName());
                fragment.cateNames.add(bean.getId());
            }

            fragment.setupTabs();
            fragment.showContentView();
        } else {
            fragment.showErrorView();
            ToastUtils.showShortRes(XywyApp.getAppContext(), R.string.news_load_failed);
        }
    }
}
