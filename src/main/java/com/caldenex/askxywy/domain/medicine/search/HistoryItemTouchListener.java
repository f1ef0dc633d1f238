/*
 * Touch handler for a history row. It gives the row a light grey background while pressed and
 * restores white on release or cancel. On release it also runs a search for the row's keyword
 * through the presenter.
 */
package com.caldenex.askxywy.domain.medicine.search;

import android.view.MotionEvent;
import android.view.View;

import com.caldenex.askxywy.widget.RoundRectDrawable;

class HistoryItemTouchListener implements View.OnTouchListener {

    final MedicineSearchActivity.SearchHistoryAdapter adapter;
    final String keyword;

    HistoryItemTouchListener(MedicineSearchActivity.SearchHistoryAdapter adapter, String keyword) {
        this.adapter = adapter;
        this.keyword = keyword;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            RoundRectDrawable roundRectDrawable = new RoundRectDrawable(v);
            roundRectDrawable.setFillColor("#fafafa");
            v.setBackground(roundRectDrawable);
        }else if (event.getAction() == MotionEvent.ACTION_CANCEL ||
                event.getAction() == MotionEvent.ACTION_UP) {
            RoundRectDrawable roundRectDrawable = new RoundRectDrawable(v);
            roundRectDrawable.setFillColor("#ffffff");
            v.setBackground(roundRectDrawable);
        }

        // Only ACTION_UP searches, so a cancelled gesture restores the background without starting
        // a search.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (keyword != null) {
                adapter.activity.presenter.search(keyword);
            }
        }

        // Returning true consumes every event, so the row receives the whole gesture, including
        // the UP that triggers the search.
        return true;
    }
}
