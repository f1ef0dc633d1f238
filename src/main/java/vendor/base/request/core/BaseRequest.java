package vendor.base.request.core;

import vendor.base.request.callback.DataCallback;
import vendor.base.request.callback.ErrorCallback;
import vendor.base.request.context.RequestContext;

/**
 * A request object: execute sends it, and the subclass hands the answer to notifyResult, which
 * passes it on unchecked to the data callback. Without a context it is not sent and the error
 * callback hears so.
 */
public abstract class BaseRequest {

    public static final int ERROR_NO_CONTEXT = -1;

    protected final RequestContext requestContext;
    protected final ErrorCallback errorCallback;
    protected final DataCallback successCallback;

    public BaseRequest(RequestContext requestContext, ErrorCallback errorCallback, DataCallback successCallback) {
        this.requestContext = requestContext;
        this.errorCallback = errorCallback;
        this.successCallback = successCallback;
    }

    public abstract void execute();

    public abstract void onCancel();

    public void start() {
        if (requestContext == null || requestContext.getContext() == null) {
            if (errorCallback != null) {
                errorCallback.onError(ERROR_NO_CONTEXT, "no context");
            }
            return;
        }
        execute();
    }

    public void send() {
        start();
    }

    @SuppressWarnings("unchecked")
    protected void notifyResult(Object result) {
        if (successCallback != null) {
            successCallback.onResult(result);
        }
    }
}
