/*
 * Fills an AskAppendViewHolder's four fields from the views under the row view it is given, and
 * clears them again in unbind. The holder's constructor calls ButterKnife.bind(this, view), so
 * source here is that row view and every id must exist inside it.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.nis.captcha.R;

public class AskDetailActivity$AskAppendViewHolder$$ViewBinder<T extends com.caldenex.askxywy.domain.reward.activity.AskDetailActivity.AskAppendViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131232014, "field 'mName'");
    target.mName = (TextView) finder.castView(view, 2131232014, "field 'mName'");
    // mTime's id comes from the R constant while the other three ids are literals; a missing view
    // throws, naming the field.
    view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) finder.castView(view, R.id.time, "field 'mTime'");
    view = finder.findRequiredView(source, 2131231846, "field 'mLogo'");
    target.mLogo = (ImageView) finder.castView(view, 2131231846, "field 'mLogo'");
    view = finder.findRequiredView(source, 2131231093, "field 'mContent'");
    target.mContent = (TextView) finder.castView(view, 2131231093, "field 'mContent'");
  }

  /**
   * Nulls all four fields so the holder no longer references the row's views.
   */
  @Override
  public void unbind(T target) {
    target.mName = null;
    target.mTime = null;
    target.mLogo = null;
    target.mContent = null;
  }
}
