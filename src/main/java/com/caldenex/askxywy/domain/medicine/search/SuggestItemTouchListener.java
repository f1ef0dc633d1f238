/*
 * Touch handler for a suggestion row. Pressing gives the row a grey background and a highlight
 * text colour, and release or cancel restores white and dark text. Release also records an
 * analytics event and searches the row's word through the presenter.
 */
package com.caldenex.askxywy.domain.medicine.search;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.widget.RoundRectDrawable;

class SuggestItemTouchListener implements View.OnTouchListener {

    final MedicineSearchActivity.SuggestViewHolder viewHolder;
    final MedicineSearchActivity.SuggestAdapter adapter;
    final String keyword;

    SuggestItemTouchListener(MedicineSearchActivity.SuggestAdapter adapter, MedicineSearchActivity.SuggestViewHolder viewHolder, String keyword) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.keyword = keyword;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            RoundRectDrawable roundRectDrawable = new RoundRectDrawable(v);
            roundRectDrawable.setFillColor("#fafafa");
            v.setBackground(roundRectDrawable);

            viewHolder.titleView.setTextColor(Color.parseColor("#00c8aa"));
        }else if (event.getAction() == MotionEvent.ACTION_CANCEL ||
                event.getAction() == MotionEvent.ACTION_UP) {
            RoundRectDrawable roundRectDrawable = new RoundRectDrawable(v);
            roundRectDrawable.setFillColor("#ffffff");
            v.setBackground(roundRectDrawable);

            viewHolder.titleView.setTextColor(Color.parseColor("#333333"));
        }

        // Only ACTION_UP searches, so a cancelled gesture such as a scroll restores the colours
        // without searching.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            AnalyticsHelper.trackEvent(adapter.activity, "b_ypzs_search_lxc_1");
            adapter.activity.presenter.search(keyword);
        }

        // Returning true claims the whole gesture, so the UP event reaches this listener.
        return true;
    }
}
