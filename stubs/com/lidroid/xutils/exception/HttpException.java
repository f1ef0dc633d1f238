// Stand-in for the xUtils library (com.lidroid.xutils), which no registry serves: the download that app.update uses.
package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils' HttpException (the xUtils library is not served): a failed download with
 * the HTTP status it got, or 0 when no answer came.
 */
public class HttpException extends Exception {

    private final int exceptionCode;

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause);
        this.exceptionCode = 0;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
