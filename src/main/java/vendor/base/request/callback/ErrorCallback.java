package vendor.base.request.callback;

/**
 * Hears that a BaseRequest could not be sent.
 */
public interface ErrorCallback {

    void onError(int code, String message);
}
