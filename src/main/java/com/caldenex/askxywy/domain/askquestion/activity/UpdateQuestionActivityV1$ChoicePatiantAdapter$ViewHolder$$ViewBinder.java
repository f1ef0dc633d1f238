/*
 * Copies the three views of one patient-list row into ChoicePatiantAdapter.ViewHolder, looking up
 * each by id and casting it to its field type, and nulls them on unbind. The row layout must
 * contain mName, info and mCheckImg, and info is stored in mInfo.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class UpdateQuestionActivityV1$ChoicePatiantAdapter$ViewHolder$$ViewBinder<T extends com.caldenex.askxywy.domain.askquestion.activity.UpdateQuestionActivityV1.ChoicePatiantAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mName, "field 'mName'");
        target.mName = finder.castView(view, R.id.mName, "field 'mName'");
        view = finder.findRequiredView(source, R.id.info, "field 'mInfo'");
        target.mInfo = finder.castView(view, R.id.info, "field 'mInfo'");
        view = finder.findRequiredView(source, R.id.mCheckImg, "field 'mCheckImg'");
        target.mCheckImg = finder.castView(view, R.id.mCheckImg, "field 'mCheckImg'");
    }

    @Override
    public void unbind(T target) {
        target.mName = null;
        target.mInfo = null;
        target.mCheckImg = null;
    }
}
