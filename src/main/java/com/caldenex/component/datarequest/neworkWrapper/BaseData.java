package com.caldenex.component.datarequest.neworkWrapper;

import java.io.Serializable;

/**
 * One parsed response as the callbacks get it: the server's code and message, the body (the raw
 * text, or the object of the requested response type), the request's tag, the "total" count of
 * paged answers, and whether it came from the cache.
 */
public class BaseData implements Serializable {

    private int code;

    private String msg;

    private Object data;

    private String tag;

    private int total;

    private boolean intermediate;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isIntermediate() {
        return intermediate;
    }

    public void setIntermediate(boolean intermediate) {
        this.intermediate = intermediate;
    }
}
