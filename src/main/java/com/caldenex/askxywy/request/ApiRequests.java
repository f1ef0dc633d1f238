/*
 * Turns an integer request code and a map of string inputs into one signed HTTP call against
 * ApiEndpoints.wwsBaseUrl. request chooses the branch, and each branch builds the call either
 * inline or in a private helper. A branch fills an ApiParams with the same five fixed fields (os,
 * pro, api, source, version), copies the keys that endpoint reads from data, and may add token and
 * user id from the UserSession singleton. It then computes a sign over what it has added, appends
 * it, and passes everything to RequestBuilder with the caller's callback, messageType and tag.
 * Codes 5 and 8 split their fields between query params and a POST body; every other code sends a
 * GET, and results come back only through the callback.
 */
package com.caldenex.askxywy.request;

import com.caldenex.askxywy.network.ApiParams;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import app.session.UserSession;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Holds only static builders and keeps no fields, so no call shares state with another; each
 * branch starts from new ApiParams objects.
 */
public final class ApiRequests extends XywyApiRequests {

    /**
     * Codes 1 to 5 are built inline and codes 6 to 27 go to a private helper with the same
     * arguments. The chain switches from else-if to plain ifs after code 6, but reqID is a single
     * int, so at most one branch runs per call. Any other code, such as 0, 28 or a negative, sends
     * nothing and never invokes callback. A null or empty data map is accepted everywhere: the
     * request then carries only the fixed fields, any session fields and the sign.
     */
    public static void request(int reqID, HashMap<String, String> data,
                               HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        if (reqID == 1) { // yao common detail
            ApiParams params = new ApiParams();
            params.with("os", "android").with("pro", "YOUR_APP_ID")
                    .with("api", "1796").with("source", "xywyapp").with("version", "1.0");
            // orderId stays null unless the map exists, is non-empty and holds an "id" entry;
            // data.get returns null for a missing key as well.
            String orderId = null;
            if (data != null && data.size() > 0) {
                orderId = data.get("id");
            }
            // Unlike the other branches, this one also drops an empty id. With data {"id": ""},
            // orderId is "" and its length is 0, so the request carries only the five fixed fields
            // plus sign. In code 3 the same input sends id with an empty value.
            if (orderId != null && orderId.length() > 0) {
                params.with("id", String.valueOf(orderId));
            }
            // The sign is computed from params as they stand at this call and comes back as a
            // String, so the sign field is not part of its own input. Any with call placed after
            // this line would send that field outside the signed set, so every parameter must be
            // added above it.
            final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
            params.with("sign", sign);

            // callback, messageType and tag are passed through unchanged; this method returns
            // nothing, and the response reaches the caller only through callback.
            RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl, "yao/yao_xywy_common/detail?",
                    params, callback, messageType, tag, false);
        } else if (reqID == 2) { // doctor reward list
            ApiParams params = new ApiParams();
            params.with("os", "android").with("pro", "YOUR_APP_ID")
                    .with("api", "1771").with("source", "xywyapp").with("version", "1.0");
            // Each optional key is copied only when the map exists and holds a non-null value for
            // it. An empty string still passes: {"page": ""} sends page with an empty value, while
            // a map without "page" sends no page field at all.
            if (data != null && data.size() > 0 && data.get("doctor_id") != null) {
                params.with("doctor_id", data.get("doctor_id"));
            }
            if (data != null && data.size() > 0 && data.get("order_type") != null) {
                params.with("order_type", data.get("order_type"));
            }
            if (data != null && data.size() > 0 && data.get("page") != null) {
                params.with("page", data.get("page"));
            }
            if (data != null && data.size() > 0 && data.get("pagesize") != null) {
                params.with("pagesize", data.get("pagesize"));
            }
            // All four optional keys are already in params here, so whichever of them were present
            // are covered by the sign.
            final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
            params.with("sign", sign);

            RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl, "imask/getDoctor/reward?",
                    params, callback, messageType, tag, false);
        } else if (reqID == 3) { // department linkage
            ApiParams params = new ApiParams();
            params.with("os", "android").with("pro", "YOUR_APP_ID")
                    .with("api", "1761").with("source", "xywyapp").with("version", "1.0");
            // The only optional key is id. A null map or a missing id gives a request with just
            // the fixed fields and sign.
            if (data != null && data.size() > 0 && data.get("id") != null) {
                params.with("id", data.get("id"));
            }
            final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
            params.with("sign", sign);

            RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl, "imask/doctor/depa_linkage?",
                    params, callback, messageType, tag, false);
        } else if (reqID == 4) { // doctor detail page
            ApiParams params = new ApiParams();
            params.with("os", "android").with("pro", "YOUR_APP_ID")
                    .with("api", "1822").with("source", "xywyapp").with("version", "1.0");
            if (data != null && data.size() > 0 && data.get("doctor_id") != null) {
                params.with("doctor_id", data.get("doctor_id"));
            }
            // Token and user_id are added only when the session reports a login. A logged-out call
            // sends the same request without these two fields, and its sign is computed without
            // them too.
            if (UserSession.getInstance().isLoggedIn()) {
                params.with("token", UserSession.getInstance().getToken());
                params.with("user_id", UserSession.getInstance().getUserId());
            }
            // The session fields are added before signing, so when they are present they are part
            // of the signed set.
            final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
            params.with("sign", sign);

            RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                    "xywyapp/doctorDetail/index?", params, callback, messageType, tag, false);
        } else if (reqID == 5) { // attend user
            ApiParams params = new ApiParams();
            params.with("os", "android").with("pro", "YOUR_APP_ID")
                    .with("api", "961").with("source", "xywyapp").with("version", "1.1");
            // A second ApiParams holds the POST body, and params stays as the query part. attuid,
            // att_type and user_type from data go only into the body.
            ApiParams postParams = new ApiParams();
            if (data != null && data.size() > 0 && data.get("attuid") != null) {
                postParams.with("attuid", data.get("attuid"));
            }
            if (data != null && data.size() > 0 && data.get("att_type") != null) {
                postParams.with("att_type", data.get("att_type"));
            }
            if (data != null && data.size() > 0 && data.get("user_type") != null) {
                postParams.with("user_type", data.get("user_type"));
            }
            // usource is added unconditionally, so the body is never empty, even when data is null
            // and no user is logged in.
            postParams.with("usource", "xywyapp");
            // The login fields are split: token goes into the query params and uid into the body.
            // Both objects therefore differ between logged-in and logged-out calls.
            if (UserSession.getInstance().isLoggedIn()) {
                params.with("token", UserSession.getInstance().getToken());
                postParams.with("uid", UserSession.getInstance().getUserId());
            }
            // buildSignWithExtra receives both objects, so body fields are passed into the
            // signature along with query fields. The resulting sign is then added to the query
            // params only, not to the body.
            final String sign = RequestBuilder.buildSignWithExtra(params, postParams, "YOUR_SIGN_KEY");
            params.with("sign", sign);

            // The POST builder takes params and postParams separately, keeping the query and body
            // split made above.
            RequestBuilder.buildPostRequest(ApiEndpoints.wwsBaseUrl,
                    "user/userAttention/index?", params, postParams, callback, messageType, tag,
                    false);
        } else if (reqID == 6) { // loadDocComments
            // From code 6 on, each branch delegates to a private helper with identical arguments.
            // The helpers build their params the same way the inline branches do.
            loadDoctorComments(data, type, messageType, callback, tag);
        }
        if (reqID == 7) { // load user att doctors
            loadUserAttDoctors(data, type, messageType, callback, tag);
        }
        if (reqID == 8) { // cancel att doctors
            cancelUserAttention(data, type, messageType, callback, tag);
        }
        if (reqID == 9) { // loadQuestionDetail
            loadQuestionDetail(data, type, messageType, callback, tag);
        }
        if (reqID == 10) { // loadQuestionDoctors
            loadQuestionDoctors(data, type, messageType, callback, tag);
        }
        if (reqID == 11) { // loadDoctorQuestionList
            loadDoctorQuestionList(data, type, messageType, callback, tag);
        }
        if (reqID == 12) { // loadPublicQuestionDetail
            loadPublicQuestionDetail(data, type, messageType, callback, tag);
        }
        if (reqID == 13) { // loadCmsList
            loadCmsList(data, type, messageType, callback, tag);
        }
        if (reqID == 14) { // loadSpecialistPatientList
            loadSpecialistPatientList(data, type, messageType, callback, tag);
        }
        if (reqID == 15) { // loadFreeNum
            loadFreeNum(data, type, messageType, callback, tag);
        }
        if (reqID == 16) { // loadDoctorDetail
            loadDoctorDetail(data, type, messageType, callback, tag);
        }
        if (reqID == 17) { // loadArticleDetail
            loadArticleDetail(data, type, messageType, callback, tag);
        }
        if (reqID == 18) { // collectArticle
            collectArticle(data, type, messageType, callback, tag);
        }
        if (reqID == 19) { // loadArticleCollectList
            loadArticleCollectList(data, type, messageType, callback, tag);
        }
        if (reqID == 20) { // commentAritcle
            commentArticle(data, type, messageType, callback, tag);
        }
        if (reqID == 21) { // attendMedia
            attendMedia(data, type, messageType, callback, tag);
        }
        if (reqID == 22) { // loadMediaUserAttList
            loadMediaUserAttList(data, type, messageType, callback, tag);
        }
        if (reqID == 23) { // loadMediaDetail
            loadMediaDetail(data, type, messageType, callback, tag);
        }
        if (reqID == 24) { // loadRecommendedDoctors
            loadRecommendedDoctors(data, type, messageType, callback, tag);
        }
        if (reqID == 25) { // loadOrderAgainDetail
            loadOrderAgainDetail(data, type, messageType, callback, tag);
        }
        if (reqID == 26) { // markChatRead
            markChatRead(data, type, messageType, callback, tag);
        }
        if (reqID == 27) { // markChatMessagesRead
            markChatMessagesRead(data, type, messageType, callback, tag);
        }
    }

    //获取医生详情
    private static void loadDoctorDetail(HashMap<String, String> data,
                                     HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        // Backs code 16. It reads only "id" and adds no session fields, so the request is the same
        // whether or not a user is logged in. Code 4, by contrast, uses a different path and may
        // add token and user_id.
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1714").with("source", "xywyapp").with("version", "1.0");
        if (data != null && data.size() > 0 && data.get("id") != null) {
            params.with("id", data.get("id"));
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "imask/getDoctor/detail?", params, callback, messageType, tag,
                false);
    }

    //加载用户关注医生列表
    private static void loadUserAttDoctors(HashMap<String, String> data,
                                         HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        // Backs code 7. att_type and pagesize are optional, but no page key is read, so a caller
        // cannot pick a page through this method. Token and uid are added only for a logged-in
        // session; note that this method uses "uid" where code 4 uses "user_id".
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1825").with("source", "xywyapp").with("version", "1.0");
        if (data != null && data.size() > 0 && data.get("att_type") != null) {
            params.with("att_type", data.get("att_type"));
        }
        if (data != null && data.size() > 0 && data.get("pagesize") != null) {
            params.with("pagesize", data.get("pagesize"));
        }
        if (UserSession.getInstance().isLoggedIn()) {
            params.with("token", UserSession.getInstance().getToken());
            params.with("uid", UserSession.getInstance().getUserId());
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "xywyapp/userAttDoc/index?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 6. It reads doctor_id and pagesize, adds no page and no session fields, and sends
     * a GET.
     */
    private static void loadDoctorComments(HashMap<String, String> data,
                                           HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1827").with("source", "xywyapp").with("version", "1.0");
        if (data != null && data.size() > 0 && data.get("doctor_id") != null) {
            params.with("doctor_id", data.get("doctor_id"));
        }
        if (data != null && data.size() > 0 && data.get("pagesize") != null) {
            params.with("pagesize", data.get("pagesize"));
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "doctor/doctorCommon/comment?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 9. The only input is "id", copied when present and non-null, and no session
     * fields are added.
     */
    private static void loadQuestionDetail(HashMap<String, String> data,
                                         HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1832").with("source", "xywyapp").with("version", "1.0");
        if (data != null && data.size() > 0 && data.get("id") != null) {
            params.with("id", data.get("id"));
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "imask/getQues/detail?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 10. The doctor key here is "did", not "doctor_id", so a map built for code 2 or 6
     * sends no doctor field through this method.
     */
    private static void loadQuestionDoctors(HashMap<String, String> data,
                                           HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1833").with("source", "xywyapp").with("version", "1.0");
        if (data != null && data.size() > 0 && data.get("did") != null) {
            params.with("did", data.get("did"));
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "imask/getQues/doclists?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 11. page, pagesize and did are each optional, and the fields added depend only on
     * which keys are present. For example, {"did": "5"} yields the fixed fields, did and sign, and
     * nothing else.
     */
    private static void loadDoctorQuestionList(HashMap<String, String> data,
                                            HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1834").with("source", "xywyapp").with("version", "1.0");
        if (data != null && data.size() > 0 && data.get("page") != null) {
            params.with("page", data.get("page"));
        }
        if (data != null && data.size() > 0 && data.get("pagesize") != null) {
            params.with("pagesize", data.get("pagesize"));
        }
        if (data != null && data.size() > 0 && data.get("did") != null) {
            params.with("did", data.get("did"));
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "club/docQueslist/index?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 12. It reads only "qid", adds no session fields, and so gives the same request
     * whether or not a user is logged in.
     */
    private static void loadPublicQuestionDetail(HashMap<String, String> data,
                                              HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1835").with("source", "xywyapp").with("version", "1.0");
        if (data != null && data.size() > 0 && data.get("qid") != null) {
            params.with("qid", data.get("qid"));
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "club/quesDetailPublic/index?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 13. It copies up to six optional keys, each added only if present and non-null.
     * For example, {"type": "a", "page": "2"} adds type and page, while method, act, pagesize and
     * index are left out and are not part of the sign input.
     */
    private static void loadCmsList(HashMap<String, String> data,
                                              HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1851").with("source", "xywyapp").with("version", "1.0");
        if (data != null && data.size() > 0 && data.get("type") != null) {
            params.with("type", data.get("type"));
        }
        if (data != null && data.size() > 0 && data.get("method") != null) {
            params.with("method", data.get("method"));
        }
        if (data != null && data.size() > 0 && data.get("act") != null) {
            params.with("act", data.get("act"));
        }
        if (data != null && data.size() > 0 && data.get("pagesize") != null) {
            params.with("pagesize", data.get("pagesize"));
        }
        if (data != null && data.size() > 0 && data.get("page") != null) {
            params.with("page", data.get("page"));
        }
        if (data != null && data.size() > 0 && data.get("index") != null) {
            params.with("index", data.get("index"));
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "xywyapp/cms/index?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 15. It never reads data, so the request holds only the five fixed fields and
     * sign. The sign input is therefore identical on every call.
     */
    private static void loadFreeNum(HashMap<String, String> data,
                                   HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1877").with("source", "xywyapp").with("version", "1.0");
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "imask/getFreenum/index?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 17. It reads id, and adds user_id and token only when the session reports a
     * login, before signing.
     */
    private static void loadArticleDetail(HashMap<String, String> data,
                                            HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1901").with("source", "xywyapp").with("version", "1.0");
        if (data != null && data.size() > 0 && data.get("id") != null) {
            params.with("id", data.get("id"));
        }
        if (UserSession.getInstance().isLoggedIn()) {
            params.with("user_id", UserSession.getInstance().getUserId());
            params.with("token", UserSession.getInstance().getToken());
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "so/article/detail?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 19. user_id and token are added without checking isLoggedIn, so both fields are
     * always sent with whatever values the session returns. pagesize and page are optional.
     */
    private static void loadArticleCollectList(HashMap<String, String> data,
                                          HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1902").with("source", "xywyapp").with("version", "1.0");
        params.with("user_id", UserSession.getInstance().getUserId());
        params.with("token", UserSession.getInstance().getToken());
        if (data != null && data.size() > 0 && data.get("pagesize") != null) {
            params.with("pagesize", data.get("pagesize"));
        }
        if (data != null && data.size() > 0 && data.get("page") != null) {
            params.with("page", data.get("page"));
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "so/article/collectlist?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 18. Session fields are added unconditionally, as in code 19. article_id and
     * action are passed through as given; this method does not check their values.
     */
    private static void collectArticle(HashMap<String, String> data,
                                            HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1903").with("source", "xywyapp").with("version", "1.0");
        params.with("user_id", UserSession.getInstance().getUserId());
        params.with("token", UserSession.getInstance().getToken());
        if (data != null && data.size() > 0 && data.get("article_id") != null) {
            params.with("article_id", data.get("article_id"));
        }
        if (data != null && data.size() > 0 && data.get("action") != null) {
            params.with("action", data.get("action"));
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "so/article/collect?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 20. The comment text from "content" travels as a query parameter of a GET
     * request, and it is signed together with the other fields.
     */
    private static void commentArticle(HashMap<String, String> data,
                                       HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1904").with("source", "xywyapp").with("version", "1.0");
        params.with("user_id", UserSession.getInstance().getUserId());
        params.with("token", UserSession.getInstance().getToken());
        if (data != null && data.size() > 0 && data.get("article_id") != null) {
            params.with("article_id", data.get("article_id"));
        }
        if (data != null && data.size() > 0 && data.get("content") != null) {
            params.with("content", data.get("content"));
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "so/article/comment?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 23. It sends session fields unconditionally, plus optional pagesize, page and
     * media_id. A null map still produces a signed request without media_id.
     */
    private static void loadMediaDetail(HashMap<String, String> data,
                                           HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1905").with("source", "xywyapp").with("version", "1.0");
        params.with("user_id", UserSession.getInstance().getUserId());
        params.with("token", UserSession.getInstance().getToken());
        if (data != null && data.size() > 0 && data.get("pagesize") != null) {
            params.with("pagesize", data.get("pagesize"));
        }
        if (data != null && data.size() > 0 && data.get("page") != null) {
            params.with("page", data.get("page"));
        }
        if (data != null && data.size() > 0 && data.get("media_id") != null) {
            params.with("media_id", data.get("media_id"));
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "so/media/detail?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 22. Session fields are always added, and pagesize and page are optional; no other
     * key in data is read.
     */
    private static void loadMediaUserAttList(HashMap<String, String> data,
                                              HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1906").with("source", "xywyapp").with("version", "1.0");
        params.with("user_id", UserSession.getInstance().getUserId());
        params.with("token", UserSession.getInstance().getToken());
        if (data != null && data.size() > 0 && data.get("pagesize") != null) {
            params.with("pagesize", data.get("pagesize"));
        }
        if (data != null && data.size() > 0 && data.get("page") != null) {
            params.with("page", data.get("page"));
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "so/media/userAttlist?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 21. It mirrors code 18 with media_id in place of article_id: session fields are
     * added unconditionally, and action is passed through unchanged.
     */
    private static void attendMedia(HashMap<String, String> data,
                                       HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1907").with("source", "xywyapp").with("version", "1.0");
        params.with("user_id", UserSession.getInstance().getUserId());
        params.with("token", UserSession.getInstance().getToken());
        if (data != null && data.size() > 0 && data.get("media_id") != null) {
            params.with("media_id", data.get("media_id"));
        }
        if (data != null && data.size() > 0 && data.get("action") != null) {
            params.with("action", data.get("action"));
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "so/media/mediaAtt?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 24. It sends version "1.1" and reads two optional keys, depa_pid and depa_sid,
     * each added independently of the other.
     */
    private static void loadRecommendedDoctors(HashMap<String, String> data,
                                               HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1953").with("source", "xywyapp").with("version", "1.1");
        if (data != null && data.size() > 0 && data.get("depa_pid") != null) {
            params.with("depa_pid", data.get("depa_pid"));
        }
        if (data != null && data.size() > 0 && data.get("depa_sid") != null) {
            params.with("depa_sid", data.get("depa_sid"));
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "imask/doctor/recommend?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 25. order_id and qid are optional and independent. For a logged-in session it
     * adds uid and token, using "uid" rather than the "user_id" key that codes 17 to 23 send.
     */
    private static void loadOrderAgainDetail(HashMap<String, String> data,
                                   HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1982").with("source", "xywyapp").with("version", "1.0");
        if (data != null && data.size() > 0 && data.get("order_id") != null) {
            params.with("order_id", data.get("order_id"));
        }
        if (data != null && data.size() > 0 && data.get("qid") != null) {
            params.with("qid", data.get("qid"));
        }
        if (UserSession.getInstance().isLoggedIn()) {
            params.with("uid", UserSession.getInstance().getUserId());
            params.with("token", UserSession.getInstance().getToken());
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "imask/order/again_detail?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 26. It reads qid, and adds uid and token when logged in. It targets the same path
     * as code 27.
     */
    private static void markChatRead(HashMap<String, String> data,
                                         HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "2039").with("source", "xywyapp").with("version", "1.0");
        if (data != null && data.size() > 0 && data.get("qid") != null) {
            params.with("qid", data.get("qid"));
        }
        if (UserSession.getInstance().isLoggedIn()) {
            params.with("uid", UserSession.getInstance().getUserId());
            params.with("token", UserSession.getInstance().getToken());
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "imask/chat/readmsg?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 27. It shares its path with code 26 but sends a different api value, and it never
     * reads data, so no qid is sent. Only the fixed fields, the login-gated uid and token, and the
     * sign go out.
     */
    private static void markChatMessagesRead(HashMap<String, String> data,
                                     HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "904").with("source", "xywyapp").with("version", "1.0");
        if (UserSession.getInstance().isLoggedIn()) {
            params.with("uid", UserSession.getInstance().getUserId());
            params.with("token", UserSession.getInstance().getToken());
        }
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "imask/chat/readmsg?", params, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 8. It has the same shape as code 5: the body carries attuid, usource and, when
     * logged in, uid, while the query carries token, and both feed buildSignWithExtra before a
     * POST. att_type and user_type are not read here even if present in data.
     */
    private static void cancelUserAttention(HashMap<String, String> data,
                                            HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "969").with("source", "xywyapp").with("version", "1.0");
        ApiParams postParams = new ApiParams();
        if (data != null && data.size() > 0 && data.get("attuid") != null) {
            postParams.with("attuid", data.get("attuid"));
        }
        postParams.with("usource", "xywyapp");
        if (UserSession.getInstance().isLoggedIn()) {
            params.with("token", UserSession.getInstance().getToken());
            postParams.with("uid", UserSession.getInstance().getUserId());
        }
        final String sign = RequestBuilder.buildSignWithExtra(params, postParams, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildPostRequest(ApiEndpoints.wwsBaseUrl,
                "user/userAttentionCancel/index?", params, postParams, callback, messageType, tag,
                false);
    }

    /**
     * Backs code 14. It sends version "1.1", ignores data, and adds user_id and token without
     * checking isLoggedIn, so every call sends the same field set.
     */
    private static void loadSpecialistPatientList(HashMap<String, String> data,
                                              HashMap<String, String> type, Type messageType, ResponseCallback callback, Object tag) {
        ApiParams params = new ApiParams();
        params.with("os", "android").with("pro", "YOUR_APP_ID")
                .with("api", "1310").with("source", "xywyapp").with("version", "1.1");
        params.with("user_id", UserSession.getInstance().getUserId());
        params.with("token", UserSession.getInstance().getToken());
        final String sign = RequestBuilder.buildSign(params, "YOUR_SIGN_KEY");
        params.with("sign", sign);

        RequestBuilder.buildGetRequest(ApiEndpoints.wwsBaseUrl,
                "zhuanjia/zhuanjiaPatientList/index?", params, callback, messageType, tag,
                false);
    }
}
