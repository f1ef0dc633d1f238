/*
 * Binds the three views of one patient-row holder by id and clears them on unbind, using the same
 * find, cast and assign steps as the activity binder.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.nis.captcha.R;

public class SpecialDocVisitActivity$ChoicePatiantAdapter$ViewHolder$$ViewBinder<T extends SpecialDocVisitActivity.ChoicePatiantAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mName = finder.castView(finder.findRequiredView(source, 2131232014, "field 'mName'"), 2131232014, "field 'mName'");
        // This id is taken from the imported R class rather than a literal, but it is used the
        // same way for both lookup and cast.
        target.mInfo = finder.castView(finder.findRequiredView(source, R.id.info, "field 'mInfo'"), R.id.info, "field 'mInfo'");
        target.mCheckImg = finder.castView(finder.findRequiredView(source, 2131231012, "field 'mCheckImg'"), 2131231012, "field 'mCheckImg'");
    }

    @Override
    public void unbind(T target) {
        target.mName = null;
        target.mInfo = null;
        target.mCheckImg = null;
    }
}
