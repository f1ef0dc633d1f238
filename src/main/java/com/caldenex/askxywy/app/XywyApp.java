/*
 * Application class for the main process: it sets the shared static context, starts a background
 * hospital-data preload, then runs a fixed startup sequence. That sequence picks the server
 * environment from manifest meta-data, registers routes and base libraries, and starts the
 * third-party SDKs only when the stored privacy-policy flag is true. It also registers itself for
 * activity lifecycle callbacks and counts started activities to track foreground state. When the
 * app comes to the foreground it resets the web socket for a logged-in user, and it disconnects
 * the socket when the last activity stops.
 */
package com.caldenex.askxywy.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.iflytek.cloud.SpeechUtility;
import com.igexin.push.R;
import com.igexin.sdk.PushManager;
import com.microquation.linkedme.android.LinkedME;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.caldenex.askxywy.activities.DrugAdministrationActivity;
import com.caldenex.askxywy.activities.FamilyDoctorCardActivity;
import com.caldenex.askxywy.constant.PreferenceKeys;
import com.caldenex.askxywy.domain.askquestion.control.AskQuestionManager;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.domain.websocket.WebSocketApi;
import com.caldenex.askxywy.linkedme.MiddleActivity;
import com.caldenex.askxywy.preferences.SharedPrefsHelper;
import com.caldenex.askxywy.request.ApiEndpoints;
import com.caldenex.askxywy.util.ChannelHelper;
import com.caldenex.askxywy.util.Logger;
import com.caldenex.askxywy.util.SpUtils;
import com.caldenex.sdk.stats.MobileAgent;

import lib.common.router.MessageHelper;
import lib.common.router.RouteParams;
import app.image.ImageLoaderHelper;
import app.network.RequestManager;
import app.session.SdkConfigurator;
import app.session.UserSession;
import lib.base.log.LogUtils;
import lib.common.utils.ProcessUtils;

import step.AppContext;

/**
 * 应用程序类
 *
 */
public class XywyApp extends Application implements Application.ActivityLifecycleCallbacks {


    /**
     * Set only in onCreate of the main process; it stays null in other processes and before
     * onCreate runs.
     */
    private static XywyApp instance = null;
    /**
     * Shared static cache; onCreate starts its preload, after which getHospital can be called from
     * anywhere.
     */
    public static final HospitalCache hospitalCache = new HospitalCache();

    /**
     * 获取当前实例Application
     */
    public static XywyApp getInstance() {
        if (instance != null) {
            return instance;
        } else {
            return null;
        }
    }

    private static Context appContext;

    public static final Integer defaultDelayMillis = 2000;
    /**
     * Number of activities currently between onActivityStarted and onActivityStopped; 0 means the
     * app is in the background.
     */
    private int activeActivityCount;
    private boolean foreground;
    private static boolean firstLaunch = true;

    /**
     * Reads the build_type meta-data. "test" selects the test server and anything else selects
     * production, after which selectEnvironment runs with that flag. If the package lookup throws,
     * the flag keeps its previous value and selectEnvironment is skipped.
     */
    private void configureDebugMode() {
        try {
            String buildType = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("build_type");
            if ("test".equals(buildType)) {
                ApiEndpoints.useTestServer = true;
            } else {
                ApiEndpoints.useTestServer = false;
            }
            ApiEndpoints.selectEnvironment();
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("", "" + e.toString());
            e.printStackTrace();
        }

    }

    private void initStartup() {
        this.onPreInit();
        this.configureDebugMode();
        this.checkAppVersion();
    }

