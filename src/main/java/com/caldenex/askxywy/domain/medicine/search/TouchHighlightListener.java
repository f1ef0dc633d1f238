/*
 * Gives a result row touch feedback and opens the drug's detail screen on release, reaching the
 * presenter through the adapter's activity.
 */
package com.caldenex.askxywy.domain.medicine.search;

import android.view.MotionEvent;
import android.view.View;

import com.caldenex.askxywy.medicine.model.MedicineItem;
import com.caldenex.askxywy.widget.RoundRectDrawable;

class TouchHighlightListener implements View.OnTouchListener
{
    final MedicineSearchResultActivity.ResultAdapter callback;
    final MedicineSearchResultActivity.ResultViewHolder item;
    final MedicineItem resultItem;

    TouchHighlightListener(MedicineSearchResultActivity.ResultAdapter callback, MedicineSearchResultActivity.ResultViewHolder item, MedicineItem resultItem)
    {
        this.callback = callback;
        this.item = item;
        this.resultItem = resultItem;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Down repaints the row with a light grey rounded fill; up or cancel restores white.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            RoundRectDrawable d = new RoundRectDrawable(item.rowView);
            d.setFillColor("#fafafa");
            v.setBackground(d);
        }
        else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)
        {
            RoundRectDrawable d = new RoundRectDrawable(item.rowView);
            d.setFillColor("#ffffff");
            v.setBackground(d);
        }

        // Only ACTION_UP opens details, so a cancelled gesture restores the colour without
        // navigating.
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            callback.activity.presenter.openMedicineInfo(resultItem.getId(), resultItem.getName());
        }

        // Returning true consumes every event, so this listener keeps receiving the later move, up
        // and cancel events of the gesture.
        return true;
    }
}
