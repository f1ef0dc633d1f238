/*
 * A single process-wide instance keeps the logged-in user's LoginModel, two LocalCacheMedel caches
 * and a check message in memory. It mirrors them to files under the app's files directory through
 * ObjectStore, and to a preference through PrefsHelper. The constructor runs loadAll, which
 * restores all three files and the saved message, so the SdkConfigurator context must be set
 * before the first getInstance. setLogin with save writes the model and broadcasts a login
 * success. When nobody is logged in, the getters return empty strings and most profile checks
 * return true.
 */
package app.session;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.storage.ObjectStore;
import app.common.BitmapUtils;
import app.common.PrefsHelper;

import com.caldenex.oauth.model.LocalCacheMedel;
import com.caldenex.oauth.model.LoginModel;

/**
 * 本地存储的用户信息
 */
public final class UserSession {

    /**
     * Created lazily in getInstance; the synchronized static method keeps concurrent first calls
     * from building two instances.
     */
    private static UserSession instance;

    /**
     * Null means logged out; isLoggedIn and every profile check branch on this field.
     */
    private LoginModel loginModel;
    /**
     * Restored from the doctorSearchRecords file; it has the same type as localCache but a
     * separate file.
     */
    private LocalCacheMedel searchCache;
    private LocalCacheMedel localCache;

    /**
     * Used only for the login success broadcast, which is skipped while setContext has not
     * supplied a context.
     */
    private Context context;
    /**
     * Mirrored to the check_msg preference so it survives restarts.
     */
    private String checkMessage;
    /**
     * Kept only in memory, so every new process starts with it false.
     */
    private boolean pending;

    private UserSession() {
        pending = false;
        checkMessage = "";
        // Creating the instance therefore performs file reads and a preference read.
        loadAll();
    }

