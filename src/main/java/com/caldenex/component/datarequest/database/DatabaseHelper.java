/*
 * Creates one table per registered ContentModel class, and sends each insert, delete, update and
 * query to the table named by a fresh instance of the given class. newModel builds that instance
 * by reflection on every call, so a class that cannot be instantiated is logged and treated like a
 * null class. The transaction methods forward to the writable database and must run as begin, then
 * optionally setTransactionSuccessful, then end.
 */
package com.caldenex.component.datarequest.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The provider's SQLite database, named after its authority, holding one table per registered
 * ContentModel class. A call with a null model class (a URI that names no registered model) does
 * nothing and returns 0, -1 or null.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Never null: a null list passed to the constructor becomes an empty one, so onCreate and
     * onUpgrade then create no tables.
     */
    private final List<Class<? extends ContentModel>> tableClasses;

    public DatabaseHelper(Context context, String name, int version, List<Class<? extends ContentModel>> tableClasses) {
        super(context, name, null, version);
        this.tableClasses = tableClasses != null ? tableClasses : new ArrayList<Class<? extends ContentModel>>();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A model that fails to instantiate is skipped, so only its table is missing and the other
        // tables are still created.
        for (Class<? extends ContentModel> tableClass : tableClasses) {
            ContentModel model = newModel(tableClass);
            if (model != null) {
                db.execSQL(model.getCreateSql());
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every registered table and then recreates it, so all stored
        // rows are lost.
        for (Class<? extends ContentModel> tableClass : tableClasses) {
            ContentModel model = newModel(tableClass);
            if (model != null) {
                db.execSQL(model.getDropSql());
            }
        }
        onCreate(db);
    }

    public void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    /**
     * If setTransactionSuccessful was not called since beginTransaction, ending the transaction
     * rolls back every change made inside it.
     */
    public void endTransaction() {
        getWritableDatabase().endTransaction();
    }

    public long insert(Class<ContentModel> tableClass, ContentValues values) {
        ContentModel model = newModel(tableClass);
        if (model == null) {
            return -1;
        }
        // SQLiteDatabase.insert also returns -1 when the insert itself fails, so -1 does not tell
        // a missing model apart from a failed write.
        return getWritableDatabase().insert(model.getTableName(), null, values);
    }

    /**
     * Inserts the row under the given row id, replacing a row that has it.
     */
    public long insert(Class<ContentModel> tableClass, ContentValues values, int id) {
        ContentModel model = newModel(tableClass);
        if (model == null) {
            return -1;
        }
        // The values are copied so that the caller's ContentValues does not gain a rowid entry.
        // With CONFLICT_REPLACE, an insert with id 5 deletes any existing row whose rowid is 5 and
        // writes the new row under that rowid.
        ContentValues withId = new ContentValues(values);
        withId.put("rowid", id);
        return getWritableDatabase().insertWithOnConflict(model.getTableName(), null, withId,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int delete(Class<ContentModel> tableClass, String where, String[] whereArgs) {
        ContentModel model = newModel(tableClass);
        if (model == null) {
            return 0;
        }
        return getWritableDatabase().delete(model.getTableName(), where, whereArgs);
    }

    public int update(Class<ContentModel> tableClass, ContentValues values, String where, String[] whereArgs) {
        ContentModel model = newModel(tableClass);
        if (model == null) {
            return 0;
        }
        return getWritableDatabase().update(model.getTableName(), values, where, whereArgs);
    }

    public Cursor query(Class<ContentModel> tableClass, String[] projection, String where, String[] whereArgs, String sortOrder) {
        ContentModel model = newModel(tableClass);
        if (model == null) {
            return null;
        }
        // Grouping and having are passed as null, so only the projection, where clause and sort
        // order shape the result; the caller owns the returned cursor and must close it.
        return getReadableDatabase().query(model.getTableName(), projection, where, whereArgs, null, null, sortOrder);
    }

    private static ContentModel newModel(Class<? extends ContentModel> tableClass) {
        if (tableClass == null) {
            return null;
        }
        try {
            // newInstance fails for abstract classes and for classes without an accessible
            // no-argument constructor; such failures end up in the catch below and give null.
            return tableClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
