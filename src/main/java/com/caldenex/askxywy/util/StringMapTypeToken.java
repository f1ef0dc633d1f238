/*
 * TypeToken subclass that fixes the type Map<String, String> for Gson's fromJson; the stored
 * helper is not read here.
 */
package com.caldenex.askxywy.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

// 用于获取 Map<String, String> 的泛型类型
class StringMapTypeToken extends TypeToken<Map<String, String>> {
    StringMapTypeToken(GsonHelper helper) {
        this.helper = helper;
    }

    final GsonHelper helper;
}
