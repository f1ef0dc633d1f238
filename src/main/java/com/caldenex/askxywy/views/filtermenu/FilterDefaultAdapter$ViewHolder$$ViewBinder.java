/*
 * Implements ButterKnife's ViewBinder for FilterDefaultAdapter.ViewHolder. bind looks up the
 * required view with id text in the source and casts it into mText, and unbind clears that field.
 */
package com.caldenex.askxywy.views.filtermenu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.nis.captcha.R;

public class FilterDefaultAdapter$ViewHolder$$ViewBinder<T extends FilterDefaultAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
  }

  @Override public void unbind(T target) {
    target.mText = null;
  }
}
