/*
 * Binds SquareFragment's six view fields through ButterKnife. bind finds each required view in
 * source by numeric id, casts it to the field's type and assigns it, and a missing or mismatched
 * view raises an error naming the quoted field. The four load-failure fields use the same ids and
 * names as in CircleFragment's binder.
 */
package com.caldenex.askxywy.community.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class SquareFragment$$ViewBinder<T extends com.caldenex.askxywy.community.fragment.SquareFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131232536, "field 'SquareListView'");
        target.SquareListView = finder.castView(view, 2131232536, "field 'SquareListView'");
        view = finder.findRequiredView(source, 2131232537, "field 'SquareSwipeRefresh'");
        target.SquareSwipeRefresh = finder.castView(view, 2131232537, "field 'SquareSwipeRefresh'");
        view = finder.findRequiredView(source, 2131231835, "field 'loadFailedImageview'");
        target.loadFailedImageview = finder.castView(view, 2131231835, "field 'loadFailedImageview'");
        view = finder.findRequiredView(source, 2131231836, "field 'loadFailedText'");
        target.loadFailedText = finder.castView(view, 2131231836, "field 'loadFailedText'");
        view = finder.findRequiredView(source, 2131232318, "field 'reload'");
        target.reload = finder.castView(view, 2131232318, "field 'reload'");
        view = finder.findRequiredView(source, 2131231838, "field 'loadFailedView'");
        target.loadFailedView = finder.castView(view, 2131231838, "field 'loadFailedView'");
    }

    /**
     * Nulls every field set in bind. SquareResponseListener and the showContent and showLoadFailed
     * overrides test these fields before touching any view.
     */
    @Override public void unbind(T target) {
        target.SquareListView = null;
        target.SquareSwipeRefresh = null;
        target.loadFailedImageview = null;
        target.loadFailedText = null;
        target.reload = null;
        target.loadFailedView = null;
    }
}
