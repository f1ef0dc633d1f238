// Stand-in for the xUtils library (com.lidroid.xutils), which no registry serves: the download that app.update uses.
package com.lidroid.xutils.http;

/**
 * Stand-in for xUtils' ResponseInfo (the xUtils library is not served): the status of a finished
 * download and its result, the file written.
 */
public final class ResponseInfo<T> {

    public final int statusCode;

    public final T result;

    public ResponseInfo(int statusCode, T result) {
        this.statusCode = statusCode;
        this.result = result;
    }
}
