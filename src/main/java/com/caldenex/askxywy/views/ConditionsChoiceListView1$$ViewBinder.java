/*
 * Connects a ConditionsChoiceListView1 to the views of its inflated layout and sends taps on three
 * views to its back, titleBack and searchTab methods. bind must run before the target uses any
 * bound field. unbind clears those fields again but leaves the click listeners on the views.
 */
package com.caldenex.askxywy.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caldenex.askxywy.R;

public class ConditionsChoiceListView1$$ViewBinder<T extends ConditionsChoiceListView1> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup searches source for the id and fails with the quoted description if the view is
   * absent. castView then converts the view to the field's declared type. The description strings
   * are used only in those error messages.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mMainLV = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'mMainLV'"), R.id.listview, "field 'mMainLV'");
    target.mFirstLeftLV = finder.castView((View) finder.findRequiredView(source, R.id.lv_left, "field 'mFirstLeftLV'"), R.id.lv_left, "field 'mFirstLeftLV'");
    target.mFirstRightLV = finder.castView((View) finder.findRequiredView(source, R.id.lv_right, "field 'mFirstRightLV'"), R.id.lv_right, "field 'mFirstRightLV'");
    target.mChoicLayout = finder.castView((View) finder.findRequiredView(source, R.id.choice_layout, "field 'mChoicLayout'"), R.id.choice_layout, "field 'mChoicLayout'");
    target.mLoadFailedText = finder.castView((View) finder.findRequiredView(source, R.id.onclick_huo_btn, "field 'mLoadFailedText'"), R.id.onclick_huo_btn, "field 'mLoadFailedText'");
    target.mLoadFailedTextSecond = finder.castView((View) finder.findRequiredView(source, R.id.load_failed_tv2, "field 'mLoadFailedTextSecond'"), R.id.load_failed_tv2, "field 'mLoadFailedTextSecond'");
    target.mLoadFailedView = finder.castView((View) finder.findRequiredView(source, R.id.load_failed_ll, "field 'mLoadFailedView'"), R.id.load_failed_ll, "field 'mLoadFailedView'");
    target.tabContainer = finder.castView((View) finder.findRequiredView(source, R.id.tabContainer, "field 'tabContainer'"), R.id.tabContainer, "field 'tabContainer'");
    target.tab_title = finder.castView((View) finder.findRequiredView(source, R.id.tab_title, "field 'tab_title'"), R.id.tab_title, "field 'tab_title'");
    // One variable is reused for the three clickable lookups. Only the back button is also stored
    // in a field; title_back and tab_title_back are looked up only to attach listeners.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back_im' and method 'back'");
    target.back_im = finder.castView(view, R.id.back, "field 'back_im'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches target.back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "method 'titleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.titleBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tab_title_back, "method 'searchTab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.searchTab();
      }
    });
  }

  /**
   * Only the ten stored fields are reset to null; the listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mMainLV = null;
    target.mFirstLeftLV = null;
    target.mFirstRightLV = null;
    target.mChoicLayout = null;
    target.mLoadFailedText = null;
    target.mLoadFailedTextSecond = null;
    target.mLoadFailedView = null;
    target.tabContainer = null;
    target.tab_title = null;
    target.back_im = null;
  }
}
