package com.caldenex.oauth.service.network;

import java.util.HashMap;

/**
 * Parameters of an account request, built by chained with() calls. A null value adds nothing, so
 * a value that is not there is not sent.
 */
public class ApiParams extends HashMap<String, String> {

    public ApiParams with(String key, String value) {
        if (value != null) {
            put(key, value);
        }
        return this;
    }
}
