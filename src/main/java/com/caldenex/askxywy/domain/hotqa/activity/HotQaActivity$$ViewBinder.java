/*
 * Binds HotQaActivity's annotated view fields and click methods to views found in a source object.
 * bind looks up each required view by resource id and casts it into the matching target field. It
 * also wires three debounced click listeners: channel_ll to goneChannel, the channel selector to
 * selectChannel and the back view to back. unbind sets the six view fields back to null.
 */
package com.caldenex.askxywy.domain.hotqa.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class HotQaActivity$$ViewBinder<T extends HotQaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so the
    // content view must be set before bind runs.
    view = finder.findRequiredView(source, 2131232586, "field 'mTabLayout'");
    target.mTabLayout = (TabLayout) finder.castView(view, 2131232586, "field 'mTabLayout'");
    view = finder.findRequiredView(source, 2131232971, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, 2131232971, "field 'viewpager'");
    view = finder.findRequiredView(source, 2131232622, "field 'text_title'");
    target.text_title = (TextView) finder.castView(view, 2131232622, "field 'text_title'");
    // One view serves as the channel_ll field and as the click target for goneChannel, so its
    // listener is attached after the cast.
    view = finder.findRequiredView(source, 2131231008, "field 'channel_ll' and method 'goneChannel'");
    target.channel_ll = (LinearLayout) finder.castView(view, 2131231008, "field 'channel_ll'");
    view.setOnClickListener(new GoneChannelClickListener(this, target));
    view = finder.findRequiredView(source, 2131231685, "field 'iv_channel_arrow'");
    target.iv_channel_arrow = (ImageView) finder.castView(view, 2131231685, "field 'iv_channel_arrow'");
    view = finder.findRequiredView(source, 2131231006, "field 'channel_gv'");
    target.channel_gv = (GridView) finder.castView(view, 2131231006, "field 'channel_gv'");
    // This view and the next are looked up only to attach listeners; no field keeps them.
    view = finder.findRequiredView(source, 2131230938, "method 'selectChannel'");
    view.setOnClickListener(new SelectChannelClickListener(this, target));
    view = finder.findRequiredView(source, 2131230970, "method 'back'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.viewpager = null;
    target.text_title = null;
    target.channel_ll = null;
    target.iv_channel_arrow = null;
    target.channel_gv = null;
  }
}
