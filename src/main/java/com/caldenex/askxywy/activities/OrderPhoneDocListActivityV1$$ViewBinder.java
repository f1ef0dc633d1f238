/*
 * Binds and unbinds the two view fields of OrderPhoneDocListActivityV1 for ButterKnife. bind finds
 * each view by resource id through the Finder and casts it to the field's type, and unbind sets
 * both fields back to null.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class OrderPhoneDocListActivityV1$$ViewBinder<T extends OrderPhoneDocListActivityV1> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // The field description is passed so that ButterKnife can name the field in its error when
        // the required view is missing.
        target.mMainView = finder.castView((View) finder.findRequiredView(source, R.id.mainView, "field 'mMainView'"), R.id.mainView, "field 'mMainView'");
        target.mTitlebarTimedPromotions = finder.castView((View) finder.findRequiredView(source, R.id.titlebar_timed_promotions, "field 'mTitlebarTimedPromotions'"), R.id.titlebar_timed_promotions, "field 'mTitlebarTimedPromotions'");
    }

    @Override public void unbind(T target) {
        target.mMainView = null;
        target.mTitlebarTimedPromotions = null;
    }
}
