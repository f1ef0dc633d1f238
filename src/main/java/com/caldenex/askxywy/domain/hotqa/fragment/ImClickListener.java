/*
 * Forwards a click to QAFragment.ImClick(); the butterknife base class drops rapid repeat taps
 * before doClick runs.
 */
package com.caldenex.askxywy.domain.hotqa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImClickListener extends  DebouncingOnClickListener {

    final QAFragment$$ViewBinder binder;

    final QAFragment fragment;

    ImClickListener(QAFragment$$ViewBinder binder, QAFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View view) {
        fragment.ImClick();
    }
}
