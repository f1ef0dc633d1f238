package lib.core.base.data.json;

import org.json.JSONObject;

/**
 * The org.json helpers that the app's response handlers call, under the names they use; like
 * app.util.JsonUtil they never throw, and the getters give null for a null object or a missing
 * key.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    public static JSONObject parse(String json) {
        return app.util.JsonUtil.parseObject(json);
    }

    public static JSONObject toJSONObject(String json) {
        return parse(json);
    }

    public static JSONObject toJsonObject(String json) {
        return parse(json);
    }

    public static JSONObject getObject(JSONObject object, String key) {
        return app.util.JsonUtil.getObject(object, key);
    }

    public static JSONObject getJSONObject(JSONObject object, String key) {
        return getObject(object, key);
    }

    public static JSONObject getJsonObject(JSONObject object, String key) {
        return getObject(object, key);
    }

    /**
     * The value under key as text, or null when the object is null or has no such key.
     */
    public static String getString(JSONObject object, String key) {
        if (object == null || key == null || !object.has(key) || object.isNull(key)) {
            return null;
        }
        return object.optString(key, null);
    }
}
