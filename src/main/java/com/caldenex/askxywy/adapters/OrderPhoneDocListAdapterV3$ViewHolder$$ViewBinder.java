/*
 * Binds the views of one doctor row into an OrderPhoneDocListAdapterV3.ViewHolder and releases
 * them again. When the holder's constructor calls ButterKnife.bind, bind looks each of the
 * seventeen ids up in the row and assigns the view to the matching field. Each view is cast to its
 * field's type, except root_view, which is declared as a plain View and is taken as found. unbind
 * sets the same seventeen fields to null.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class OrderPhoneDocListAdapterV3$ViewHolder$$ViewBinder<T extends OrderPhoneDocListAdapterV3.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing, so the inflated
   * layout must contain all of these ids. That includes good_at and score_ll, which the adapter
   * only hides. phone_doc_plus_num is left to the holder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'root_view'");
    target.root_view =  view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, R.id.head_img, "field 'mHeadImg'");
    view = finder.findRequiredView(source, R.id.sign_family_count, "field 'mSignFamilyCount'");
    target.mSignFamilyCount = finder.castView(view, R.id.sign_family_count, "field 'mSignFamilyCount'");
    view = finder.findRequiredView(source, R.id.doc_name, "field 'mDocNasme'");
    target.mDocNasme = finder.castView(view, R.id.doc_name, "field 'mDocNasme'");
    view = finder.findRequiredView(source, R.id.doc_title, "field 'mDocTitle'");
    target.mDocTitle = finder.castView(view, R.id.doc_title, "field 'mDocTitle'");
    view = finder.findRequiredView(source, R.id.doc_department, "field 'mDocDepartment'");
    target.mDocDepartment = finder.castView(view, R.id.doc_department, "field 'mDocDepartment'");
    view = finder.findRequiredView(source, R.id.hospital_level, "field 'mHospitalLevel'");
    target.mHospitalLevel = finder.castView(view, R.id.hospital_level, "field 'mHospitalLevel'");
    view = finder.findRequiredView(source, R.id.hospital_name, "field 'mHospitalName'");
    target.mHospitalName = finder.castView(view, R.id.hospital_name, "field 'mHospitalName'");
    view = finder.findRequiredView(source, R.id.good_at, "field 'mGoodAt'");
    target.mGoodAt = finder.castView(view, R.id.good_at, "field 'mGoodAt'");
    view = finder.findRequiredView(source, R.id.mingxing, "field 'mMingxing'");
    target.mMingxing = finder.castView(view, R.id.mingxing, "field 'mMingxing'");
    view = finder.findRequiredView(source, R.id.score, "field 'mScore'");
    target.mScore = finder.castView(view, R.id.score, "field 'mScore'");
    view = finder.findRequiredView(source, R.id.score_end, "field 'mScoreEnd'");
    target.mScoreEnd = finder.castView(view, R.id.score_end, "field 'mScoreEnd'");
    // score_ll and score_ll_v3 are the two score blocks the adapter switches between: it hides the
    // first and shows the second.
    view = finder.findRequiredView(source, R.id.score_ll, "field 'score_ll'");
    target.score_ll = finder.castView(view, R.id.score_ll, "field 'score_ll'");
    view = finder.findRequiredView(source, R.id.score_ll_v3, "field 'score_ll_v3'");
    target.score_ll_v3 = finder.castView(view, R.id.score_ll_v3, "field 'score_ll_v3'");
    view = finder.findRequiredView(source, R.id.good_at_2, "field 'goodAt_2'");
    target.goodAt_2 = finder.castView(view, R.id.good_at_2, "field 'goodAt_2'");
    view = finder.findRequiredView(source, R.id.complex_score, "field 'complex_score_tv'");
    target.complex_score_tv = finder.castView(view, R.id.complex_score, "field 'complex_score_tv'");
    view = finder.findRequiredView(source, R.id.service_num, "field 'service_num'");
    target.service_num = finder.castView(view, R.id.service_num, "field 'service_num'");
  }

  /**
   * Clears the same fields that bind assigned, in the same order, so the holder no longer refers
   * to the row's views.
   */
  @Override public void unbind(T target) {
    target.root_view = null;
    target.mHeadImg = null;
    target.mSignFamilyCount = null;
    target.mDocNasme = null;
    target.mDocTitle = null;
    target.mDocDepartment = null;
    target.mHospitalLevel = null;
    target.mHospitalName = null;
    target.mGoodAt = null;
    target.mMingxing = null;
    target.mScore = null;
    target.mScoreEnd = null;
    target.score_ll = null;
    target.score_ll_v3 = null;
    target.goodAt_2 = null;
    target.complex_score_tv = null;
    target.service_num = null;
  }
}
