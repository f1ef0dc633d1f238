/*
 * Binds the two view fields of MyCollectionActivity: bind finds each required view by id in the
 * source, casts it to the field's type and assigns it, while unbind clears both fields so the
 * activity stops holding the views.
 */
package com.caldenex.askxywy.collection;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the view is absent, and the description string names the
        // field in that error.
        view = finder.findRequiredView(source, 2131232388, "field 'mRvHome'");
        target.mRvHome = finder.castView(view, 2131232388, "field 'mRvHome'");
        view = finder.findRequiredView(source, 2131232691, "field 'mTitlebarTimedPromotions'");
        target.mTitlebarTimedPromotions = finder.castView(view, 2131232691, "field 'mTitlebarTimedPromotions'");
    }


    @Override
    public void unbind(T target) {
        target.mRvHome = null;
        target.mTitlebarTimedPromotions = null;
    }
}
