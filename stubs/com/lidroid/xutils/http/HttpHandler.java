// Stand-in for the xUtils library (com.lidroid.xutils), which no registry serves: the download that app.update uses.
package com.lidroid.xutils.http;

/**
 * Stand-in for xUtils' HttpHandler (the xUtils library is not served): the handle of a running
 * download. After cancel() no more bytes are written and no more callbacks come.
 */
public class HttpHandler<T> {

    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
