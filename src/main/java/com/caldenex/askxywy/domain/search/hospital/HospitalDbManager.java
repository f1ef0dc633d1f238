/*
 * Holds the single shared handle to a bundled SQLite hospital database, together with the result
 * list of the latest query. The first getInstance call opens the database, first copying
 * hospitals.db out of the app assets when the file is missing or the copy flag in preferences is
 * unset. queryHospitals posts a SearchQueryTask to the caller's handler. That task refills
 * hospitals, computing each row's distance with distanceMeters, and SearchResultHandler later
 * reads the same list.
 */
package com.caldenex.askxywy.domain.search.hospital;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.util.SpUtils;
import com.caldenex.askxywy.model.entity.hospitalEntityData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import static java.lang.Math.PI;
import static java.lang.Math.asin;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

/**
 * 数据库管理类
 */
public class HospitalDbManager {

    /**
     * These are the hospitals table's column names. FilterChangeListener uses them to build where
     * clauses and SearchQueryTask uses them to read cursor columns, so they must match the bundled
     * database.
     */
    public String isYibaoColumn = "is_yibao";
    public String cityColumn = "city";
    public String cityIdColumn = "city_id";
    public String hospitalColumn = "hospital";
    public String levelColumn = "level";
    public String longitudeColumn = "longitude";
    public String latitudeColumn = "latitude";
    public String provinceIdColumn = "province_id";
    public String typeColumn = "htype";
    public String addressColumn = "address";
    public String idColumn = "id";
    public String provinceColumn = "province";
    private final String databaseName = "hospitals.db";
    /**
     * Fixed reference point from which distanceMeters measures every distance.
     */
    private double defaultLatitude = 39.915168;
    private double defaultLongitude = 116.403875;
    private String currentCity;
    private static double earthRadiusKm = 6378.137;
    private  String logTag ="NearbyHospitalManager";

    /**
     * Shared result list, cleared and refilled by each SearchQueryTask run and read by
     * SearchResultHandler.
     */
    public ArrayList<hospitalEntityData.hospitalEntity> hospitals = new ArrayList<>();

    SQLiteDatabase database;
    static HospitalDbManager instance;

    /**
     * Static, and set by FilterChangeListener on each tab change.
     */
    public static String sortMode ="1";
    //1 是综合排序  2 是距离排序
    public static String comprehensiveSort ="1";
    public static String distanceSort ="2";

    private HospitalDbManager() {
        ensureDatabase();
    }

    private void ensureDatabase() {
        if (database == null) {
            database = openDatabase();
        }
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public SQLiteDatabase openDatabase() {

        File f = XywyApp.getAppContext().getDatabasePath(databaseName);
        // The preference stored under logTag marks a finished copy. copyDatabase writes it only
        // after every byte is written, so a copy that throws leaves it unset and the next open
        // copies again. A failed copy is only printed, and the open still goes ahead.
        if (!f.exists() || TextUtils.isEmpty((String) SpUtils.getPref(logTag, ""))) {
            try {
                Log.d("devdev", "copy");
                copyDatabase(f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ApiRequestRunner(this, XywyApp.getAppContext(), databaseName, null, 1).getWritableDatabase();
    }

    /**
     * Synchronized lazy singleton. The constructor opens the database and may copy it, so the
     * first call does file I/O.
     */
    public static synchronized HospitalDbManager getInstance() {
        if (instance == null) {
            instance = new HospitalDbManager();
        }
        return instance;
    }


    /**
     * Haversine great-circle distance from the reference point, in metres, truncated by intValue;
     * either coordinate empty gives 0. Example: a point exactly one degree north gives a =
     * 0.0174533 and b = 0, so 2·asin(sin(a/2)) = a, and a × 6378137 m ≈ 111319. A non-numeric
     * string makes Double.valueOf throw.
     */
    public int distanceMeters(String Latitude, String longitude) {
        if (TextUtils.isEmpty(Latitude) || TextUtils.isEmpty(longitude)) {
            return 0;
        }
        Double latitude = Double.valueOf(Latitude);
        Double longitudeDou = Double.valueOf(longitude);
        double a, b;

        a = toRadians(Double.valueOf(latitude)) - toRadians(Double.valueOf(defaultLatitude));
        b = toRadians(Double.valueOf(longitudeDou)) - toRadians(defaultLongitude);

        return Double.valueOf(2 * asin(sqrt(
                pow(sin(a / 2.0), 2.0) + cos(toRadians(latitude))
                        * cos(toRadians(Double.valueOf(defaultLatitude)))
                        * pow(sin(b / 2.0), 2.0))) * earthRadiusKm * 1000
        ).intValue();

    }


    /**
     * The query runs on the handler's thread rather than the caller's. The result arrives through
     * hospitals plus an empty message 0 on the same handler.
     */
    public void queryHospitals(String whereClause, Handler handler) {
        handler.post(new SearchQueryTask(this, whereClause, handler));
    }

    private void copyDatabase(File file) throws IOException {
        InputStream inputStream = XywyApp.getAppContext().getAssets().open(this.databaseName);
        FileOutputStream outputStream = new FileOutputStream(file);
        // Copies in 5 KB chunks until read reports the end of the stream.
        byte[] buffer = new byte[5 * 1024];
        int length;
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }
        outputStream.flush();
        outputStream.close();
        inputStream.close();
        SpUtils.putPref(logTag, logTag);
    }

    /**
     * Converts degrees to radians, e.g. 180 gives PI.
     */
    private static double toRadians(double degrees) {

        return (degrees * PI) / 180.0;

    }

}
