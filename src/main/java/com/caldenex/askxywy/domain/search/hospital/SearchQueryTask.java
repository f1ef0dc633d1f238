/*
 * Runnable that runs one hospital query and publishes the result. It builds a select over the
 * hospitals table from the given clause and turns each row into a hospitalEntity with its distance
 * from the reference point. It then sorts the shared list and signals the handler it was posted
 * to.
 */
package com.caldenex.askxywy.domain.search.hospital;

import android.database.Cursor;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.caldenex.askxywy.model.entity.hospitalEntityData;

import java.util.Collections;

class SearchQueryTask implements Runnable {
    final HospitalDbManager manager;
    final Handler handler;

    final String whereClause;

    SearchQueryTask(HospitalDbManager manager, String whereClause, Handler handler) {
        this.manager = manager;
        this.whereClause = whereClause;
        this.handler = handler;
    }

    @Override
    public void run() {
        String sql = "select * from hospitals ";
        // An empty or null clause selects every row.
        if (!TextUtils.isEmpty(whereClause)) {
            sql = "select * from hospitals " + " where " + whereClause;
        }
        Log.d("dev", sql);
        Cursor cursor = manager.database.rawQuery(sql, new String[]{});
        // Cleared only after rawQuery returns, so the previous result stays if the query throws.
        manager.hospitals.clear();
        while (cursor.moveToNext()) {
            hospitalEntityData.hospitalEntity hos = new hospitalEntityData.hospitalEntity();
            hos.setIs_yibao(cursor.getString(cursor.getColumnIndex(manager.isYibaoColumn)));
            hos.setCity(cursor.getString(cursor.getColumnIndex(manager.cityColumn)));
            hos.setCity_id(cursor.getString(cursor.getColumnIndex(manager.cityIdColumn)));
            hos.setLevel(cursor.getString(cursor.getColumnIndex(manager.levelColumn)));
            hos.setHospital(cursor.getString(cursor.getColumnIndex(manager.hospitalColumn)));
            hos.setProvince_id(cursor.getString(cursor.getColumnIndex(manager.provinceIdColumn)));
            hos.setType(cursor.getString(cursor.getColumnIndex(manager.typeColumn)));
            hos.setAddress(cursor.getString(cursor.getColumnIndex(manager.addressColumn)));
            hos.setId(cursor.getString(cursor.getColumnIndex(manager.idColumn)));
            hos.setProvince(cursor.getString(cursor.getColumnIndex(manager.provinceColumn)));
            hos.setLongitude(cursor.getString(cursor.getColumnIndex(manager.longitudeColumn)));
            hos.setLatitude(cursor.getString(cursor.getColumnIndex(manager.latitudeColumn)));
            // Distance is computed here, once per row, from the row's own latitude and longitude
            // strings; empty coordinates give 0.
            hos.setDistance(HospitalDbManager.getInstance().distanceMeters(hos.getLatitude(), hos.getLongitude()));
            manager.hospitals.add(hos);
        }
        cursor.close();
        // The order comes from hospitalEntity's own comparison, reversed.
        Collections.sort(manager.hospitals, Collections.<hospitalEntityData.hospitalEntity>reverseOrder());
        // Message 0 carries no data; SearchResultHandler reads HospitalDbManager.hospitals
        // directly.
        handler.sendEmptyMessage(0);
    }
}
