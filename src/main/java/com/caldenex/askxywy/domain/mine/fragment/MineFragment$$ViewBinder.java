/*
 * Copies views from an inflated layout into the view fields of a MineFragment, then clears them
 * again. bind looks up each view by its R.id through the ButterKnife Finder, treats every one as
 * required, and casts it to the field's declared type before assigning it. unbind sets the same
 * fields back to null. The fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind
 * in onDestroyView, so these fields hold views only between those two calls.
 */
package com.caldenex.askxywy.domain.mine.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

/**
 * The bound type T may be any subclass of MineFragment, because the binder only touches fields
 * declared on MineFragment. Those fields cannot be private, since they are assigned directly from
 * this class in the same package.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed to ButterKnife.bind, and finder resolves ids against it.
   * findRequiredView throws, with the description string in its message, when an id is missing
   * from the layout. castView throws the same way when the view found cannot be cast to the field
   * type. A layout change that removes or retypes one of these ids therefore fails binding
   * outright instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Assignments run top to bottom. If one lookup throws, the fields before it are already set
    // and the fields after it stay untouched.
    target.mSettings = finder.castView((View) finder.findRequiredView(source, R.id.settings, "field 'mSettings'"), R.id.settings, "field 'mSettings'");
    target.mNewVersion = finder.castView((View) finder.findRequiredView(source, R.id.new_version, "field 'mNewVersion'"), R.id.new_version, "field 'mNewVersion'");
    target.mMineHead = finder.castView((View) finder.findRequiredView(source, R.id.mine_head, "field 'mMineHead'"), R.id.mine_head, "field 'mMineHead'");
    target.mMinePhone = finder.castView((View) finder.findRequiredView(source, R.id.mine_phone, "field 'mMinePhone'"), R.id.mine_phone, "field 'mMinePhone'");
    target.mUserLayout = finder.castView((View) finder.findRequiredView(source, R.id.user_layout, "field 'mUserLayout'"), R.id.user_layout, "field 'mUserLayout'");
    target.mMineAsk = finder.castView((View) finder.findRequiredView(source, R.id.mine_ask, "field 'mMineAsk'"), R.id.mine_ask, "field 'mMineAsk'");
    target.mMineFocus = finder.castView((View) finder.findRequiredView(source, R.id.mine_focus, "field 'mMineFocus'"), R.id.mine_focus, "field 'mMineFocus'");
    target.mMineYyjh = finder.castView((View) finder.findRequiredView(source, R.id.mine_yyjh, "field 'mMineYyjh'"), R.id.mine_yyjh, "field 'mMineYyjh'");
    target.mMineTvNum1 = finder.castView((View) finder.findRequiredView(source, R.id.mine_tv_num1, "field 'mMineTvNum1'"), R.id.mine_tv_num1, "field 'mMineTvNum1'");
    target.mMineTvNum2 = finder.castView((View) finder.findRequiredView(source, R.id.mine_tv_num2, "field 'mMineTvNum2'"), R.id.mine_tv_num2, "field 'mMineTvNum2'");
    target.mMineTvNum3 = finder.castView((View) finder.findRequiredView(source, R.id.mine_tv_num3, "field 'mMineTvNum3'"), R.id.mine_tv_num3, "field 'mMineTvNum3'");
    target.mMineDhys = finder.castView((View) finder.findRequiredView(source, R.id.mine_dhys, "field 'mMineDhys'"), R.id.mine_dhys, "field 'mMineDhys'");
    target.mMineTvNum4 = finder.castView((View) finder.findRequiredView(source, R.id.mine_tv_num4, "field 'mMineTvNum4'"), R.id.mine_tv_num4, "field 'mMineTvNum4'");
    target.mMineJtys = finder.castView((View) finder.findRequiredView(source, R.id.mine_jtys, "field 'mMineJtys'"), R.id.mine_jtys, "field 'mMineJtys'");
    // Each jtys_item_* id gets its own field here. In the fragment only jtys_item_bottom and
    // jtys_item_bottom1 get a click listener; the others are only held as fields.
    target.mJtysItemCz = finder.castView((View) finder.findRequiredView(source, R.id.jtys_item_cz, "field 'mJtysItemCz'"), R.id.jtys_item_cz, "field 'mJtysItemCz'");
    target.mJtysItemHead = finder.castView((View) finder.findRequiredView(source, R.id.jtys_item_head, "field 'mJtysItemHead'"), R.id.jtys_item_head, "field 'mJtysItemHead'");
    target.mJtysItemName = finder.castView((View) finder.findRequiredView(source, R.id.jtys_item_name, "field 'mJtysItemName'"), R.id.jtys_item_name, "field 'mJtysItemName'");
    target.mJtysItemJb = finder.castView((View) finder.findRequiredView(source, R.id.jtys_item_jb, "field 'mJtysItemJb'"), R.id.jtys_item_jb, "field 'mJtysItemJb'");
    target.mJtysItemYy = finder.castView((View) finder.findRequiredView(source, R.id.jtys_item_yy, "field 'mJtysItemYy'"), R.id.jtys_item_yy, "field 'mJtysItemYy'");
    target.mJtysItemSc1 = finder.castView((View) finder.findRequiredView(source, R.id.jtys_item_sc1, "field 'mJtysItemSc1'"), R.id.jtys_item_sc1, "field 'mJtysItemSc1'");
    target.mJtysItemzs = finder.castView((View) finder.findRequiredView(source, R.id.jtys_item_zs, ""), R.id.jtys_item_zs, "");
    target.mJtysItemSc = finder.castView((View) finder.findRequiredView(source, R.id.jtys_item_sc, "field 'mJtysItemSc'"), R.id.jtys_item_sc, "field 'mJtysItemSc'");
    target.mJtysItemCzsj = finder.castView((View) finder.findRequiredView(source, R.id.jtys_item_czsj, "field 'mJtysItemCzsj'"), R.id.jtys_item_czsj, "field 'mJtysItemCzsj'");
    target.mJtysItemCzsjLl = finder.castView((View) finder.findRequiredView(source, R.id.jtys_item_czsj_ll, "field 'mJtysItemCzsjLl'"), R.id.jtys_item_czsj_ll, "field 'mJtysItemCzsjLl'");
    target.mJtysItemDhzx = finder.castView((View) finder.findRequiredView(source, R.id.jtys_item_dhzx, "field 'mJtysItemDhzx'"), R.id.jtys_item_dhzx, "field 'mJtysItemDhzx'");
    target.mJtysItemTwzx = finder.castView((View) finder.findRequiredView(source, R.id.jtys_item_twzx, "field 'mJtysItemTwzx'"), R.id.jtys_item_twzx, "field 'mJtysItemTwzx'");
    target.mJtysItemBottom = finder.castView((View) finder.findRequiredView(source, R.id.jtys_item_bottom, "field 'mJtysItemBottom'"), R.id.jtys_item_bottom, "field 'mJtysItemBottom'");
    target.mJtysItemBottom1 = finder.castView((View) finder.findRequiredView(source, R.id.jtys_item_bottom1, "field 'mJtysItemBottom1'"), R.id.jtys_item_bottom1, "field 'mJtysItemBottom1'");
    // The field name jtysLL does not follow its id, mine_jtys_ll. The description string uses the
    // field name, so a lookup error for this view names jtysLL.
    target.jtysLL = finder.castView((View) finder.findRequiredView(source, R.id.mine_jtys_ll, "field 'jtysLL'"), R.id.mine_jtys_ll, "field 'jtysLL'");
    target.mMineQzNum = finder.castView((View) finder.findRequiredView(source, R.id.mine_qz_num, "field 'mMineQzNum'"), R.id.mine_qz_num, "field 'mMineQzNum'");
    target.mMineQzrl = finder.castView((View) finder.findRequiredView(source, R.id.mine_qz_rl, "field 'mMineQzrl'"), R.id.mine_qz_rl, "field 'mMineQzrl'");
    target.myTools = finder.castView((View) finder.findRequiredView(source, R.id.my_tools, "field 'myTools'"), R.id.my_tools, "field 'myTools'");
    // The fragment shows and hides both red-icon views from RedPointManager state. Because lookup
    // is required, they must exist in the layout even while hidden.
    target.myQuestionRedIcon = finder.castView((View) finder.findRequiredView(source, R.id.my_question_redicon, "field 'myQuestionRedIcon'"), R.id.my_question_redicon, "field 'myQuestionRedIcon'");
    target.myCommuteRedIcon = finder.castView((View) finder.findRequiredView(source, R.id.my_commute_redicon, "field 'myCommuteRedIcon'"), R.id.my_commute_redicon, "field 'myCommuteRedIcon'");
    target.mineIntegralTv = finder.castView((View) finder.findRequiredView(source, R.id.mine_integral_tv, "field 'mineIntegralTv'"), R.id.mine_integral_tv, "field 'mineIntegralTv'");
    target.mineSignTv = finder.castView((View) finder.findRequiredView(source, R.id.mine_sign_tv, "field 'mineSignTv'"), R.id.mine_sign_tv, "field 'mineSignTv'");
    target.mineIntegralLl = finder.castView((View) finder.findRequiredView(source, R.id.mine_integral_ll, "field 'mineIntegralLl'"), R.id.mine_integral_ll, "field 'mineIntegralLl'");
    // healthMoney and saveLayout are declared as plain View, so the result of findRequiredView is
    // assigned without castView. Giving either field a narrower type would need a castView call
    // like the other lines.
    target.healthMoney = (View) finder.findRequiredView(source, R.id.health_money, "field 'healthMoney'");
    target.saveLayout = (View) finder.findRequiredView(source, R.id.save_layout, "field 'saveLayout'");
    target.healthMoneyTV = finder.castView((View) finder.findRequiredView(source, R.id.health_money_tv, "field 'healthMoneyTV'"), R.id.health_money_tv, "field 'healthMoneyTV'");
    target.mMineShowBenefitNumberLabel = finder.castView((View) finder.findRequiredView(source, R.id.mine_show_benefit_number_label, "field 'mMineShowBenefitNumberLabel'"), R.id.mine_show_benefit_number_label, "field 'mMineShowBenefitNumberLabel'");
    // mMinePatient and mMineMedicine are also plain View fields but still go through castView,
    // which cannot fail for View. The fragment looks up mine_patient and mine_medicine again with
    // findViewById in initViews to attach its click listener.
    target.mMinePatient = finder.castView((View) finder.findRequiredView(source, R.id.mine_patient, "field 'mMinePatient'"), R.id.mine_patient, "field 'mMinePatient'");
    target.mMineMedicine = finder.castView((View) finder.findRequiredView(source, R.id.mine_medicine, "field 'mMineMedicine'"), R.id.mine_medicine, "field 'mMineMedicine'");
  }

  /**
   * Nulls each field that bind assigned, in the same order, so the fragment stops holding the old
   * view hierarchy. A field added to bind needs a matching line here. Views the fragment finds by
   * itself, such as mQuesRedDot, are not cleared.
   */
  @Override public void unbind(T target) {
    target.mSettings = null;
    target.mNewVersion = null;
    target.mMineHead = null;
    target.mMinePhone = null;
    target.mUserLayout = null;
    target.mMineAsk = null;
    target.mMineFocus = null;
    target.mMineYyjh = null;
    target.mMineTvNum1 = null;
    target.mMineTvNum2 = null;
    target.mMineTvNum3 = null;
    target.mMineDhys = null;
    target.mMineTvNum4 = null;
    target.mMineJtys = null;
    target.mJtysItemCz = null;
    target.mJtysItemHead = null;
    target.mJtysItemName = null;
    target.mJtysItemJb = null;
    target.mJtysItemYy = null;
    target.mJtysItemSc1 = null;
    target.mJtysItemzs = null;
    target.mJtysItemSc = null;
    target.mJtysItemCzsj = null;
    target.mJtysItemCzsjLl = null;
    target.mJtysItemDhzx = null;
    target.mJtysItemTwzx = null;
    target.mJtysItemBottom = null;
    target.mJtysItemBottom1 = null;
    target.jtysLL = null;
    target.mMineQzNum = null;
    target.mMineQzrl = null;
    target.myTools = null;
    target.myQuestionRedIcon = null;
    target.myCommuteRedIcon = null;
    target.mineIntegralTv = null;
    target.mineSignTv = null;
    target.mineIntegralLl = null;
    target.healthMoney = null;
    target.saveLayout = null;
    target.healthMoneyTV = null;
    target.mMineShowBenefitNumberLabel = null;
    target.mMinePatient = null;
    target.mMineMedicine = null;
  }
}
