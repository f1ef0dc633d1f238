/*
 * Fills a ViewHolder for one function tile: bind finds the logo and name views by id in source,
 * casts each to its field type and stores it, and unbind nulls both fields.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

public class AllFuctionsActivity$ViewHolder$$ViewBinder<T extends AllFuctionsActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131231846, "field 'mLogo'");
    target.mLogo = finder.castView(view, 2131231846, "field 'mLogo'");
    view = finder.findRequiredView(source, 2131232014, "field 'mName'");
    target.mName = finder.castView(view, 2131232014, "field 'mName'");
  }

  @Override public void unbind(T target) {
    target.mLogo = null;
    target.mName = null;
  }
}
