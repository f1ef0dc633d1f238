/*
 * Base for custom tables routed by BaseContentProvider. getPaths lists the URI paths to register,
 * and each operation receives the first path segment as table name plus the provider's
 * DatabaseHelper. Operations that are not overridden do nothing and return 0, or null for query.
 */
package com.caldenex.component.datarequest.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

public abstract class ContentTable {

    public abstract List<String> getPaths();

    public int update(String tableName, ContentValues values, String where, String[] whereArgs, DatabaseHelper dbHelper) {
        return 0;
    }

    public int delete(String tableName, String where, String[] whereArgs, DatabaseHelper dbHelper) {
        return 0;
    }

    public long insert(String tableName, ContentValues values, DatabaseHelper dbHelper) {
        return 0;
    }

    public Cursor query(String tableName, String[] projection, String where, String[] whereArgs, String sortOrder, DatabaseHelper dbHelper) {
        return null;
    }
}
