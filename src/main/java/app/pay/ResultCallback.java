package app.pay;

/**
 * The end of a payment or of a third-party authorisation: the method ("alipay", "wechat", ...)
 * with its result, or the method that failed or was cancelled.
 */
public interface ResultCallback {

    void onSuccess(String method, Object result);

    void onFailure(String method);
}
