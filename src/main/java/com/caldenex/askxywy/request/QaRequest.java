/*
 * Feeds the hot questions screen: getChannelList reuses getDepartments, whose answer is parsed as
 * QATitleTab. The two list calls share api number 1709 and parse QAListBean, but differ in version
 * and path; none of the three passes a tag.
 */
package com.caldenex.askxywy.request;

import com.caldenex.askxywy.model.entity.QAListBean;
import com.caldenex.askxywy.network.ApiParams;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * The hot questions screen's requests: its channels, and per channel the questions answered
 * online (im) and on the club site.
 */
public final class QaRequest extends XywyApiRequests {

    private QaRequest() {
    }

    public static void getChannelList(ResponseCallback callback) {
        getDepartments(callback);
    }

    /**
     * page and pageSize become decimal strings, so page 2 of 20 sends page=2 and pagesize=20.
     * Version 1.1 selects the imask path, while version 1.0 below selects the club path.
     */
    public static void getImQuestionList(ResponseCallback callback, int page, int pageSize, String categoryId) {
        ApiParams params = newParams("1709", "1.1").with("page", String.valueOf(page))
                .with("pagesize", String.valueOf(pageSize)).with("cate_id", categoryId);
        sendGet(wwsBaseUrl, "imask/quesList/public?", params, callback, QAListBean.class, null);
    }

    public static void getClubQuestionList(ResponseCallback callback, int page, int pageSize, String categoryId) {
        ApiParams params = newParams("1709", "1.0").with("page", String.valueOf(page))
                .with("pagesize", String.valueOf(pageSize)).with("cate_id", categoryId);
        sendGet(wwsBaseUrl, "club/quesList/page?", params, callback, QAListBean.class, null);
    }
}
