package com.caldenex.oauth.service.network;

import java.util.HashMap;

/**
 * Parameters of an account request, built by chained with() calls.
 */
public class ApiParams extends HashMap<String, String> {

    public ApiParams with(String key, String value) {
        put(key, value);
        return this;
    }
}
