/*
 * Reacts to list events from the news tab item fragment. A load start triggers the fragment's
 * refresh action, a load end records an analytics event for three category tags, and an item
 * action deletes the row. For a logged-out user the row is removed locally at once; for a
 * logged-in user a delete request is sent, and its reply is handled by DeleteResponseHandler and
 * DeleteResultCallback.
 */
package com.caldenex.askxywy.domain.news.news;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.module.ResultCallback;
import com.caldenex.askxywy.news.adapter.VideoListListener;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;

import app.session.UserSession;

class NewsTabItemActionHandler implements VideoListListener {

    final NewsTabItemFragmentNew fragment;

    NewsTabItemActionHandler(NewsTabItemFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadStart() {
        fragment.handleAction("BASE_FRAG_ACTION_REFRESH");
    }

    @Override
    public void onLoadEnd() {
        // Only these three cateTag values are tracked; any other tag, or null, records nothing.
        if (fragment.cateTag != null && fragment.cateTag.equals("饮食")) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_topline_diet_essay");
        }

        if (fragment.cateTag != null && fragment.cateTag.equals("养生")) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_topline_health_essay");
        }

        if (fragment.cateTag != null && fragment.cateTag.equals("搞笑")) {
            AnalyticsHelper.trackEvent(XywyApp.getAppContext(), "b_topline_Funny_essay");
        }
    }

    @Override
    public void onItemAction(String id, String type, String action, int position) {
        // Without a logged-in session nothing is sent to the server, and the row is removed only
        // from the local list.
        if (!UserSession.getInstance().isLoggedIn()) {
            if (fragment.items != null && fragment.items.size() > position) {
                fragment.items.remove(position);
                fragment.adapter.setData(fragment.items);
                fragment.wrapperAdapter.notifyDataSetChanged();
            }
            return;
        }

        // A null type is sent as "0".
        if (type == null) {
            type = "0";
        }

        ResultCallback callback = new DeleteResultCallback(this, position);
        XywyApiRequests.deleteArticle(id, type, action, new DeleteResponseHandler(
                this, callback), null);

    }
}
