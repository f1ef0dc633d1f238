/*
 * Receives each parsed BaseData result, invoked by ResponseDeliveryTask on the main thread.
 */
package com.caldenex.component.datarequest.neworkWrapper;

public interface ResponseCallback {

    abstract void onResponse(final BaseData data);
}
