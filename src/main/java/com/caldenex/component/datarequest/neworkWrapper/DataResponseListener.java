package com.caldenex.component.datarequest.neworkWrapper;

/**
 * The callback that the request builders take; it is answered like every ResponseCallback.
 */
public interface DataResponseListener extends ResponseCallback {
}
