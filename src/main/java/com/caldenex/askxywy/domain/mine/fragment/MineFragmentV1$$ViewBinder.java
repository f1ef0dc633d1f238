/*
 * Connects MineFragmentV1's package-visible view fields to the views of its inflated layout, and
 * releases them again. ButterKnife.bind on the fragment leads to bind here. bind looks up each id
 * in the source view and assigns the cast result to the matching field. ButterKnife.unbind leads
 * to unbind, which nulls the same sixteen fields. The two methods must list the same fields so
 * that every reference set here is also cleared.
 */
package com.caldenex.askxywy.domain.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

/**
 * T is bounded by MineFragmentV1, so bind can assign the target's fields directly. This works only
 * because those fields are package-private and this class is in the same package.
 */
public class MineFragmentV1$$ViewBinder<T extends MineFragmentV1> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fetches the view by id from source, then castView
   * casts it to the field's declared type. The quoted text names the field in the error either
   * step raises.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so the inflated layout must
    // contain every id listed in this method.
    view = finder.findRequiredView(source, R.id.mine_head, "field 'mMineHead'");
    // castView fails if the view under this id is not the field's type. For example, mine_head
    // must be an ImageView here.
    target.mMineHead = finder.castView(view, R.id.mine_head, "field 'mMineHead'");
    view = finder.findRequiredView(source, R.id.mine_phone, "field 'mMinePhone'");
    target.mMinePhone = finder.castView(view, R.id.mine_phone, "field 'mMinePhone'");
    view = finder.findRequiredView(source, R.id.mine_ask, "field 'mMineAsk'");
    target.mMineAsk = finder.castView(view, R.id.mine_ask, "field 'mMineAsk'");
    view = finder.findRequiredView(source, R.id.mine_yyjh, "field 'mMineYyjh'");
    target.mMineYyjh = finder.castView(view, R.id.mine_yyjh, "field 'mMineYyjh'");
    view = finder.findRequiredView(source, R.id.mine_dhys, "field 'mMineDhys'");
    target.mMineDhys = finder.castView(view, R.id.mine_dhys, "field 'mMineDhys'");
    view = finder.findRequiredView(source, R.id.mine_jtys, "field 'mMineJtys'");
    target.mMineJtys = finder.castView(view, R.id.mine_jtys, "field 'mMineJtys'");
    view = finder.findRequiredView(source, R.id.mine_integral_tv, "field 'mineIntegralTv'");
    target.mineIntegralTv = finder.castView(view, R.id.mine_integral_tv, "field 'mineIntegralTv'");
    view = finder.findRequiredView(source, R.id.mine_sign_tv, "field 'mineSignTv'");
    target.mineSignTv = finder.castView(view, R.id.mine_sign_tv, "field 'mineSignTv'");
    view = finder.findRequiredView(source, R.id.mine_integral_ll, "field 'mineIntegralLl'");
    target.mineIntegralLl = finder.castView(view, R.id.mine_integral_ll, "field 'mineIntegralLl'");
    view = finder.findRequiredView(source, R.id.mine_patient, "field 'mMinePatient'");
    target.mMinePatient = finder.castView(view, R.id.mine_patient, "field 'mMinePatient'");
    view = finder.findRequiredView(source, R.id.mine_medicine, "field 'mMineMedicine'");
    target.mMineMedicine = finder.castView(view, R.id.mine_medicine, "field 'mMineMedicine'");
    view = finder.findRequiredView(source, R.id.yywz_order_collect, "field 'yywz_order_collect'");
    target.yywz_order_collect = finder.castView(view, R.id.yywz_order_collect, "field 'yywz_order_collect'");
    view = finder.findRequiredView(source, R.id.prescription_order_subscibe, "field 'prescription_order_subscibe'");
    target.prescription_order_subscibe = finder.castView(view, R.id.prescription_order_subscibe, "field 'prescription_order_subscibe'");
    view = finder.findRequiredView(source, R.id.yywz_order_num, "field 'yywz_order_num'");
    target.yywz_order_num = finder.castView(view, R.id.yywz_order_num, "field 'yywz_order_num'");
    view = finder.findRequiredView(source, R.id.prescription_order_num, "field 'prescription_order_num'");
    target.prescription_order_num = finder.castView(view, R.id.prescription_order_num, "field 'prescription_order_num'");
    view = finder.findRequiredView(source, R.id.yywz_ll, "");
    target.yywz_ll = finder.castView(view, R.id.yywz_ll, "");
  }

  /**
   * The fragment calls this through ButterKnife.unbind in onDestroyView. Clearing each field stops
   * the fragment from holding views after its view hierarchy is gone.
   */
  @Override public void unbind(T target) {
    target.mMineHead = null;
    target.mMinePhone = null;
    target.mMineAsk = null;
    target.mMineYyjh = null;
    target.mMineDhys = null;
    target.mMineJtys = null;
    target.mineIntegralTv = null;
    target.mineSignTv = null;
    target.mineIntegralLl = null;
    target.mMinePatient = null;
    target.mMineMedicine = null;
    target.yywz_order_collect = null;
    target.prescription_order_subscibe = null;
    target.yywz_order_num = null;
    target.prescription_order_num = null;
    target.yywz_ll = null;
  }
}
