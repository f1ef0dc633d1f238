/*
 * Butter Knife binder for TimedPromotionsActivity. bind looks up the title view and the drop-down
 * menu by id in the source and assigns them to the target's fields. findRequiredView reports the
 * quoted field name if an id is not found. unbind nulls both fields so the activity stops
 * referencing those views.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.views.filtermenu.DropDownMenu;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

public class TimedPromotionsActivity$$ViewBinder<T extends com.caldenex.askxywy.activities.TimedPromotionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTitle = (TitleViewWithBack) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_light, "field 'mTitle'"), R.id.tv_title_light, "field 'mTitle'");
    target.mFilterMenu = (DropDownMenu) finder.castView((View) finder.findRequiredView(source, R.id.dropDownMenu, "field 'mFilterMenu'"), R.id.dropDownMenu, "field 'mFilterMenu'");
  }

  @Override
  public void unbind(T target) {
    // Called through ButterKnife.unbind in the activity's onDestroy; mTitle and mFilterMenu must
    // not be used after this.
    target.mTitle = null;
    target.mFilterMenu = null;
  }
}
