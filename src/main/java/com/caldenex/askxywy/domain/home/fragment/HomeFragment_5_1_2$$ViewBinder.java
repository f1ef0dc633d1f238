/*
 * Connects HomeFragment_5_1_2's four @Bind fields to their views. bind looks up each id in source
 * through the ButterKnife Finder and casts the result into the matching target field. unbind sets
 * the same four fields back to null, so the fragment holds no view references afterwards.
 */
package com.caldenex.askxywy.domain.home.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.views.NoMenuEditText;

public class HomeFragment_5_1_2$$ViewBinder<T extends HomeFragment_5_1_2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so all four
    // ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.query, "field 'query'");
    target.query = finder.castView(view, R.id.query, "field 'query'");
    view = finder.findRequiredView(source, R.id.searchClear, "field 'searchClear'");
    target.searchClear = finder.castView(view, R.id.searchClear, "field 'searchClear'");
    view = finder.findRequiredView(source, R.id.captureLayout, "field 'captureLayout'");
    target.captureLayout = finder.castView(view, R.id.captureLayout, "field 'captureLayout'");
  }

  @Override
  public void unbind(T target) {
    target.icon = null;
    target.query = null;
    target.searchClear = null;
    target.captureLayout = null;
  }
}
