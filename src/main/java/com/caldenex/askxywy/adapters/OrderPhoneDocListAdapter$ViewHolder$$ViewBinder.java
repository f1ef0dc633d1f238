/*
 * Copies the views of one doctor row into the fields of an OrderPhoneDocListAdapter.ViewHolder and
 * clears them again. When the holder's constructor calls ButterKnife.bind, bind runs: for each of
 * the eleven ids it looks the view up in the row and casts it to the field's declared type. unbind
 * sets the same eleven fields back to null.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class OrderPhoneDocListAdapter$ViewHolder$$ViewBinder<T extends OrderPhoneDocListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from the row, so
   * the layout the adapter inflates must contain every one of these ids. The phone_doc_plus_num
   * view is not bound here; the holder looks it up itself after binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
  }

  /**
   * Clears exactly the fields that bind filled, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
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
  }
}
