/*
 * Generated ButterKnife binder that fills the @Bind fields of HotDocListActivityV3 from its layout
 * and clears them again. bind must run after the content view is set, because each lookup searches
 * the view hierarchy of source. unbind nulls the same eleven fields so the activity drops its view
 * references.
 */
package com.caldenex.askxywy.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.views.MyLoadMoreListView;

/**
 * Suppresses the unchecked warnings from the generic castView calls, whose result type is inferred
 * from each target field.
 */
@SuppressWarnings("unchecked")
public class HotDocListActivityV3$$ViewBinder<T extends HotDocListActivityV3> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView locates the view by id and fails with the quoted
   * field description if it is absent. castView then converts it to the field's declared type,
   * again naming the field if the type does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup.
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.tab_container, "field 'tabContainer'");
    target.tabContainer = finder.castView(view, R.id.tab_container, "field 'tabContainer'");
    view = finder.findRequiredView(source, R.id.lv_main, "field 'mainLV'");
    target.mainLV = finder.castView(view, R.id.lv_main, "field 'mainLV'");
    view = finder.findRequiredView(source, R.id.load_failed_view, "field 'load_failed_view'");
    target.load_failed_view = finder.castView(view, R.id.load_failed_view, "field 'load_failed_view'");
    view = finder.findRequiredView(source, R.id.choic_layout, "field 'choicLayout'");
    target.choicLayout = finder.castView(view, R.id.choic_layout, "field 'choicLayout'");
    view = finder.findRequiredView(source, R.id.lv_left_first, "field 'firstLeftLV'");
    target.firstLeftLV = finder.castView(view, R.id.lv_left_first, "field 'firstLeftLV'");
    view = finder.findRequiredView(source, R.id.lv_right_first, "field 'firstRightLV'");
    target.firstRightLV = finder.castView(view, R.id.lv_right_first, "field 'firstRightLV'");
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
   * Nulls every field that bind set, in the same order; after this the activity's view fields must
   * not be used.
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
