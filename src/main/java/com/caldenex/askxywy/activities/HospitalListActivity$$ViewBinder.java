/*
 * Binds eleven views from the hospital list layout into the matching fields of a
 * HospitalListActivity and clears them again. bind looks up each id in source through the finder,
 * requires it to exist and casts it to the field's declared type. unbind nulls the same eleven
 * fields so the activity drops its view references.
 */
package com.caldenex.askxywy.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class HospitalListActivity$$ViewBinder<T extends HospitalListActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls fetches a required view by id, then casts it to the target field's type.
   * The quoted description names the field in the error raised when the id is missing from the
   * layout or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.tab_container, "field 'tabContainer'");
    target.tabContainer = finder.castView(view, R.id.tab_container, "field 'tabContainer'");
    view = finder.findRequiredView(source, R.id.main_lv, "field 'mainLV'");
    target.mainLV = finder.castView(view, R.id.main_lv, "field 'mainLV'");
    view = finder.findRequiredView(source, R.id.load_failed_view, "field 'load_failed_view'");
    target.load_failed_view = finder.castView(view, R.id.load_failed_view, "field 'load_failed_view'");
    view = finder.findRequiredView(source, R.id.choicLayout, "field 'choicLayout'");
    target.choicLayout = finder.castView(view, R.id.choicLayout, "field 'choicLayout'");
    view = finder.findRequiredView(source, R.id.first_left_lv, "field 'firstLeftLV'");
    target.firstLeftLV = finder.castView(view, R.id.first_left_lv, "field 'firstLeftLV'");
    view = finder.findRequiredView(source, R.id.first_right_lv, "field 'firstRightLV'");
    target.firstRightLV = finder.castView(view, R.id.first_right_lv, "field 'firstRightLV'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.load_failed_text, "field 'load_failed_text'");
    target.load_failed_text = finder.castView(view, R.id.load_failed_text, "field 'load_failed_text'");
    view = finder.findRequiredView(source, R.id.load_failed_text_second, "field 'load_failed_text_second'");
    target.load_failed_text_second = finder.castView(view, R.id.load_failed_text_second, "field 'load_failed_text_second'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'title_back'");
    target.title_back = finder.castView(view, R.id.title_back, "field 'title_back'");
  }

  /**
   * unbind must clear exactly the fields bind sets, so a field added to or removed from bind needs
   * the same change here.
   */
  @Override public void unbind(T target) {
    target.search = null;
    target.tabContainer = null;
    target.mainLV = null;
    target.load_failed_view = null;
    target.choicLayout = null;
    target.firstLeftLV = null;
    target.firstRightLV = null;
    target.title_text = null;
    target.load_failed_text = null;
    target.load_failed_text_second = null;
    target.title_back = null;
  }
}
