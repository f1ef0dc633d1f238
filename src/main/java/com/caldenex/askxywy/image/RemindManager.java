package com.caldenex.askxywy.image;

import android.text.TextUtils;
import android.util.Log;

import app.session.UserSession;
import app.storage.ObjectStore;

import com.igexin.sdk.PushManager;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.redpoint.RedPointManager;
import com.caldenex.askxywy.model.entity.RemindInfoModel;
import com.caldenex.oauth.model.LoginModel;

/**
 * Manage notify information.
 * <p />
 * 提醒信息管理器
 */
public final class RemindManager {
    /**
     * Null until a stored model is read or setRemindInfo gets a non-null value; onLogout sets it
     * back to null.
     */
    private RemindInfoModel remindInfo;

    /**
     * Initialize instance.
     * <p />
     * 初始化提醒模块，设置推送绑定别名，加载提醒信息
     */
    private void initialize() {
        //个推绑定别名
        if (UserSession.getInstance().isLoggedIn()) {
            // The push alias is the user id, so binding is skipped when nobody is logged in.
            bindPushAlias();
        }
        loadRemindInfo();
    }

    /**
     * Load notify information from file.
     * <p />
     * 从文件加载提醒信息
     */
    private void loadRemindInfo() {
        String path = getRemindFilePath();
        if (!TextUtils.isEmpty(path)) {
            try {
                // A read failure or an object of another type leaves remindInfo unchanged, so it
                // stays null on first load.
                Object obj = ObjectStore.readObject(path);
                if (obj instanceof RemindInfoModel) {
                    remindInfo = (RemindInfoModel) obj;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Get file path where store the remind information.
     * <p />
     * 提醒数据本地保存路径
     */
    private String getRemindFilePath() {
        // One file per user: user id 123 gives <filesDir>/remindinfo123. With no login the id is
        // empty, so all such sessions share <filesDir>/remindinfo.
        return XywyApp.getAppContext().getFilesDir().toString() + "/" +
                "remindinfo" + getUserId();
    }

    /**
     * Set alias that can be used to push specific message.
     * <p />
     * 把别名绑定到 clientid 中就可以实现向应用的个人用户进行推送
     */
    private void bindPushAlias() {
        PushManager.getInstance().bindAlias(XywyApp.getAppContext(), getUserId());
    }


    /**
     * UnBind alias set to push manager.
     * <p />
     * 解绑别名
     */
    private void unbindPushAlias() {
        PushManager.getInstance().unBindAlias(XywyApp.getAppContext(), getUserId(), true);
    }

    /**
     * A null model only clears the in-memory value; the file on disk is left as it was.
     */
    public void setRemindInfo(RemindInfoModel remindInfo) {
        this.remindInfo = remindInfo;
        if (this.remindInfo != null) {
            saveRemindInfo(remindInfo);
        }
    }

    public RemindInfoModel getRemindInfo() {
        return remindInfo;
    }

    /**
     * Get logged user id.
     * <p/>
     * 获取已登录用户的用户id，若没有返回空字符串
     */
    public String getUserId() {
        String uid = "";
        LoginModel loginModel = UserSession.getInstance().getLoginModel();
        if (loginModel != null) {
            uid = loginModel.getUserid();
        }
        return uid;
    }

    /**
     * Logout operations.
     * <p />
     * 退出登录执行的操作
     */
    public void onLogout() {
        // Runs before the session calls below, so the alias is built from the id held at logout
        // time.
        unbindPushAlias();
        this.remindInfo = null;
        UserSession.getInstance().setLogin(null, true);
        RedPointManager.getInstance().destroy();
        UserSession.getInstance().clearUserInfo();
        UserSession.getInstance().setCheckMessage("");
    }

    /**
     * Constructor.
     * <p />
     * Private access for instance can only be constructed in this class.
     */
    private RemindManager() {
        initialize();
    }

    /**
     * Holder of unique instance.
     */
    private static class InstanceHolder {
        /**
         * Built on the first getInstance call. The constructor reads the session and the file
         * then, so login state at that moment decides whether an alias is bound.
         */
        private static final RemindManager instance = new RemindManager();
    }

    /**
     * Get the only instance of RemindManager.
     * <p />
     * Use holder pattern to make it lazy loading and thread safe.
     */
    public static RemindManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Save notify information.
     * <p />
     * 保存提醒信息
     */
    private void saveRemindInfo(RemindInfoModel remindData) {
        String path = getRemindFilePath();
        if (!TextUtils.isEmpty(path)) {
            remindInfo.initdata(remindData.getData());
            ObjectStore.writeObject(path, remindInfo);
        } else {
            Log.d("remindModel", "提醒初始化数据失败");
        }
    }
}
