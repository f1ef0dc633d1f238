/*
 * Keeps one helper per process, built on the application context, and creates the table on first
 * open. query reads rows into StepRecord objects, and save upserts by date. Both methods are
 * synchronized on the single instance, so calls through it never overlap.
 */
package step.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import step.model.StepRecord;

/**
 * The daily step counts: one row per date in the table "step" (date, step_count).
 */
public class StepDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "step.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "step";

    private static StepDatabase instance;

    private StepDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized StepDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps no activity alive. Calls after the first one ignore
            // their context.
            instance = new StepDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The date is the primary key, so save's replace-on-conflict keeps one row per day.
        db.execSQL("CREATE TABLE " + TABLE + " (date TEXT PRIMARY KEY, step_count INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * The rows that match the selection, oldest date first; a column left out reads as empty or 0.
     */
    public synchronized List<StepRecord> query(String[] columns, String selection, String[] selectionArgs) {
        List<StepRecord> records = new ArrayList<StepRecord>();
        // The sort is on the date text, and yyyy-MM-dd text sorts in date order.
        Cursor cursor = getReadableDatabase().query(TABLE, columns, selection, selectionArgs, null, null, "date ASC");
        try {
            // A column left out of columns gives index -1, which the loop reads as "" or 0. Null
            // columns selects every column.
            int dateIndex = cursor.getColumnIndex("date");
            int countIndex = cursor.getColumnIndex("step_count");
            while (cursor.moveToNext()) {
                String date = dateIndex < 0 ? "" : cursor.getString(dateIndex);
                int count = countIndex < 0 ? 0 : cursor.getInt(countIndex);
                records.add(new StepRecord(date, count));
            }
        } finally {
            // The cursor is closed even when reading throws.
            cursor.close();
        }
        return records;
    }

    /**
     * Writes the day's count, replacing what that date held.
     */
    public synchronized void save(StepRecord record) {
        ContentValues values = new ContentValues();
        values.put("date", record.getDate());
        values.put("step_count", record.getStepCount());
        // A day stored at 300 steps and saved again at 450 ends up as one row reading 450.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
