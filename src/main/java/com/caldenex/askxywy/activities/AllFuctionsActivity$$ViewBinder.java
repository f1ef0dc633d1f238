/*
 * Connects an AllFuctionsActivity to its layout views. bind looks up each required view in source
 * by numeric id, casts it to the type of the matching field and stores it on the target. unbind
 * sets the same seventeen fields back to null. bind therefore has to run after the layout that
 * holds these ids is in place, and after unbind the activity keeps no reference to any of these
 * views.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

public class AllFuctionsActivity$$ViewBinder<T extends AllFuctionsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds the view and fails with an error quoting the field text if the
   * id is absent. It then casts the view to the declared field type. The text argument only labels
   * those errors.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131230726, "field 'mMineContainer'");
    target.mMineContainer = finder.castView(view, 2131230726, "field 'mMineContainer'");
    view = finder.findRequiredView(source, 2131231201, "field 'mDocContainer'");
    target.mDocContainer = finder.castView(view, 2131231201, "field 'mDocContainer'");
    view = finder.findRequiredView(source, 2131231373, "field 'mFunctionContainer'");
    target.mFunctionContainer = finder.castView(view, 2131231373, "field 'mFunctionContainer'");
    view = finder.findRequiredView(source, 2131232691, "field 'mTitlebarTimedPromotions'");
    target.mTitlebarTimedPromotions = finder.castView(view, 2131232691, "field 'mTitlebarTimedPromotions'");
    view = finder.findRequiredView(source, 2131232556, "field 'mStepCount'");
    target.mStepCount = finder.castView(view, 2131232556, "field 'mStepCount'");
    view = finder.findRequiredView(source, 2131230976, "field 'mCaloriesCount'");
    target.mCaloriesCount = finder.castView(view, 2131230976, "field 'mCaloriesCount'");
    view = finder.findRequiredView(source, 2131231998, "field 'mMovementDistance'");
    target.mMovementDistance = finder.castView(view, 2131231998, "field 'mMovementDistance'");
    view = finder.findRequiredView(source, 2131232327, "field 'mRemindName'");
    target.mRemindName = finder.castView(view, 2131232327, "field 'mRemindName'");
    view = finder.findRequiredView(source, 2131232321, "field 'mRemindDrugName'");
    target.mRemindDrugName = finder.castView(view, 2131232321, "field 'mRemindDrugName'");
    view = finder.findRequiredView(source, 2131232322, "field 'mRemindDrugTime'");
    target.mRemindDrugTime = finder.castView(view, 2131232322, "field 'mRemindDrugTime'");
    view = finder.findRequiredView(source, 2131232320, "field 'mRemindDrugLl'");
    target.mRemindDrugLl = finder.castView(view, 2131232320, "field 'mRemindDrugLl'");
    view = finder.findRequiredView(source, 2131232319, "field 'mRemindDrugAdd'");
    target.mRemindDrugAdd = finder.castView(view, 2131232319, "field 'mRemindDrugAdd'");
    view = finder.findRequiredView(source, 2131231272, "field 'mEightWaterDelete'");
    target.mEightWaterDelete = finder.castView(view, 2131231272, "field 'mEightWaterDelete'");
    view = finder.findRequiredView(source, 2131231270, "field 'mEightWaterAdd'");
    target.mEightWaterAdd = finder.castView(view, 2131231270, "field 'mEightWaterAdd'");
    view = finder.findRequiredView(source, 2131231273, "field 'mEightWaterNumber'");
    target.mEightWaterNumber = finder.castView(view, 2131231273, "field 'mEightWaterNumber'");
    view = finder.findRequiredView(source, 2131231271, "field 'mEightWaterCup'");
    target.mEightWaterCup = finder.castView(view, 2131231271, "field 'mEightWaterCup'");
    // mStepContainer is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, 2131232555, "field 'mStepContainer'");
    target.mStepContainer = view;
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields that bind set, so the target holds no views once it is unbound.
    target.mMineContainer = null;
    target.mDocContainer = null;
    target.mFunctionContainer = null;
    target.mTitlebarTimedPromotions = null;
    target.mStepCount = null;
    target.mCaloriesCount = null;
    target.mMovementDistance = null;
    target.mRemindName = null;
    target.mRemindDrugName = null;
    target.mRemindDrugTime = null;
    target.mRemindDrugLl = null;
    target.mRemindDrugAdd = null;
    target.mEightWaterDelete = null;
    target.mEightWaterAdd = null;
    target.mEightWaterNumber = null;
    target.mEightWaterCup = null;
    target.mStepContainer = null;
  }
}
