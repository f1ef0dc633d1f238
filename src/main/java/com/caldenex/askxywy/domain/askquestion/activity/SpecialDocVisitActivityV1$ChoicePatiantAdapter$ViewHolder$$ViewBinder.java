/*
 * Fills the three views of one patient row's view holder from the row view passed as source, and
 * clears them in unbind; each lookup is required, so a missing view makes bind fail.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.nis.captcha.R;

public class SpecialDocVisitActivityV1$ChoicePatiantAdapter$ViewHolder$$ViewBinder<T extends SpecialDocVisitActivityV1.ChoicePatiantAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232014, "field 'mName'"), 2131232014, "field 'mName'");
        target.mInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info, "field 'mInfo'"), R.id.info, "field 'mInfo'");
        target.mCheckImg = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131231012, "field 'mCheckImg'"), 2131231012, "field 'mCheckImg'");
    }

    @Override
    public void unbind(T target) {
        target.mName = null;
        target.mInfo = null;
        target.mCheckImg = null;
    }
}
