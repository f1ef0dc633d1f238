/*
 * Fills the view fields of FamilyDocListAdapter.ViewHolder from a row layout and clears them
 * again, as ButterKnife's ViewBinder interface requires. ButterKnife.bind, called from the
 * ViewHolder constructor, finds this class by the holder's class name plus $$ViewBinder and calls
 * bind with the row view as source. The holder's fields are package-visible, which lets this class
 * assign them directly.
 */
package com.caldenex.askxywy.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class FamilyDocListAdapter$ViewHolder$$ViewBinder<T extends FamilyDocListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each of the 17 fields, findRequiredView looks the id up under source and fails if no view
   * is found, naming the quoted field in its message. castView then casts the view to the field's
   * declared type, so a view of another type fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231214, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, 2131231214, "field 'mHeadImg'");
    view = finder.findRequiredView(source, 2131232509, "field 'mSignFamilyCount'");
    target.mSignFamilyCount = finder.castView(view, 2131232509, "field 'mSignFamilyCount'");
    view = finder.findRequiredView(source, 2131231210, "field 'mDocNasme'");
    target.mDocNasme = finder.castView(view, 2131231210, "field 'mDocNasme'");
    view = finder.findRequiredView(source, 2131231212, "field 'mDocTitle'");
    target.mDocTitle = finder.castView(view, 2131231212, "field 'mDocTitle'");
    view = finder.findRequiredView(source, 2131231202, "field 'mDocDepartment'");
    target.mDocDepartment = finder.castView(view, 2131231202, "field 'mDocDepartment'");
    view = finder.findRequiredView(source, 2131231497, "field 'mHospitalLevel'");
    target.mHospitalLevel = finder.castView(view, 2131231497, "field 'mHospitalLevel'");
    view = finder.findRequiredView(source, 2131231498, "field 'mHospitalName'");
    target.mHospitalName = finder.castView(view, 2131231498, "field 'mHospitalName'");
    view = finder.findRequiredView(source, 2131231379, "field 'mGoodAt'");
    target.mGoodAt = finder.castView(view, 2131231379, "field 'mGoodAt'");
    view = finder.findRequiredView(source, 2131231727, "field 'mZhekouImg'");
    target.mZhekouImg = finder.castView(view, 2131231727, "field 'mZhekouImg'");
    view = finder.findRequiredView(source, 2131231724, "field 'mZhekouBaozhou'");
    target.mZhekouBaozhou = finder.castView(view, 2131231724, "field 'mZhekouBaozhou'");
    view = finder.findRequiredView(source, 2131231726, "field 'mBaozhouYuanjia'");
    target.mBaozhouYuanjia = finder.castView(view, 2131231726, "field 'mBaozhouYuanjia'");
    view = finder.findRequiredView(source, 2131231725, "field 'mXianmian'");
    target.mXianmian = finder.castView(view, 2131231725, "field 'mXianmian'");
    // The target fields fix the types expected here: mOnlineLayout must be a LinearLayout and
    // mBuyNowLayout a TextView.
    view = finder.findRequiredView(source, 2131232094, "field 'mOnlineLayout'");
    target.mOnlineLayout = finder.castView(view, 2131232094, "field 'mOnlineLayout'");
    view = finder.findRequiredView(source, 2131230975, "field 'mBuyNowLayout'");
    target.mBuyNowLayout = finder.castView(view, 2131230975, "field 'mBuyNowLayout'");
    view = finder.findRequiredView(source, 2131231221, "field 'mMingxing'");
    target.mMingxing = finder.castView(view, 2131231221, "field 'mMingxing'");
    view = finder.findRequiredView(source, 2131232397, "field 'mScore'");
    target.mScore = finder.castView(view, 2131232397, "field 'mScore'");
    view = finder.findRequiredView(source, 2131232398, "field 'mScoreEnd'");
    target.mScoreEnd = finder.castView(view, 2131232398, "field 'mScoreEnd'");
  }

  /**
   * Sets all 17 view fields back to null so the holder no longer refers to the row's views; bind
   * must run again before the holder is used.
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
    target.mZhekouImg = null;
    target.mZhekouBaozhou = null;
    target.mBaozhouYuanjia = null;
    target.mXianmian = null;
    target.mOnlineLayout = null;
    target.mBuyNowLayout = null;
    target.mMingxing = null;
    target.mScore = null;
    target.mScoreEnd = null;
  }
}
