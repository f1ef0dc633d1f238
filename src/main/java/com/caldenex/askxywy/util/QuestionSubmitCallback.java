package com.caldenex.askxywy.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the text out of one speech recognition result: the first candidate word of each entry
 * of "ws", joined.
 */
public final class QuestionSubmitCallback {

    private QuestionSubmitCallback() {
    }

    /**
     * For example {"sn":1,"ws":[{"cw":[{"w":"你"}]},{"cw":[{"w":"好"}]}]} gives "你好"; text that
     * is not such JSON gives "".
     */
    public static String parseResult(String json) {
        StringBuilder text = new StringBuilder();
        if (json == null) {
            return "";
        }
        try {
            JSONArray words = new JSONObject(json).optJSONArray("ws");
            if (words == null) {
                return "";
            }
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).optJSONArray("cw");
                if (candidates != null && candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).optString("w"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
