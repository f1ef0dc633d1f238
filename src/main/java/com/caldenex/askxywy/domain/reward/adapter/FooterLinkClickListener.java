/*
 * Opens the URL of a QuanziBean in the in-app web screen when the footer view is clicked.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.view.View;

import com.caldenex.askxywy.domain.reward.model.QuesDetailEntity;
import com.caldenex.askxywy.domain.web.WebActivity;

class FooterLinkClickListener implements View.OnClickListener {

    final QuesDetailEntity.DataBean.QuanziBean quanziBean;

    final QuesDetailCircleFooter footer;
    final View               view;

    FooterLinkClickListener(QuesDetailCircleFooter footer, View v, QuesDetailEntity.DataBean.QuanziBean quanziBean) {
        this.footer = footer;
        this.view = v;
        this.quanziBean = quanziBean;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the view given at construction, not from the clicked view v.
        // quanziBean must be non-null.
        WebActivity.startActivity(view.getContext(), quanziBean.getUrl());
    }
}
