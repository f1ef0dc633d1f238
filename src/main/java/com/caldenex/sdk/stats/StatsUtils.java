/*
 * Static helpers for an event-statistics module. A shared MD5 digest turns strings into lowercase
 * hex. parseJsonToMap flattens a JSON object's top-level keys into string values. buildEventJson
 * assembles an event record from an id, a millisecond timestamp, a page name and up to ten
 * parameters. buildParamString encodes up to ten parameters as "{key=value" segments after
 * stripping the delimiter characters from each key and value.
 */
package com.caldenex.sdk.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class StatsUtils {
    /**
     * Assigned once by the static block and reused by every md5Hex call.
     */
    private static MessageDigest digest;

    static {
        try {
            // A lookup failure is only printed, which leaves digest null.
            digest = MessageDigest.getInstance("MD5");
        } catch (Exception exc) {
            System.out.println(exc.getMessage());
        }
    }

    static String getCurrentDateTime(){
        // A new formatter is made on each call; it uses the default time zone, 24-hour hours and
        // second precision.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        return dateFormat.format(now);
    }

    /**
     * Removes every ~, =, | and # from value; for example "a=b|c#d" becomes "abcd". A null value
     * throws at the first contains call.
     */
    public static String removeSeparators(String value){
        if (value.contains("~")){
            value = value.replace("~","");
        }
        if (value.contains("=")){
            value = value.replace("=","");
        }
        if (value.contains("|")){
            value = value.replace("|","");
        }
        if (value.contains("#")){
            value = value.replace("#","");
        }
        return value;
    }

    /**
     * Each top-level key maps to String.valueOf of its value, so nested objects and arrays become
     * their JSON text and a JSON null becomes "null". Text that does not parse is logged and
     * yields an empty map.
     */
    public static HashMap<String, String> parseJsonToMap(String json){
        HashMap<String, String> paramMap = new HashMap<String, String>();
        JSONObject parseObject = null;
        try {
            parseObject = new JSONObject(json);
            Iterator it = parseObject.keys();
            while (it.hasNext()) {
                String key = String.valueOf(it.next());
                paramMap.put(key, String.valueOf(parseObject.get(key)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramMap;
    }

    /**
     * Strips the same four characters as removeSeparators plus "{", the segment marker of
     * buildParamString; for example "x{y=1" becomes "xy1".
     */
    private static String cleanParamValue(String key_value) {
        if (key_value.contains("~")){
            key_value = key_value.replace("~","");
        }
        if (key_value.contains("|")){
            key_value = key_value.replace("|","");
        }
        if (key_value.contains("#")){
            key_value = key_value.replace("#","");
        }
        if (key_value.contains("=")){
            key_value = key_value.replace("=","");
        }
        if (key_value.contains("{")){
            key_value = key_value.replace("{","");
        }
        return key_value;
    }

    static JSONObject buildEventJson(Map<String, String> params, String eventId,SharedPreferences shared,Context mContext){
        JSONObject json = new JSONObject();
        StringBuilder dateTime = new StringBuilder();
        dateTime.append(System.currentTimeMillis());
        // Counts the parameters copied so that at most ten are added. When more are given, map
        // iteration order decides which ten are kept.
        int index = 0;
        String key;
        String value;
        try {
            json.put("eventid",eventId);
            json.put("datetime",dateTime.toString());
            json.put("sdkData_type", "ekv");
            String string = shared.getString("startPage", "");
            // A missing or empty startPage preference falls back to the class name of mContext.
            if (TextUtils.isEmpty(string)){
                string = mContext.getClass().getName();
            }else {
                string = shared.getString("startPage", "");
            }
            json.put("pageName", string);
            // Parameters go into the same object as the fixed fields, so a key such as "eventid"
            // or "pageName" overwrites the value put above.
            for (Map.Entry entry : params.entrySet()) {
                if (index >= 10)
                    break;
                key = entry.getKey().toString();
                value = entry.getValue().toString();
                json.put(key, value);
                index++;
            }
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws JSONException, so callers get null instead of a partial
        // object.
        return null;
    }

    /**
     * Each entry becomes "{" + key + "=" + value, with no closing marker. For example {a=1, b=x|y}
     * gives "{a=1{b=xy", in map iteration order. Cleaning "{" and "=" out of keys and values keeps
     * every segment splittable.
     */
    static String buildParamString(Map<String, String> params){
        StringBuilder paramStr = new StringBuilder();
        StringBuilder s = new StringBuilder();
        s.append(System.currentTimeMillis());
        int index = 0;
        String key;
        String value;
        for (Map.Entry entry : params.entrySet()) {
            if (index >= 10)
                break;
            key = cleanParamValue(entry.getKey().toString());
            value = cleanParamValue(entry.getValue().toString());
            paramStr.append("{");
            paramStr.append(key);
            paramStr.append("=");
            paramStr.append(value);
            index++;
        }
        return paramStr.toString();
    }

    /**
     * Hashes the bytes of text in the platform default charset and writes each digest byte as two
     * lowercase hex digits, so an MD5 result gives 32 characters.
     */
    static String md5Hex(String text) {
        byte[] bytes = digest.digest(text.getBytes());
        StringBuilder hex = new StringBuilder(40);
        for (int i = 0; i < bytes.length; i++) {
            // The mask turns the signed byte into 0..255; for example byte -1 becomes 255, which
            // is written as "ff".
            int j = 0xFF & bytes[i];
            // A zero high nibble means j is below 16, and toHexString gives only one digit there;
            // for example 0x0A is padded to "0a".
            if (j >> 4 == 0) {
                hex.append("0").append(Integer.toHexString(j));
            } else {
                hex.append(Integer.toHexString(j));
            }
        }
        return hex.toString();
    }
}