    /**
     * The estimate and launch keys are cleared only when a non-empty stored version differs from
     * the installed one. For example, stored "1.0" with installed "1.1" stores "1.1" and clears
     * them; nothing stored just saves the version; equal versions change nothing. Any exception is
     * printed and startup continues.
     */
    private void checkAppVersion() {
        try {
            String versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            String preVersion = SharedPrefsHelper.getInstance(this).getString("KEY_APP_VERSION");
            if(preVersion != null && preVersion.length() > 0) {
                if(!preVersion.equals(versionName)) {
                    SharedPrefsHelper.getInstance(this).putString("KEY_APP_VERSION", versionName);
                    this.clearEstimateCache();
                }
            } else if(versionName != null) {
                SharedPrefsHelper.getInstance(this).putString("KEY_APP_VERSION", versionName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the five keys that checkAppVersion resets on a version change, so their stored
     * values start over under the new version.
     */
    private void clearEstimateCache() {
        SharedPrefsHelper.getInstance(this).remove("KEY_ESTIMATE_NO");
        SharedPrefsHelper.getInstance(this).remove("KEY_ESTIMATE_YES");
        SharedPrefsHelper.getInstance(this).remove("KEY_LAUNCH_THIS_TIME");
        SharedPrefsHelper.getInstance(this).remove("KEY_LOGIN_LAST_TIME");
        SharedPrefsHelper.getInstance(this).remove("KEY_CONTINUE_LAUNCH_TIMES");
    }

    private void initSdks() {
        // Must come first, because syncDebugFlag and initBaseInfo both read
        // ApiEndpoints.useTestServer, which configureDebugMode sets.
        initStartup();
        syncDebugFlag();
        registerRoutes();
        ImageLoaderHelper.getInstance().init(this);
        RequestManager.init(this.getAppContext(), true);
        UMConfigure.preInit(this,"",ChannelHelper.getChannel(XywyApp.instance));
        UMConfigure.setLogEnabled(false);
        SdkConfigurator.setAppContext(appContext);
        // Third-party SDKs start only once the privacy policy has been agreed; otherwise LinkedME
        // is set up not immediate and with privacy status false.
        if ((Boolean) SpUtils.getPref(PreferenceKeys.privacyPolicyAgreedFlag, false)) {
            initThirdPartySdks();
            initLinkedMe(true, true);
        } else {
            initLinkedMe(false, false);
        }
        onPostInit();
        // The session context is set before isLoggedIn is checked, and AskQuestionManager is
        // initialized only for a logged-in user.
        UserSession.getInstance().setContext(this);
        if (UserSession.getInstance().isLoggedIn()) {
            AskQuestionManager.init();
        }

    }


    /**
     * Ties Logger output to the server choice: enabled against the test server, disabled
     * otherwise.
     */
    private void syncDebugFlag() {
        if (ApiEndpoints.useTestServer) {
            Logger.enabled = true;
        } else {
            Logger.enabled = false;
        }

    }

    /**
     * Passes the test-server flag and the app name to SdkConfigurator, so it depends on
     * configureDebugMode having run.
     */
    private void initBaseInfo() {
        SdkConfigurator.initialize(appContext
                , ""
                , ""
                , ""
                , ""
                , ""
                , ""
                , ""
                , ""
                , ""
                , ApiEndpoints.useTestServer, getAppContext().getResources().getString(R.string.app_name) + "", "");
    }

    private static final String TAG_MAIN = "";
    private static final String TAG_DRUG_ADMINISTRATION = "";
    private static final String TAG_FAMILY_DOCTOR = "";
    private static final String TAG_WEB = "";
    private static final String TAG_CLEARY_COOKES = "";

    /**
     * Registers the main, drug administration, family doctor and web activity routes, with the
     * main route carrying the init_fragment page. The last route has no activity, only a
     * ClearCookiesListener, so opening it just clears cookies.
     */
    private void registerRoutes() {
        RouteParams paramsMain = new RouteParams();
        paramsMain.setPages(new String[]{"init_fragment"});
        MessageHelper.registerRoute(TAG_MAIN, MainActivity.class, null, paramsMain);
        MessageHelper.registerRoute(TAG_DRUG_ADMINISTRATION, DrugAdministrationActivity.class, null, new RouteParams());
        MessageHelper.registerRoute(TAG_FAMILY_DOCTOR, FamilyDoctorCardActivity.class, null, new RouteParams());
        MessageHelper.registerRoute(TAG_WEB, WebActivity.class, null, new RouteParams());
        MessageHelper.registerRoute(TAG_CLEARY_COOKES, null, new ClearCookiesListener(this), new RouteParams());
    }


    /**
     * Starts MobileAgent with the channel and calls its onError, then switches Umeng to manual
     * page collection and initializes it. Finally it installs AnalyticsAdapter, whose warning and
     * error callbacks send the manual page start and end events.
     */
    private void initAnalyticsSdks() {
        MobileAgent.initSdk("", this);
        MobileAgent.setChannel(ChannelHelper.getChannel(XywyApp.instance));
        MobileAgent.onError(this);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);


        UMConfigure.init(this, "", ChannelHelper.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "");
        AnalyticsInitializer.registerAnalytics();
    }

    /**
     * Tags the device for push with "all", initializes the push SDK and binds the current user id
     * as alias, logging whether the bind succeeded.
     */
    private void initPush() {
        AppContext.setPushTags(this, "all");
        PushManager.getInstance().initialize(this);
        LogUtils.print("个推绑定别名      " + UserSession.getInstance().getUserId());
        boolean result = PushManager.getInstance().bindAlias(this.getAppContext(), UserSession.getInstance().getUserId());
        LogUtils.print("个推绑定别名成功与否      " + result);
    }

    private void initSpeech() {
        SpeechUtility.createUtility(this.appContext, "");
    }

    public void initThirdPartySdks() {
        initBaseInfo();
        initAnalyticsSdks();
        initPush();
        initSpeech();
    }

    /**
     * Reflects whether activeActivityCount is above 0, as kept by the start and stop callbacks.
     */
    public boolean isInForeground() {
        return foreground;
    }


    /**
     * Each start raises the count and each stop lowers it, so only the step from 0 to 1 marks a
     * return to the foreground. For example: A starts (1, foreground, socket reset), B starts (2,
     * nothing), A stops (1, nothing), B stops (0, background).
     */
    @Override
    public void onActivityStarted(Activity activity) {
        ++activeActivityCount;
        Log.e("onActivityStarted", "" + activeActivityCount);

        if (1 == activeActivityCount) {

            //从后台切换到前台

            foreground = true;
            // Reconnects the socket to its default URL with the current user id, only for a
            // logged-in user.
            if (UserSession.getInstance().isLoggedIn()) {
                String uid = UserSession.getInstance().getUserId();
                //open socket
                WebSocketApi socket = WebSocketApi.INSTANCE;
                String hostUrl = socket.webSocketUrlDefault;
                socket.resetSocket(hostUrl, uid);
            }

        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        --activeActivityCount;
        Log.i("onActivityStopped", "" + activeActivityCount);
        // Reaching 0 means no started activity is left; the socket is disconnected only if it is
        // currently connected.
        if (activeActivityCount == 0) {
            // 切换到后台了
            foreground = false;
            WebSocketApi socket = WebSocketApi.INSTANCE;
            if (socket.isConnected()) {
                // close socket
                socket.disconnect();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Other processes of the app return right after super.onCreate, so no SDKs, routes or static
     * context are set up there, and getAppContext and getInstance return null in them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (!ProcessUtils.isMainProcess(this)) {
            Log.e("process", ProcessUtils.getProcessName(this, android.os.Process.myPid()));
            return;
        }
        // Both statics must be set before the preload thread and initSdks run, since those read
        // them through getAppContext, configureDebugMode, the channel lookups and SdkConfigurator.
        appContext = getApplicationContext();
        instance = this;
        SdkConfigurator.setAppContext(this.getApplicationContext());
        hospitalCache.preload(this);
        MultiDex.install(this);
        initSdks();
        this.registerActivityLifecycleCallbacks(this);
        // Requests the home page style; HomePageStyleCallback writes the result into homePageMode.
        ApiEndpoints.getHomePageStyle(new HomePageStyleCallback(this), null);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }
    }

    /**
     * 获取AppContext
     */
    public static Context getAppContext() {
        return appContext;
    }

    private String pendingUrl = "";

    public void setPendingUrl(String url) {
        pendingUrl = url;
    }

    /**
     * 初始化LinkedMe
     */
    public void initLinkedMe(boolean isImmediate, boolean fromPrivacyStar) {

        LinkedME.getInstance(this);//获取实例
        LinkedME.getInstance().setImmediate(isImmediate);
        LinkedME.getInstance().setPrivacyStatus(fromPrivacyStar);
        LinkedME.getInstance().setHandleActivity(MiddleActivity.class.getName());
    }

    private void onPreInit() {

    }

    private void onPostInit() {

    }

    /**
     * Home page mode: 2 by default and after a failed style request, overwritten by
     * HomePageStyleCallback on success.
     */
    int homePageMode = 2;

}
