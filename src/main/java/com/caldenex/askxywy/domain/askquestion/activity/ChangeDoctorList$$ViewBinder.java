/*
 * Looks up the activity's title bar, doctor list and submit button by id in the source and stores
 * them in the target's fields; unbind clears the same three fields. Each lookup is required, and
 * the quoted field name is what the failure reports when an id is missing from the layout.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.netease.nis.captcha.R;

public class ChangeDoctorList$$ViewBinder<T extends ChangeDoctorList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ask_title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.ask_title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.lv_change_doc_list, "field 'mDocLV'");
        target.mDocLV = finder.castView(view, R.id.lv_change_doc_list, "field 'mDocLV'");
        view = finder.findRequiredView(source, R.id.change_doc_submit, "field 'submitBtn'");
        // submitBtn is declared as a plain View, so the found view is stored without a cast.
        target.submitBtn = view;
    }

    @Override public void unbind(T target) {
        target.mTitleBar = null;
        target.mDocLV = null;
        target.submitBtn = null;
    }
}
