/*
 * Copies the views of an inflated layout into the view fields of a WebActivity, and later clears
 * them. bind looks up each view by id through the Finder and casts it to the type of its field.
 * unbind nulls the same ten fields, so the activity no longer holds the views after teardown.
 * WebActivity reaches these two methods through ButterKnife.bind in onCreate and
 * ButterKnife.unbind in onDestroy.
 */
package com.caldenex.askxywy.domain.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(final ButterKnife.Finder finder, T target, Object source) {
      // view is reused for every lookup. findRequiredView returns a plain View, and castView
      // narrows it to the field's type. The quoted field name is what the failure message reports
      // when the view is absent or has the wrong type.
      View view;
      view = (View) finder.findRequiredView(source, 2131231368, "field 'fragmentWebview'");
      target.fragmentWebview = (WebView) finder.castView(view, 2131231368, "field 'fragmentWebview'");
      view = (View) finder.findRequiredView(source, 2131232660, "field 'mClose'");
      target.mClose = (ImageButton) finder.castView(view, 2131232660, "field 'mClose'");
      view = (View) finder.findRequiredView(source, 2131232661, "field 'mBackPrevious'");
      target.mBackPrevious = (ImageButton) finder.castView(view, 2131232661, "field 'mBackPrevious'");
      view = (View) finder.findRequiredView(source, 2131232310, "field 'refreshBtn'");
      target.refreshBtn = (ImageButton) finder.castView(view, 2131232310, "field 'refreshBtn'");
      view = (View) finder.findRequiredView(source, 2131232311, "field 'refreshProgress'");
      target.refreshProgress = (RelativeLayout) finder.castView(view, 2131232311, "field 'refreshProgress'");
      view = (View) finder.findRequiredView(source, 2131232670, "field 'mTitleName'");
      target.mTitleName = (TextView) finder.castView(view, 2131232670, "field 'mTitleName'");
      view = (View) finder.findRequiredView(source, 2131232309, "field 'refreshL'");
      target.refreshL = (LinearLayout) finder.castView(view, 2131232309, "field 'refreshL'");
      view = (View) finder.findRequiredView(source, 2131231838, "field 'loadFailedView'");
      target.loadFailedView = (LinearLayout) finder.castView(view, 2131231838, "field 'loadFailedView'");
      view = (View) finder.findRequiredView(source, 2131232318, "field 'reload'");
      target.reload = (Button) finder.castView(view, 2131232318, "field 'reload'");
      view = (View) finder.findRequiredView(source, 2131232981, "field 'webPbar'");
      target.webPbar = (ProgressBar) finder.castView(view, 2131232981, "field 'webPbar'");
   }

   @Override
   public void unbind(T target) {
      // These are the same ten fields bind sets, in the same order. Any field added to bind must
      // also be cleared here, or the activity keeps a reference to that view.
      target.fragmentWebview = null;
      target.mClose = null;
      target.mBackPrevious = null;
      target.refreshBtn = null;
      target.refreshProgress = null;
      target.mTitleName = null;
      target.refreshL = null;
      target.loadFailedView = null;
      target.reload = null;
      target.webPbar = null;
   }
}
