package com.caldenex.askxywy.util;

import android.content.Context;

import com.caldenex.askxywy.model.entity.CalendarsBean;
import com.caldenex.askxywy.utils.CalendarHelper;

import java.util.List;

/**
 * The reminder list's calendar helper: it adds a reminder's events and, when a reminder is
 * switched off or deleted, removes the events stored with it (one id, or several).
 */
public class ReminderHelper extends CalendarHelper {

    public ReminderHelper(Context context) {
        super(context);
    }

    public List<String> addCalendarEvents(List<CalendarsBean> events, String repeatCount) {
        return insertEvents(events, repeatCount);
    }

    public void scheduleOne(String eventId) {
        deleteEvent(eventId);
    }

    public void scheduleAll(List<String> eventIds) {
        deleteEvents(eventIds);
    }
}
