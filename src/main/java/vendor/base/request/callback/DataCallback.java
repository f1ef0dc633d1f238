package vendor.base.request.callback;

/**
 * Hears the answer of a BaseRequest.
 */
public interface DataCallback<T> {

    void onResult(T result);
}
