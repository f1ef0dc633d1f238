/*
 * Binds the countdown's RoundProgressView and title bar to their layout ids, stopping with an
 * error naming the field if either id is absent, and casts each to its field type; unbind sets
 * both fields back to null.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class FastRegisterCountDownActivity$$ViewBinder<T extends FastRegisterCountDownActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mCountDownText = finder.castView((View) finder.findRequiredView(source, R.id.activity_fast_regist_count_down_text, "field 'mCountDownText'"), R.id.activity_fast_regist_count_down_text, "field 'mCountDownText'");
        target.mTitlebarFastRegist = finder.castView((View) finder.findRequiredView(source, R.id.activity_fast_regist_titlebar, "field 'mTitlebarFastRegist'"), R.id.activity_fast_regist_titlebar, "field 'mTitlebarFastRegist'");
    }

    @Override
    public void unbind(T target) {
        target.mCountDownText = null;
        target.mTitlebarFastRegist = null;
    }
}
