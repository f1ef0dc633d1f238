/*
 * Copies three views from a HospitalIntroduceActivity layout into the activity's fields by id in
 * bind, and sets the same three fields back to null in unbind. Each lookup goes through the
 * Finder, and the quoted text names the field in the error reported when a view is missing or has
 * the wrong type.
 */
package com.caldenex.askxywy.domain.search;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class HospitalIntroduceActivity$$ViewBinder<T extends HospitalIntroduceActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) finder.castView(view, R.id.title_text, "field 'title_text'");

    view = (View) finder.findRequiredView(source, R.id.introduce_tv, "field 'introduce_tv'");
    target.introduce_tv = (TextView) finder.castView(view, R.id.introduce_tv, "field 'introduce_tv'");

    view = (View) finder.findRequiredView(source, R.id.title_back, "field 'title_back'");
    target.title_back = (RelativeLayout) finder.castView(view, R.id.title_back, "field 'title_back'");
    
  }

  @Override
  public void unbind(T target) {
    target.title_text = null;
    target.introduce_tv = null;
    target.title_back = null;
  }
}
