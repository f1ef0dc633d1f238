/*
 * Removes a finished request's tag record only if the tag still maps to that same request, so a
 * newer request that reuses the tag keeps its entry.
 */
package app.network;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

final class RequestTagCleaner implements RequestQueue.RequestFinishedListener<ApiResponse> {
    @Override
    public void onRequestFinished(Request<ApiResponse> request) {
        Object tag = request.getTag();
        if (tag != null && RequestManager.tagToRequest.get(tag) == request) {
            RequestManager.tagToRequest.remove(tag);
        }
    }
}
