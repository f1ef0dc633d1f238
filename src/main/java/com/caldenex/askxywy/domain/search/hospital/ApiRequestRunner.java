package com.caldenex.askxywy.domain.search.hospital;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the hospital database that HospitalDbManager copies from the app's assets. When there was
 * no copy to open, it makes the empty hospitals table with the manager's columns, so a search
 * finds nothing rather than failing.
 */
class ApiRequestRunner extends SQLiteOpenHelper {
    final HospitalDbManager manager;

    ApiRequestRunner(HospitalDbManager manager, Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.manager = manager;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS hospitals ("
                + manager.idColumn + " TEXT, "
                + manager.hospitalColumn + " TEXT, "
                + manager.levelColumn + " TEXT, "
                + manager.typeColumn + " TEXT, "
                + manager.isYibaoColumn + " TEXT, "
                + manager.provinceIdColumn + " TEXT, "
                + manager.provinceColumn + " TEXT, "
                + manager.cityIdColumn + " TEXT, "
                + manager.cityColumn + " TEXT, "
                + manager.addressColumn + " TEXT, "
                + manager.longitudeColumn + " TEXT, "
                + manager.latitudeColumn + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
