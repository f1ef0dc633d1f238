package com.caldenex.askxywy.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.model.entity.OnlineConsultationResultModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Keeps the last answer of a screen as JSON in the app's preferences, so that the screen can show
 * it before the server answers again.
 */
public final class ModelCache {

    static final String PREFS_NAME = "model_cache";
    static final String KEY_ONLINE_CONSULTATION = "CACHE_KEY_ONLINE_CONSULTATION";

    private ModelCache() {
    }

    public static void saveModel(Context context, String key, Object model) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        if (model == null) {
            editor.remove(key);
        } else {
            editor.putString(key, new Gson().toJson(model));
        }
        editor.apply();
    }

    /**
     * The model saved under key, or null when there is none or it no longer reads as type.
     */
    public static <T> T getModel(Context context, String key, Class<T> type) {
        String json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static void saveOnlineConsultation(OnlineConsultationResultModel model) {
        saveModel(XywyApp.getAppContext(), KEY_ONLINE_CONSULTATION, model);
    }

    public static OnlineConsultationResultModel getOnlineConsultation() {
        return getModel(XywyApp.getAppContext(), KEY_ONLINE_CONSULTATION, OnlineConsultationResultModel.class);
    }
}
