package app.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * org.json helpers that never throw: parseObject gives null for null text and an empty object for
 * text that is no JSON object; the getters give null or 0 for a null object or a missing key.
 */
public final class JsonUtil {

    public static JSONObject parseObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static JSONObject getObject(JSONObject object, String key) {
        return object == null ? null : object.optJSONObject(key);
    }

    public static int getInt(JSONObject object, String key) {
        return object == null ? 0 : object.optInt(key, 0);
    }
}
