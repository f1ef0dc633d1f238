/*
 * Each insertEvents call first finds a calendar (the first one the provider lists, or a newly
 * created local one) and then writes every event and its alert into it. Failures such as a missing
 * permission or a rejected insert are not thrown: they give -1 as the calendar id, or leave that
 * event's id out of the result. deleteEvent and deleteEvents take the stored text ids back and
 * delete each event by its id.
 */
package com.caldenex.askxywy.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.caldenex.askxywy.model.entity.CalendarsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Writes medicine reminders into the phone's calendar and removes them again. Each event repeats
 * daily and has an alarm at its start; the event ids come back as text, to be stored with the
 * reminder. Needs the calendar permissions, which the screens ask for first.
 */
public class CalendarHelper {

    static final String ACCOUNT_NAME = "askxywy";
    static final String CALENDAR_NAME = "服药提醒";

    protected final Context context;

    public CalendarHelper(Context context) {
        // The application context is kept so that the helper never holds on to the Activity that
        // created it.
        this.context = context.getApplicationContext();
    }

    /**
     * Inserts one event per bean, repeated daily for repeatCount days (a count below 2 gives a
     * single event). Returns the new event ids; empty when there is no calendar to write to.
     */
    public List<String> insertEvents(List<CalendarsBean> events, String repeatCount) {
        List<String> ids = new ArrayList<String>();
        // A result of -1 means the calendar could not be read or created, for example without
        // calendar permission, and then nothing is written.
        long calendarId = findOrCreateCalendar();
        if (calendarId < 0 || events == null) {
            return ids;
        }
        // A null or non-numeric repeatCount makes parseInt throw NumberFormatException, so it
        // falls back to 1 and a single event.
        int count = 1;
        try {
            count = Integer.parseInt(repeatCount);
        } catch (NumberFormatException e) {
            count = 1;
        }
        ContentResolver resolver = context.getContentResolver();
        for (CalendarsBean bean : events) {
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            values.put(CalendarContract.Events.TITLE, bean.getTitle());
            values.put(CalendarContract.Events.DESCRIPTION, bean.getDescription());
            values.put(CalendarContract.Events.DTSTART, bean.getStartDate_long());
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            values.put(CalendarContract.Events.HAS_ALARM, 1);
            // Repeating events in the calendar provider take a DURATION and an RRULE in place of
            // DTEND. Example: start 08:00 and end 08:30 give 1800000 ms, which divided by 1000
            // gives "P1800S", and a count of 7 gives "FREQ=DAILY;COUNT=7", seven daily
            // occurrences.
            if (count > 1) {
                long duration = (bean.getEndDate_long() - bean.getStartDate_long()) / 1000L;
                values.put(CalendarContract.Events.DURATION, "P" + duration + "S");
                values.put(CalendarContract.Events.RRULE, "FREQ=DAILY;COUNT=" + count);
            } else {
                values.put(CalendarContract.Events.DTEND, bean.getEndDate_long());
            }
            Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
            // A rejected insert is skipped, so the returned list can be shorter than events.
            if (uri == null) {
                continue;
            }
            long eventId = ContentUris.parseId(uri);
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
            // Zero minutes puts the alert at the event's start time.
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            ids.add(String.valueOf(eventId));
        }
        return ids;
    }

    public void deleteEvents(List<String> eventIds) {
        if (eventIds == null) {
            return;
        }
        for (String id : eventIds) {
            deleteEvent(id);
        }
    }

    /**
     * Ids that are empty or not numbers are left alone.
     */
    public void deleteEvent(String eventId) {
        if (eventId == null) {
            return;
        }
        try {
            // Surrounding spaces are trimmed, so " 42 " still deletes event 42.
            long id = Long.parseLong(eventId.trim());
            context.getContentResolver().delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), null, null);
        } catch (NumberFormatException e) {
            // nothing was stored under this id
        }
    }

    /**
     * The first calendar on the phone; when there is none, a local one of the app's own.
     */
    private long findOrCreateCalendar() {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID}, null, null, null);
            // No filter or sort order is given, so the calendar used is whichever row the provider
            // returns first. A null or empty result falls through to creating one.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (SecurityException e) {
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The provider accepts a new calendar only from a sync-adapter caller that names the
        // account, so the URI carries CALLER_IS_SYNCADAPTER with the same account name and local
        // type as the values.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        try {
            Uri created = resolver.insert(uri, values);
            return created == null ? -1 : ContentUris.parseId(created);
        } catch (SecurityException e) {
            return -1;
        }
    }
}
