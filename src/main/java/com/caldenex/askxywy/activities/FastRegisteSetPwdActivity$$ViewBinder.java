/*
 * Connects the six @Bind fields of FastRegisteSetPwdActivity to views found by id in source: the
 * title bar, two password inputs, their two check boxes and the confirm button. Each lookup goes
 * through findRequiredView, so a layout without one of these ids stops binding with an error
 * naming the field. castView converts each view to the field's declared type, and unbind clears
 * the same six fields to null.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class FastRegisteSetPwdActivity$$ViewBinder<T extends FastRegisteSetPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The id and description are passed again to castView so a type mismatch is reported
        // against the same field.
        target.mTitlebarFastRegistSuccess = finder.castView((View) finder.findRequiredView(source, R.id.activity_fast_regist_success_titlebar, "field 'mTitlebarFastRegistSuccess'"), R.id.activity_fast_regist_success_titlebar, "field 'mTitlebarFastRegistSuccess'");
        target.mPwd = finder.castView((View) finder.findRequiredView(source, R.id.fast_regist_success_pwd1, "field 'mPwd'"), R.id.fast_regist_success_pwd1, "field 'mPwd'");
        target.mPwdCheckBox = finder.castView((View) finder.findRequiredView(source, R.id.fast_regist_success_pwd1_cb, "field 'mPwdCheckBox'"), R.id.fast_regist_success_pwd1_cb, "field 'mPwdCheckBox'");
        target.mPwdConfirm = finder.castView((View) finder.findRequiredView(source, R.id.fast_regist_success_pwd2, "field 'mPwdConfirm'"), R.id.fast_regist_success_pwd2, "field 'mPwdConfirm'");
        target.mPwdConfirmCheckBox = finder.castView((View) finder.findRequiredView(source, R.id.fast_regist_success_pwd2_cb, "field 'mPwdConfirmCheckBox'"), R.id.fast_regist_success_pwd2_cb, "field 'mPwdConfirmCheckBox'");
        target.mBtnConfirm = finder.castView((View) finder.findRequiredView(source, R.id.register_input_box_confirm, "field 'mBtnConfirm'"), R.id.register_input_box_confirm, "field 'mBtnConfirm'");
    }

    @Override
    public void unbind(T target) {
        // The nulled fields mirror bind one for one, so a new binding needs a matching line here.
        target.mTitlebarFastRegistSuccess = null;
        target.mPwd = null;
        target.mPwdCheckBox = null;
        target.mPwdConfirm = null;
        target.mPwdConfirmCheckBox = null;
        target.mBtnConfirm = null;
    }
}
