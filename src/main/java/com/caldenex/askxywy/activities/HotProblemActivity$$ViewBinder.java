/*
 * Generated ButterKnife binder for HotProblemActivity. bind looks up each of its nine @Bind views
 * by id in source and assigns it to the matching field, and unbind nulls the same fields. bind
 * needs the layout already set so that every required id can be found.
 */
package com.caldenex.askxywy.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

/**
 * The unchecked warnings come from castView, whose generic return type is inferred from each
 * target field.
 */
@SuppressWarnings("unchecked")
public class HotProblemActivity$$ViewBinder<T extends HotProblemActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if an id is missing. castView then converts
   * the view to the field type, naming the field when the view has a different type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadFailedImageview, "field 'loadFailedImageview'");
    target.loadFailedImageview = finder.castView(view, R.id.loadFailedImageview, "field 'loadFailedImageview'");
    view = finder.findRequiredView(source, R.id.load_failed_text, "field 'loadFailedText'");
    target.loadFailedText = finder.castView(view, R.id.load_failed_text, "field 'loadFailedText'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.load_failed_view, "field 'loadFailedView'");
    target.loadFailedView = finder.castView(view, R.id.load_failed_view, "field 'loadFailedView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.empty_hint, "field 'emptyHint'");
    target.emptyHint = finder.castView(view, R.id.empty_hint, "field 'emptyHint'");
  }

  /**
   * Reached through ButterKnife.unbind in the activity's onDestroy; afterwards the view fields are
   * null and must not be touched.
   */
  @Override public void unbind(T target) {
    target.loadFailedImageview = null;
    target.loadFailedText = null;
    target.reload = null;
    target.loadFailedView = null;
    target.swipeRefreshLayout = null;
    target.titleView = null;
    target.tv = null;
    target.listview = null;
    target.emptyHint = null;
  }
}
