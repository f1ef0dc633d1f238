/*
 * Connects CircleFragment's view fields to the views in its layout through ButterKnife. bind looks
 * up each view by its numeric id in the given source with findRequiredView, casts it to the
 * field's type with castView and stores it on the target. The quoted field name appears in the
 * error raised when a view is missing or has the wrong type. unbind sets the same eleven fields
 * back to null, and the fragment's checks on circleSwipeLayout rely on that after its view is
 * destroyed.
 */
package com.caldenex.askxywy.community.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class CircleFragment$$ViewBinder<T extends com.caldenex.askxywy.community.fragment.CircleFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Lookups run in this order, so the first failing id stops binding and leaves every later
        // field unset.
        view = finder.findRequiredView(source, 2131231277, "field 'emptyHintTv'");
        target.emptyHintTv = finder.castView(view, 2131231277, "field 'emptyHintTv'");
        view = finder.findRequiredView(source, 2131231027, "field 'CircleGridView'");
        target.CircleGridView = finder.castView(view, 2131231027, "field 'CircleGridView'");
        view = finder.findRequiredView(source, 2131231030, "field 'CircleListView'");
        target.CircleListView = finder.castView(view, 2131231030, "field 'CircleListView'");
        view = finder.findRequiredView(source, 2131231278, "field 'EmptyLayout'");
        target.EmptyLayout = finder.castView(view, 2131231278, "field 'EmptyLayout'");
        view = finder.findRequiredView(source, 2131232409, "field 'CircleScrollView'");
        target.CircleScrollView = finder.castView(view, 2131232409, "field 'CircleScrollView'");
        view = finder.findRequiredView(source, 2131231835, "field 'loadFailedImageview'");
        target.loadFailedImageview = finder.castView(view, 2131231835, "field 'loadFailedImageview'");
        view = finder.findRequiredView(source, 2131231836, "field 'loadFailedText'");
        target.loadFailedText = finder.castView(view, 2131231836, "field 'loadFailedText'");
        view = finder.findRequiredView(source, 2131232318, "field 'reload'");
        target.reload = finder.castView(view, 2131232318, "field 'reload'");
        view = finder.findRequiredView(source, 2131231838, "field 'loadFailedView'");
        target.loadFailedView = finder.castView(view, 2131231838, "field 'loadFailedView'");
        view = finder.findRequiredView(source, 2131231035, "field 'circleRecdHint'");
        target.circleRecdHint = finder.castView(view, 2131231035, "field 'circleRecdHint'");
        view = finder.findRequiredView(source, 2131231036, "field 'circleSwipeLayout'");
        target.circleSwipeLayout = finder.castView(view, 2131231036, "field 'circleSwipeLayout'");
    }

    /**
     * Runs from ButterKnife.unbind in onDestroyView. Dropping these references makes replies that
     * arrive later see null views and return early.
     */
    @Override public void unbind(T target) {
        target.emptyHintTv = null;
        target.CircleGridView = null;
        target.CircleListView = null;
        target.EmptyLayout = null;
        target.CircleScrollView = null;
        target.loadFailedImageview = null;
        target.loadFailedText = null;
        target.reload = null;
        target.loadFailedView = null;
        target.circleRecdHint = null;
        target.circleSwipeLayout = null;
    }
}
