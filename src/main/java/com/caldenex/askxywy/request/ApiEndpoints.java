package com.caldenex.askxywy.request;

import com.caldenex.askxywy.model.entity.DoctorHot1765Entity;
import com.caldenex.askxywy.model.entity.FamilyDoctorEvalueteEntity;
import com.caldenex.askxywy.model.entity.FamilyEntity;
import com.caldenex.askxywy.model.entity.HomePageStyleEntity;
import com.caldenex.askxywy.network.ApiParams;
import com.caldenex.component.datarequest.neworkWrapper.DataRequestWrapper;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import app.network.RequestManager;
import app.session.UserSession;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

/**
 * The API hosts of the test and the production server, and the signing and sending that every
 * app request shares. XywyApp sets useTestServer from the build type and then calls
 * selectEnvironment; network.ApiUrls reads the flag and clubBaseUrl once, when it is loaded.
 */
public class ApiEndpoints {

    public static boolean useTestServer = false;

    /**
     * Test builds shorten some waiting times; it follows useTestServer.
     */
    public static boolean debug = false;

    /**
     * Base of the signed API; paths are appended without a leading slash.
     */
    public static String wwsBaseUrl;

    /**
     * Base of the club (question and answer) site; paths are appended with a leading slash.
     */
    public static String clubBaseUrl;

    static final String SIGN_KEY = "YOUR_SIGN_KEY";

    static {
        selectEnvironment();
    }

    public static void selectEnvironment() {
        debug = useTestServer;
        if (useTestServer) {
            wwsBaseUrl = "http://test.api.wws.healthsite.example/";
            clubBaseUrl = "http://test.3g.club.healthsite.example";
        } else {
            wwsBaseUrl = "http://api.wws.healthsite.example/";
            clubBaseUrl = "http://3g.club.healthsite.example";
        }
    }

    /**
     * The fields every signed request starts with.
     */
    static ApiParams newParams(String api, String version) {
        return new ApiParams().with(version).with("api", api);
    }

    /**
     * Adds the session's token and user id when a user is logged in.
     */
    static ApiParams withSession(ApiParams params) {
        if (UserSession.getInstance().isLoggedIn()) {
            params.with("token", UserSession.getInstance().getToken());
            params.with("user_id", UserSession.getInstance().getUserId());
        }
        return params;
    }

    private static void dropNulls(Map<String, String> params) {
        if (params != null) {
            params.values().removeAll(Collections.singleton((String) null));
        }
    }

    /**
     * Signs the params (fields without a value are left out) and sends them in the query. tag is
     * the key that cancelRequest takes; a String tag also comes back as the answer's tag.
     */
    static DataRequestWrapper sendGet(String baseUrl, String path, ApiParams params, ResponseCallback callback, Type type, Object tag) {
        dropNulls(params);
        params.with("sign", RequestBuilder.buildSign(params, SIGN_KEY));
        return RequestBuilder.buildGetRequest(baseUrl, path, params, callback, type, tag, false);
    }

    /**
     * The sign covers the query params and the body together.
     */
    static DataRequestWrapper sendPost(String baseUrl, String path, ApiParams params, ApiParams body, ResponseCallback callback, Type type, Object tag) {
        dropNulls(params);
        dropNulls(body);
        params.with("sign", RequestBuilder.buildSignWithExtra(params, body, SIGN_KEY));
        return RequestBuilder.buildPostRequest(baseUrl, path, params, body, callback, type, tag, false);
    }

    static DataRequestWrapper sendFiles(String baseUrl, String path, ApiParams params, ApiParams body, Map<String, File> files, ResponseCallback callback, Type type, Object tag) {
        dropNulls(params);
        dropNulls(body);
        params.with("sign", RequestBuilder.buildSignWithExtra(params, body, SIGN_KEY));
        return RequestBuilder.buildMultipartRequest(baseUrl, path, params, body, files, callback, type, tag, false);
    }

    /**
     * Drops every request sent with this tag; their answers reach no callback.
     */
    public static void cancel(Object tag) {
        if (tag != null) {
            RequestManager.cancel(tag);
        }
    }

    public static void getFamilyDoctorInfo(ResponseCallback callback, Object tag) {
        ApiParams params = withSession(newParams("1760", "1.0"));
        sendGet(wwsBaseUrl, "familyDoctor/index/index?", params, callback, FamilyEntity.class, tag);
    }

    public static void getHotDoctors(String departmentId, int page, int pageSize, String title, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1765", "1.0")
                .with("depart_id", departmentId)
                .with("page", String.valueOf(page))
                .with("pagesize", String.valueOf(pageSize))
                .with("title", title);
        sendGet(wwsBaseUrl, "zhuanjia/hotDoctor/index?", params, callback, DoctorHot1765Entity.class, tag);
    }

    public static void getHomePageStyle(ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1790", "1.0");
        sendGet(wwsBaseUrl, "xywyapp/homeStyle/index?", params, callback, HomePageStyleEntity.class, tag);
    }

    public static void getFamilyEvaluations(int doctorId, int page, int pageSize, ResponseCallback callback, Object tag) {
        ApiParams params = newParams("1763", "1.0")
                .with("doctor_id", String.valueOf(doctorId))
                .with("page", String.valueOf(page))
                .with("pagesize", String.valueOf(pageSize));
        sendGet(wwsBaseUrl, "familyDoctor/evaluate/list?", params, callback, FamilyDoctorEvalueteEntity.class, tag);
    }
}
