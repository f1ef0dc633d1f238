/*
 * Fills the six view fields of a SearchActivity from its layout and clears them again; onCreate
 * binds before it calls init, so every field is set before init uses it.
 */
package com.caldenex.askxywy.domain.search.home;

import android.view.View;

import butterknife.ButterKnife;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up by its resource id as a required view and then cast to the field's
    // declared type; the quoted description names the field being bound.
    view = finder.findRequiredView(source, 2131232420, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, 2131232420, "field 'searchEdit'");
    view = finder.findRequiredView(source, 2131232417, "field 'searchClear'");
    target.searchClear = finder.castView(view, 2131232417, "field 'searchClear'");
    view = finder.findRequiredView(source, 2131232416, "field 'searchCancle'");
    target.searchCancle = finder.castView(view, 2131232416, "field 'searchCancle'");
    view = finder.findRequiredView(source, 2131232412, "field 'searchAutoView'");
    target.searchAutoView = finder.castView(view, 2131232412, "field 'searchAutoView'");
    view = finder.findRequiredView(source, 2131232425, "field 'searchHistoryClear'");
    target.searchHistoryClear = finder.castView(view, 2131232425, "field 'searchHistoryClear'");
    view = finder.findRequiredView(source, 2131232428, "field 'searchHistoryList'");
    target.searchHistoryList = finder.castView(view, 2131232428, "field 'searchHistoryList'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views, so no field may be used
    // after unbind.
    target.searchEdit = null;
    target.searchClear = null;
    target.searchCancle = null;
    target.searchAutoView = null;
    target.searchHistoryClear = null;
    target.searchHistoryList = null;
  }
}
