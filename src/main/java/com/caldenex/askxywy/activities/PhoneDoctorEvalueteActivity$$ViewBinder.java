/*
 * Connects PhoneDoctorEvalueteActivity's title text, left text, back image and evaluation list to
 * views looked up by resource id in the source, then clears them on unbind. Each lookup is
 * required, so bind fails if any of the four views is missing from the layout, and unbind drops
 * all four references.
 */
package com.caldenex.askxywy.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PhoneDoctorEvalueteActivity$$ViewBinder<T extends PhoneDoctorEvalueteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232622, "field 'textTitle'");
    target.textTitle = finder.castView(view, 2131232622, "field 'textTitle'");
    view = finder.findRequiredView(source, 2131232837, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, 2131232837, "field 'tvLeft'");
    view = finder.findRequiredView(source, 2131230970, "field 'buttonBackward'");
    target.buttonBackward = finder.castView(view, 2131230970, "field 'buttonBackward'");
    view = finder.findRequiredView(source, 2131232387, "field 'rvEvaluete'");
    target.rvEvaluete = finder.castView(view, 2131232387, "field 'rvEvaluete'");
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.tvLeft = null;
    target.buttonBackward = null;
    target.rvEvaluete = null;
  }
}
