/*
 * Copies views from the activity's inflated layout into its fourteen view fields, and clears those
 * fields again. bind looks up each view by its resource id in source through the finder, casts it
 * to the field's widget type and assigns it to the target. The quoted label names the field in the
 * error raised when a lookup or cast fails. unbind sets the same fourteen fields back to null.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SpecialDocVisitActivityV1$$ViewBinder<T extends SpecialDocVisitActivityV1> implements ButterKnife.ViewBinder<T> {

    /**
     * The views must already exist under source when this runs, because each lookup is required: a
     * missing id or a widget of the wrong type makes bind fail instead of leaving that field null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mAddLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131230762, "field 'mAddLayout'"), 2131230762, "field 'mAddLayout'");
        target.mPatientDetail = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232125, "field 'mPatientDetail'"), 2131232125, "field 'mPatientDetail'");
        target.mPatientLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131232126, "field 'mPatientLayout'"), 2131232126, "field 'mPatientLayout'");
        target.mAddPic = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131230798, "field 'mAddPic'"), 2131230798, "field 'mAddPic'");
        target.llAdd = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131231807, "field 'llAdd'"), 2131231807, "field 'llAdd'");
        target.questionPicturesGridview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131232267, "field 'questionPicturesGridview'"), 2131232267, "field 'questionPicturesGridview'");
        target.mVoiceInput = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232975, "field 'mVoiceInput'"), 2131232975, "field 'mVoiceInput'");
        target.count = (TextView) finder.castView((View) finder.findRequiredView(source, 2131231101, "field 'count'"), 2131231101, "field 'count'");
        target.mTakePic = (TextView) finder.castView((View) finder.findRequiredView(source, 2131232602, "field 'mTakePic'"), 2131232602, "field 'mTakePic'");
        target.mPatiantLv = (ListView) finder.castView((View) finder.findRequiredView(source, 2131232123, "field 'mPatiantLv'"), 2131232123, "field 'mPatiantLv'");
        target.mChoicePatiantLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131231020, "field 'mChoicePatiantLayout'"), 2131231020, "field 'mChoicePatiantLayout'");
        target.mAddBtn = (TextView) finder.castView((View) finder.findRequiredView(source, 2131230761, "field 'mAddBtn'"), 2131230761, "field 'mAddBtn'");
        target.mCancelChoiceBtn = (TextView) finder.castView((View) finder.findRequiredView(source, 2131230979, "field 'mCancelChoiceBtn'"), 2131230979, "field 'mCancelChoiceBtn'");
        target.mConfirmChoiceBtn = (TextView) finder.castView((View) finder.findRequiredView(source, 2131231083, "field 'mConfirmChoiceBtn'"), 2131231083, "field 'mConfirmChoiceBtn'");
    }

    /**
     * Nulls every field that bind set, in the same order, so the target stops holding references
     * to its views after it is unbound.
     */
    @Override
    public void unbind(T target) {
        target.mAddLayout = null;
        target.mPatientDetail = null;
        target.mPatientLayout = null;
        target.mAddPic = null;
        target.llAdd = null;
        target.questionPicturesGridview = null;
        target.mVoiceInput = null;
        target.count = null;
        target.mTakePic = null;
        target.mPatiantLv = null;
        target.mChoicePatiantLayout = null;
        target.mAddBtn = null;
        target.mCancelChoiceBtn = null;
        target.mConfirmChoiceBtn = null;
    }
}
