/*
 * Wraps a response whose data is one String, parsed by callers if numeric.
 */
package com.caldenex.askxywy.model.entity;

public class FreeCount1877Entity {
    private String data;

    public String getData() {
        return data;
    }
}
