/*
 * Binds FastRegisterActivity's title bar, quick-register button, agreement text and
 * general-register button to their layout ids. If an id is absent it stops with an error naming
 * the field, and it casts each view to its declared type. unbind sets the four fields back to null
 * so the activity drops its view references.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class FastRegisterActivity$$ViewBinder<T extends FastRegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.activity_fast_regist_title, "field 'mTitle'"), R.id.activity_fast_regist_title, "field 'mTitle'");
        target.mFastRegist = finder.castView((View) finder.findRequiredView(source, R.id.activity_fast_regist_btn, "field 'mFastRegist'"), R.id.activity_fast_regist_btn, "field 'mFastRegist'");
        target.mAgreement = finder.castView((View) finder.findRequiredView(source, R.id.activity_fast_registers_agreement, "field 'mAgreement'"), R.id.activity_fast_registers_agreement, "field 'mAgreement'");
        target.mGeneralReg = finder.castView((View) finder.findRequiredView(source, R.id.activity_fast_regist_general, "field 'mGeneralReg'"), R.id.activity_fast_regist_general, "field 'mGeneralReg'");
    }

    @Override
    public void unbind(T target) {
        // Must list the same four fields that bind assigns.
        target.mTitle = null;
        target.mFastRegist = null;
        target.mAgreement = null;
        target.mGeneralReg = null;
    }
}
