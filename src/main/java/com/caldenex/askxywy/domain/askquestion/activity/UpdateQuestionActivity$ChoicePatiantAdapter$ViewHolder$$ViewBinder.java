/*
 * Fills the name, info and check-mark views of one patient row into its row holder, and clears
 * them on unbind. The holder's constructor reaches this class through ButterKnife.bind.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class UpdateQuestionActivity$ChoicePatiantAdapter$ViewHolder$$ViewBinder<T extends com.caldenex.askxywy.domain.askquestion.activity.UpdateQuestionActivity.ChoicePatiantAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mNameTv, "field 'mName'");
        target.mName = finder.castView(view, R.id.mNameTv, "field 'mName'");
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
