/*
 * Builds and sends every account-server request. Each public call starts from baseParams, or from
 * userParams when it needs the signed-in session, and adds its own fields. Most calls then pass
 * through get or post into request, which sets the path as the request tag, signs the params, sets
 * the response type, attaches the caller's tag as extra and hands off to send. uploadImage does
 * the same steps itself with a multipart builder. The static host is shared state that is read
 * whenever a builder is made.
 */
package app.api;

import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.DataRequestWrapper;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.model.entity.ClientServicePhoneEntity;
import com.caldenex.oauth.model.entity.ImageEntity;
import com.caldenex.oauth.model.entity.LoginEntity;
import com.caldenex.oauth.model.entity.RegisterEntity;
import com.caldenex.oauth.model.entity.VersionResultEntity;
import com.caldenex.oauth.service.constant.BrandConfig;
import com.caldenex.oauth.service.network.ApiParams;

import app.network.RequestManager;
import app.session.SdkConfigurator;
import app.session.UserSession;

import java.io.File;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The account server's calls. Each one sends the brand's source and product key, the platform
 * and, for calls about the signed-in user, the user id and token, signed with the brand's app
 * secret; the answer reaches the callback as a BaseData whose data is the entity named at the
 * call (or the raw text). The tag of each call is the tag that cancelRequest takes.
 */
public final class UserApi {

    /**
     * Set by SdkConfigurator; selectEnvironment then picks the test or the live server.
     */
    public static boolean useTestEnv;

    /**
     * Only selectEnvironment reassigns this. Each builder gets the value that is current when its
     * call is made.
     */
    private static String host = "http://account.healthsite.example/";

    /**
     * Changing useTestEnv has no effect on requests until this runs again.
     */
    public static void selectEnvironment() {
        host = useTestEnv ? "http://test.account.healthsite.example/" : "http://account.healthsite.example/";
    }

    /**
     * The tag is the object a caller passed as the last tag argument, which request stores as the
     * builder's extra.
     */
    public static void cancelRequest(Object tag) {
        RequestManager.cancel(tag);
    }

    public static void checkVersion(ResponseCallback callback, String version, Object tag) {
        // This call needs no signed-in user, so only the brand fields and the version are sent and
        // signed.
        ApiParams params = baseParams().with("version", version);
        get("app/checkVersion", params, callback, VersionResultEntity.class, tag);
    }

    public static void getServicePhone(ResponseCallback callback, Object tag) {
        get("app/servicePhone", baseParams(), callback, ClientServicePhoneEntity.class, tag);
    }

    public static void login(String username, String password, ResponseCallback callback, Object tag) {
        // The plain password travels as a field and is also part of the text that sign hashes.
        ApiParams params = baseParams().with("username", username).with("password", password);
        post("user/login", params, callback, LoginEntity.class, tag);
    }

    public static void userCodeLogin(String phone, String code, ResponseCallback callback, Object tag) {
        ApiParams params = baseParams().with("phone", phone).with("code", code);
        post("user/codeLogin", params, callback, LoginEntity.class, tag);
    }

    public static void thirdPartyLogin(ApiParams thirdParams, ResponseCallback callback, Object tag) {
        ApiParams params = baseParams();
        // The third-party fields are merged in before post signs the params, so the sign covers
        // them as well. The sign-in listeners build them as type plus openid and access_token, or
        // type plus code.
        params.putAll(thirdParams);
        // A null response type gives the callback no entity to parse into.
        post("user/thirdLogin", params, callback, null, tag);
    }

    public static void alipayAuth(String authCode, ResponseCallback callback, Object tag) {
        ApiParams params = baseParams().with("auth_code", authCode);
        post("user/alipayLogin", params, callback, null, tag);
    }

    /**
     * Tells the server about a finished login; its answer carries the message that the session
     * keeps (the data of a nested BaseData).
     */
    public static void checkMsg(ApiParams entityParams, ResponseCallback callback, Object tag) {
        ApiParams params = baseParams();
        params.putAll(entityParams);
        // BaseData.class as the type makes the answer's data itself a BaseData, one level deeper
        // than the other calls.
        post("user/checkMsg", params, callback, BaseData.class, tag);
    }

    public static void sendSmsCode(String captchaId, String validate, String phone, String timestamp, String sign,
                                   String nonce, ResponseCallback callback, Object tag, String type) {
        // enSign is the caller's own signature, carried as an ordinary field. sign later adds the
        // request's "sign" over all fields, enSign included.
        ApiParams params = baseParams().with("captcha_id", captchaId).with("validate", validate)
                .with("phone", phone).with("timestamp", timestamp).with("enSign", sign).with("nonce", nonce);
        // When type is null the key is never added, so it appears neither in the body nor in the
        // sign text.
        if (type != null) {
            params.with("type", type);
        }
        post("user/sendCode", params, callback, null, tag);
    }

