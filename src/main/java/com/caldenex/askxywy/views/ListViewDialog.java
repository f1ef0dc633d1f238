package com.caldenex.askxywy.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.caldenex.askxywy.model.entity.BookingEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker dialog listing a doctor's schedule slots by title. It shows itself as soon as it is
 * made, at the bottom of the screen and as wide as the display; a picked slot goes to the
 * listener and closes the dialog, and backing out tells the listener cancel().
 */
public class ListViewDialog extends Dialog {

    /**
     * Told which slot was picked, or that the picker was closed without one. Callers name the
     * pick hook onItemSelected or onScheduleSelected; either is called.
     */
    public interface ListItemSelectListener {
        default void onItemSelected(BookingEntity.DataEntity.ScheduleEntity.RdtimeEntity entity) {
            onScheduleSelected(entity);
        }

        default void onScheduleSelected(BookingEntity.DataEntity.ScheduleEntity.RdtimeEntity entity) {
        }

        void cancel();
    }

    final ListItemSelectListener listener;
    final List<BookingEntity.DataEntity.ScheduleEntity.RdtimeEntity> slots = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ListViewDialog(Context context, ListItemSelectListener listener, WindowManager windowManager, List list) {
        super(context);
        this.listener = listener;
        if (list != null) {
            slots.addAll(list);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        List<String> titles = new ArrayList<>();
        for (BookingEntity.DataEntity.ScheduleEntity.RdtimeEntity slot : slots) {
            titles.add(slot.getTitle());
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new ListViewDialogItemClickListener(this));
        setContentView(listView);
        setOnCancelListener(new ListViewDialogCancelListener(this));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = windowManager.getDefaultDisplay().getWidth();
            window.setAttributes(params);
        }
        show();
    }
}
