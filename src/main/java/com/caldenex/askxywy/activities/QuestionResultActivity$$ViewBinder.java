/*
 * ButterKnife view binder for QuestionResultActivity. bind looks up each of the four @Bind views
 * by resource id, and findRequiredView fails when a view is absent from the layout; each view is
 * then cast into the matching field. unbind nulls those same four fields. The ids and field names
 * here must stay in step with the annotations in QuestionResultActivity.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.views.TitleBar;

public class QuestionResultActivity$$ViewBinder<T extends QuestionResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131232269, "field 'questionResultBackHome'");
        target.questionResultBackHome = (TextView) finder.castView(view, 2131232269, "field 'questionResultBackHome'");
        view = (View) finder.findRequiredView(source, 2131232270, "field 'questionResultBackPersonalCenter'");
        target.questionResultBackPersonalCenter = (TextView) finder.castView(view, 2131232270, "field 'questionResultBackPersonalCenter'");
        view = (View) finder.findRequiredView(source, 2131232662, "field 'titleBar'");
        target.titleBar = (TitleBar) finder.castView(view, 2131232662, "field 'titleBar'");
        view = (View) finder.findRequiredView(source, 2131232271, "field 'questionResultCon'");
        target.questionResultCon = (TextView) finder.castView(view, 2131232271, "field 'questionResultCon'");
    }

    @Override
    public void unbind(T target) {
        target.questionResultBackHome = null;
        target.questionResultBackPersonalCenter = null;
        target.titleBar = null;
        target.questionResultCon = null;
    }
}
