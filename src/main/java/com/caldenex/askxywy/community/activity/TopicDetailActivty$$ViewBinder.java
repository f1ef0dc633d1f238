/*
 * Connects the activity's view fields to its layout and later releases them. bind looks up each of
 * the ten views through the finder by id and casts it into the matching field on the target.
 * unbind sets the same ten fields back to null.
 */
package com.caldenex.askxywy.community.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Typed to TopicDetailActivty or a subclass so the package-visible fields can be assigned
 * directly.
 */
public class TopicDetailActivty$$ViewBinder<T extends TopicDetailActivty>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted text names the
        // field in that error. Each view is looked up and cast with the same id.
        view = finder.findRequiredView(source, 2131232622, "field 'textTitle'");
        target.textTitle = finder.castView(view, 2131232622, "field 'textTitle'");
        view = finder.findRequiredView(source, 2131230970, "field 'buttonBackward'");
        target.buttonBackward = finder.castView(view, 2131230970, "field 'buttonBackward'");
        view = finder.findRequiredView(source, 2131230972, "field 'buttonForward'");
        target.buttonForward = finder.castView(view, 2131230972, "field 'buttonForward'");
        view = finder.findRequiredView(source, 2131231835, "field 'loadFailedImageview'");
        target.loadFailedImageview = finder.castView(view, 2131231835, "field 'loadFailedImageview'");
        view = finder.findRequiredView(source, 2131231836, "field 'loadFailedText'");
        target.loadFailedText = finder.castView(view, 2131231836, "field 'loadFailedText'");
        view = finder.findRequiredView(source, 2131232318, "field 'reload'");
        target.reload = finder.castView(view, 2131232318, "field 'reload'");
        view = finder.findRequiredView(source, 2131231838, "field 'loadFailedView'");
        target.loadFailedView = finder.castView(view, 2131231838, "field 'loadFailedView'");
        view = finder.findRequiredView(source, 2131232766, "field 'tvCommit'");
        target.tvCommit = finder.castView(view, 2131232766, "field 'tvCommit'");
        view = finder.findRequiredView(source, 2131231798, "field 'listTopicdetail'");
        target.listTopicdetail = finder.castView(view, 2131231798, "field 'listTopicdetail'");
        view = finder.findRequiredView(source, 2131232574, "field 'swipIndex'");
        target.swipIndex = finder.castView(view, 2131232574, "field 'swipIndex'");
    }

    /**
     * Only the activity's references are dropped here. The views themselves are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.textTitle = null;
        target.buttonBackward = null;
        target.buttonForward = null;
        target.loadFailedImageview = null;
        target.loadFailedText = null;
        target.reload = null;
        target.loadFailedView = null;
        target.tvCommit = null;
        target.listTopicdetail = null;
        target.swipIndex = null;
    }
}
