/*
 * ButterKnife view binder for QuesDetailHolder. bind finds the thirteen views of one answer row in
 * the row layout and assigns them to the holder's @Bind fields, and unbind sets each of them back
 * to null. QuesDetailHolder's constructor runs bind through ButterKnife.bind, so every field is
 * set before bindAnswer or its helpers touch them.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.views.CircleImageView;

public class QuesDetailHolder$$ViewBinder<T extends QuesDetailHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when an id is missing from
        // the layout, and castView converts the found view to the field's declared type, e.g.
        // doctorHead to CircleImageView.
        target.doctorHead = finder.castView((View) finder.findRequiredView(source, R.id.doctorHead, "field 'doctorHead'"), R.id.doctorHead, "field 'doctorHead'");
        target.tvDoctorName = finder.castView((View) finder.findRequiredView(source, R.id.tvDoctorName, "field 'tvDoctorName'"), R.id.tvDoctorName, "field 'tvDoctorName'");
        target.tvDoctorLevel = finder.castView((View) finder.findRequiredView(source, R.id.tvDoctorLevel, "field 'tvDoctorLevel'"), R.id.tvDoctorLevel, "field 'tvDoctorLevel'");
        target.tvQuestionSuggest = finder.castView((View) finder.findRequiredView(source, R.id.tvQuestionSuggest, "field 'tvQuestionSuggest'"), R.id.tvQuestionSuggest, "field 'tvQuestionSuggest'");
        target.tvUseful = finder.castView((View) finder.findRequiredView(source, R.id.tvUseful, "field 'tvUseful'"), R.id.tvUseful, "field 'tvUseful'");
        // line is declared as a plain View, so the found view is assigned without a cast.
        target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
        target.tvAskNum = finder.castView((View) finder.findRequiredView(source, R.id.tvAskNum, "field 'tvAskNum'"), R.id.tvAskNum, "field 'tvAskNum'");
        target.tvAskTime = finder.castView((View) finder.findRequiredView(source, R.id.tvAskTime, "field 'tvAskTime'"), R.id.tvAskTime, "field 'tvAskTime'");
        target.tvAskTip = finder.castView((View) finder.findRequiredView(source, R.id.tvAskTip, "field 'tvAskTip'"), R.id.tvAskTip, "field 'tvAskTip'");
        target.flAskTip = finder.castView((View) finder.findRequiredView(source, R.id.flAskTip, "field 'flAskTip'"), R.id.flAskTip, "field 'flAskTip'");
        target.flAccept = finder.castView((View) finder.findRequiredView(source, R.id.flAccept, "field 'flAccept'"), R.id.flAccept, "field 'flAccept'");
        target.ivAcquire = finder.castView((View) finder.findRequiredView(source, R.id.ivAcquire, "field 'ivAcquire'"), R.id.ivAcquire, "field 'ivAcquire'");
        target.root = finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'root'"), R.id.root, "field 'root'");
    }

    @Override
    public void unbind(T target) {
        // Clearing must cover the same fields as bind, so the holder keeps no views after
        // unbinding.
        target.doctorHead = null;
        target.tvDoctorName = null;
        target.tvDoctorLevel = null;
        target.tvQuestionSuggest = null;
        target.tvUseful = null;
        target.line = null;
        target.tvAskNum = null;
        target.tvAskTime = null;
        target.tvAskTip = null;
        target.flAskTip = null;
        target.flAccept = null;
        target.ivAcquire = null;
        target.root = null;
    }
}