    /**
     * Registers the phone with the SMS code and password; the answer carries the new account.
     */
    public static void editUserInfo(String phone, String code, String password, ResponseCallback callback, Object tag) {
        // A user who is registering has no session yet, so baseParams is used here instead of
        // userParams.
        ApiParams params = baseParams().with("phone", phone).with("code", code).with("password", password);
        post("user/register", params, callback, RegisterEntity.class, tag);
    }

    /**
     * Changes the signed-in user's profile; empty values are left as they are on the server.
     */
    public static void editUserInfo(String photo, String nickname, String sex, String birthday,
                                    ResponseCallback callback, Object tag) {
        // userParams reads the user id and token from UserSession at the moment of the call, not
        // when the session was set up.
        ApiParams params = userParams().with("photo", photo).with("nickname", nickname)
                .with("sex", sex).with("birthday", birthday);
        post("user/editUserInfo", params, callback, null, tag);
    }

    public static void resetPassword(String phone, String code, String password, ResponseCallback callback,
                                     Object tag, String oldPassword) {
        // A null oldPassword is skipped when sign builds its text.
        ApiParams params = baseParams().with("phone", phone).with("code", code).with("password", password)
                .with("old_password", oldPassword);
        post("user/resetPassword", params, callback, null, tag);
    }

    public static void bindPhone(String phone, String code, ResponseCallback callback, Object tag) {
        // Binding a phone needs the session's user id and token.
        ApiParams params = userParams().with("phone", phone).with("code", code);
        post("user/bindPhone", params, callback, null, tag);
    }

    /**
     * Checks the signed-in user's password before the bound phone is changed.
     */
    public static void checkPassword(String password, ResponseCallback callback, Object tag) {
        ApiParams params = userParams().with("password", password);
        post("user/checkPassword", params, callback, null, tag);
    }

    public static void uploadImage(Map<String, File> files, ResponseCallback callback, Object tag) {
        // This call bypasses request, so it signs here. Only the text fields are covered; the
        // files are not part of the sign text.
        ApiParams params = sign(userParams());
        DataRequestWrapper.Builder builder = new DataRequestWrapper.Builder(
                DataRequestWrapper.DataRequestMethod.MULTIPART, host, callback);
        // The path is set as the request tag, the same way request does it for GET and POST.
        builder.setRequestTag("user/uploadAvatar");
        builder.setParams(params);
        builder.setFiles(files);
        builder.setResponseType(ImageEntity.class);
        // The caller's tag rides as extra, as in request, so cancellation works the same way.
        builder.setExtra(tag);
        send(builder);
    }

    private static ApiParams baseParams() {
        // Each call returns a new object, so one request's fields never leak into another.
        return new ApiParams().with("source", BrandConfig.source).with("pro", BrandConfig.proKey)
                .with("os", "android");
    }

    private static ApiParams userParams() {
        return baseParams().with("userid", UserSession.getInstance().getUserId())
                .with("token", UserSession.getInstance().getToken());
    }

    private static void get(String path, ApiParams params, ResponseCallback callback, Type type, Object tag) {
        DataRequestWrapper.Builder builder = new DataRequestWrapper.Builder(
                DataRequestWrapper.DataRequestMethod.GET, host, callback);
        request(builder, path, params, type, tag);
    }

    private static void post(String path, ApiParams params, ResponseCallback callback, Type type, Object tag) {
        DataRequestWrapper.Builder builder = new DataRequestWrapper.Builder(
                DataRequestWrapper.DataRequestMethod.POST, host, callback);
        request(builder, path, params, type, tag);
    }

    private static void request(DataRequestWrapper.Builder builder, String path, ApiParams params, Type type, Object tag) {
        // Signing happens last, after every field is in. A field added after sign returns would
        // not be covered by the hash.
        builder.setRequestTag(path);
        builder.setParams(sign(params));
        builder.setResponseType(type);
        builder.setExtra(tag);
        send(builder);
    }

    private static void send(DataRequestWrapper.Builder builder) {
        DataRequestWrapper wrapper = builder.build();
        // The app context is attached between build and execute.
        wrapper.setContext(SdkConfigurator.getAppContext());
        wrapper.execute();
    }

    /**
     * Adds "sign": the MD5 of the params sorted by key, joined as key=value with "&", followed by
     * the brand's app secret. Null values are left out.
     */
    private static ApiParams sign(ApiParams params) {
        // Keys with null values are left out. Every other field, including the caller's extras,
        // takes part.
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                keys.add(entry.getKey());
            }
        }
        // Keys are sorted in natural String order, which is case-sensitive, so the server can
        // rebuild the same text. For example source, pro and os become os=android&pro=…&source=….
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(key).append('=').append(params.get(key));
        }
        // The secret is appended directly after the last value, with no "&" before it.
        text.append(BrandConfig.appSecret);
        // The sign key is added only after the text is hashed, so it is never part of its own
        // input. The same params object is changed in place and returned.
        params.with("sign", md5(text.toString()));
        return params;
    }

    private static String md5(String text) {
        try {
            // The text is hashed as its UTF-8 bytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking turns a signed byte into 0–255 so that %02x always writes two lower-case
                // digits. For example, byte -1 becomes 255, which is written as "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