    public synchronized static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    /**
     * If readObject returns anything that is not a LocalCacheMedel (null included) or throws, the
     * field keeps its previous value; exceptions are printed and not rethrown.
     */
    private void loadSearchCache() {
        String path = getSearchCachePath();
        if (!TextUtils.isEmpty(path)) {
            try {
                Object stored = ObjectStore.readObject(path);
                if (stored instanceof LocalCacheMedel) {
                    searchCache = (LocalCacheMedel) stored;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sent only when setLogin is called with save true and a non-null model.
     */
    private void sendLoginSuccessBroadcast() {
        Intent intent = new Intent("BROADCAST_LOGIN_SUCCESS");
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }

    /**
     * All three path builders call SdkConfigurator.getAppContext(), so they throw
     * NullPointerException when no context has been registered.
     */
    private String getSearchCachePath() {
        return SdkConfigurator.getAppContext().getFilesDir().toString() + "/doctorSearchRecords";
    }

    private String getUserInfoPath() {
        return SdkConfigurator.getAppContext().getFilesDir().toString() + "/userinfo";
    }

    private String getLocalCachePath() {
        return SdkConfigurator.getAppContext().getFilesDir().toString() + "/localcacheinfo";
    }

    /**
     * Follows the same restore rules as loadSearchCache, but for the localcacheinfo file and the
     * localCache field.
     */
    private void loadLocalCache() {
        String path = getLocalCachePath();
        if (!TextUtils.isEmpty(path)) {
            try {
                Object stored = ObjectStore.readObject(path);
                if (stored instanceof LocalCacheMedel) {
                    localCache = (LocalCacheMedel) stored;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadUserInfo() {
        String path = getUserInfoPath();
        if (!TextUtils.isEmpty(path)) {
            try {
                Object stored = ObjectStore.readObject(path);
                if (stored instanceof LoginModel) {
                    // save is false so that restoring from disk neither rewrites the file nor
                    // sends the login broadcast.
                    setLogin((LoginModel) stored, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setCheckMessage(String message) {
        // An empty or null message changes only the field; the preference keeps the last non-empty
        // value, so the next loadAll brings that older message back.
        checkMessage = message;
        if (!TextUtils.isEmpty(message)) {
            PrefsHelper.putPref("check_msg", message);
        }
    }

    //修改本地缓存中的搜索历史
    public void setLocalCache(LocalCacheMedel localCache) {
        // The field is replaced before saveLocalCache runs, so that method copies the history list
        // from this object onto itself and writes the whole object. Passing null clears memory
        // only and leaves the file on disk.
        this.localCache = localCache;
        if (localCache != null) {
            saveLocalCache(localCache);
        }
    }

    public LocalCacheMedel getSearchCache() {
        return searchCache;
    }

    public LocalCacheMedel getLocalCache() {
        return localCache;
    }

    public LoginModel getLoginModel() {
        return loginModel;
    }

    public String getToken() {
        // Returns an empty string when logged out, so callers cannot tell "no user" from a stored
        // empty token.
        if (loginModel != null) {
            return loginModel.getToken();
        }
        return "";
    }

    public String getUserId() {
        if (loginModel != null) {
            return loginModel.getUserid();
        }
        return "";
    }

    public String getUserPhone() {
        if (loginModel != null) {
            return loginModel.getUserphone();
        }
        return "";
    }

    /**
     * Can be called again to re-read disk; a cache field is overwritten only when its file holds
     * the expected type, but checkMessage is always reset from the preference.
     */
    public void loadAll() {
        loadUserInfo();
        loadLocalCache();
        loadSearchCache();
        // The cast assumes check_msg was stored as a String, which setCheckMessage ensures.
        checkMessage = (String) PrefsHelper.getPref("check_msg", "");
    }

    public boolean isPending() {
        return pending;
    }

    public boolean isLoggedIn() {
        return loginModel != null;
    }

    /**
     * Returns true when logged out. Returns false for an empty age or one whose value is 0, such
     * as "0" or "00". Text that Integer.valueOf cannot parse, for example "12a", throws
     * NumberFormatException to the caller.
     */
    public boolean hasAge() {
        if (loginModel != null) {
            String age = loginModel.getAge();
            if (TextUtils.isEmpty(age)) {
                return false;
            }
            if (Integer.valueOf(age) == 0) {
                return false;
            }
        }
        return true;
    }

    public boolean isPhoneUnverified() {
        if (loginModel != null) {
            // Only the exact string "0" counts as unverified; null or any other value gives false.
            return "0".equals(loginModel.getAuth_phone_status());
        }
        return false;
    }

    /**
     * Returns the first unmet profile step, checked in order: 0 for the nickname prefix test or a
     * missing photo, 1 for an empty sex, 2 for age 0. It returns -1 when every check passes or
     * nobody is logged in. Because of the order, a user with no photo and no sex gets 0.
     */
    public int getProfileStage() {
        if (loginModel != null) {
            String nickname = loginModel.getNickname();
            String sex = loginModel.getSex();
            int age = BitmapUtils.parseIntOrDefault(loginModel.getAge(), 0);
            if (nickname.startsWith("") || nickname.startsWith("") || TextUtils.isEmpty(loginModel.getPhoto())) {
                return 0;
            }
            if (TextUtils.isEmpty(sex)) {
                return 1;
            }
            if (age == 0) {
                return 2;
            }
        }
        return -1;
    }

    /**
     * 判断昵称是否合法
     *
     * @return true 合法
     */
    public boolean isNicknameValid() {
        // Being logged out counts as valid; an empty nickname or a match on either prefix test
        // makes it invalid.
        if (loginModel != null) {
            String nickname = loginModel.getNickname();
            if (TextUtils.isEmpty(nickname)) {
                return false;
            }
            if (nickname.startsWith("")) {
                return false;
            }
            if (nickname.startsWith("")) {
                return false;
            }
        }
        return true;
    }

    public boolean hasSex() {
        // True when logged out, so callers see no missing sex without a user.
        return loginModel == null || !TextUtils.isEmpty(loginModel.getSex());
    }

    // 保存搜索历史
    private void saveSearchHistory(LocalCacheMedel localCacheMedel) {
        // Copies only the history list into the current searchCache object and writes that object.
        // This needs searchCache to be non-null, which setSearchCache ensures by assigning the
        // field just before.
        String path = getSearchCachePath();

        if (!TextUtils.isEmpty(path)) {
            searchCache.setSearch_hisotry_list(localCacheMedel.getSearch_hisotry_list());
            ObjectStore.writeObject(path, searchCache);
        } else {
            Log.d("remindModel", "");
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * save false is the path used when restoring from disk. A null model logs out in memory only
     * and leaves the userinfo file in place; clearUserInfo removes that file.
     */
    public void setLogin(LoginModel loginModel, boolean save) {
        this.loginModel = loginModel;
        if (save && loginModel != null) {
            saveUserInfo(loginModel);
            sendLoginSuccessBroadcast();
        }
    }

    public String getCheckMessage() {
        return checkMessage;
    }

    public void setSearchCache(LocalCacheMedel searchCache) {
        this.searchCache = searchCache;
        if (searchCache != null)
            saveSearchHistory(searchCache);
    }

    // 发送登录状态广播
    public void broadcastLoginStatus() {
        // Sends the fixed code 2 through MessageNotifier using the registered app context, not the
        // one given to setContext.
        MessageNotifier.broadcastCode(SdkConfigurator.getAppContext(), 2);
    }

    /**
     * Does nothing when logged out. Otherwise it changes the in-memory model and rewrites the
     * whole userinfo file, without sending any broadcast.
     */
    public void updateToken(String token) {
        if (loginModel != null) {
            String path = getUserInfoPath();
            if (!TextUtils.isEmpty(path)) {
                loginModel.setToken(token);
                ObjectStore.writeObject(path, loginModel);
            } else {
                Log.d("userinfo", "");
            }
        }
    }

    /**
     * Deletes only the file; loginModel stays in memory, so isLoggedIn remains true until setLogin
     * is called with null.
     */
    public void clearUserInfo() {
        ObjectStore.delete(getUserInfoPath());
    }

    private void saveUserInfo(LoginModel loginModel) {
        String path = getUserInfoPath();
        if (!TextUtils.isEmpty(path)) {
            ObjectStore.writeObject(path, loginModel);
        } else {
            Log.d("userinfo", "");
        }
    }

    /**
     * 保存本地的缓存
     *
     * @param localCacheMedel 本地缓存信息
     */
    public void saveLocalCache(LocalCacheMedel localCacheMedel) {
        // The history list is copied into the current localCache field object, so the field must
        // be non-null. If a different object is passed, only its history list is kept.
        String path = getLocalCachePath();
        if (!TextUtils.isEmpty(path)) {
            localCache.setSearch_hisotry_list(localCacheMedel.getSearch_hisotry_list());
            ObjectStore.writeObject(path, localCache);
        } else {
            Log.d("remindModel", "");
        }
    }
}
