/*
 * Forwards clicks to ConditionsChoiceListView1.searchTab() through ButterKnife's
 * DebouncingOnClickListener, which drops a further click that arrives before the current one has
 * finished dispatching.
 */
package com.caldenex.askxywy.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchTabClickListener extends DebouncingOnClickListener {
    final ConditionsChoiceListView1$$ViewBinder viewBinder;
    final ConditionsChoiceListView1 target;

    SearchTabClickListener(ConditionsChoiceListView1$$ViewBinder binder, ConditionsChoiceListView1 target) {
        this.viewBinder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.searchTab();
    }
}
