/*
 * Wires HotQaFragment's views for ButterKnife. bind finds each required view by id in the source,
 * casts it into the matching field and attaches click listeners; unbind clears the fields. The
 * quoted descriptions name the field or method in the error raised when a required view is missing
 * from the layout.
 */
package com.caldenex.askxywy.domain.hotqa.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.caldenex.askxywy.R;

public class HotQaFragment$$ViewBinder<T extends HotQaFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTabLayout = finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'"), R.id.tabs, "field 'mTabLayout'");
        target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
        target.text_title = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'text_title'"), R.id.text_title, "field 'text_title'");
        View view;
        // channel_ll is both a field and a click target, so one lookup supplies the field and
        // receives the close listener.
        view = finder.findRequiredView(source, R.id.channel_ll, "field 'channel_ll' and method 'goneChannel'");
        target.channel_ll = finder.castView(view, R.id.channel_ll, "field 'channel_ll'");
        view.setOnClickListener(new ChannelCloseListener(this,target));
        target.iv_channel_arrow = finder.castView((View) finder.findRequiredView(source, R.id.iv_channel_arrow, "field 'iv_channel_arrow'"), R.id.iv_channel_arrow, "field 'iv_channel_arrow'");
        target.channel_gv = finder.castView((View) finder.findRequiredView(source, R.id.channel_gv, "field 'channel_gv'"), R.id.channel_gv, "field 'channel_gv'");
        // channel_sl has no field. Only its debounced listener is attached, and that listener
        // reaches selectChannel.
        view = finder.findRequiredView(source, R.id.channel_sl, "method 'selectChannel'");
        view.setOnClickListener(new ChannelToggleListener(this,target));
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared; the listeners stay set on the views.
        target.mTabLayout = null;
        target.viewpager = null;
        target.text_title = null;
        target.channel_ll = null;
        target.iv_channel_arrow = null;
        target.channel_gv = null;
    }
}
