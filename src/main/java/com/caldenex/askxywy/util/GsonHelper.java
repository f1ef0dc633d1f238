/*
 * Thin wrapper over Gson for JSON conversion, reached through an eagerly created singleton.
 * fromJson and toJson share one static Gson. toJsonMap and fromJsonToMap build a new Gson on each
 * call, and fromJsonToMap reads into Map<String, String> through StringMapTypeToken.
 */
package com.caldenex.askxywy.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

/**
 * json 解析
 *
 */

public final class GsonHelper {
    private static volatile GsonHelper INSTANCE = new GsonHelper();

    private GsonHelper() {

    }

    public static GsonHelper getInstance() {
        return INSTANCE;
    }

    private static Gson gson = new Gson();


    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> String toJsonMap(Map<String, T> map) {
        return new Gson().toJson(map);
    }

    public Map<String, String> fromJsonToMap(String json) {
        Gson gson =  new GsonBuilder().create();
        return gson.fromJson(json, new StringMapTypeToken(this).getType());
    }


}
