/*
 * Runs the bottom-tab main screen. A tab number comes from the launch intent, the saved bundle or
 * a tap. setTab then updates the icon states and has showFragment hide the current fragment and
 * add or show the one for the new tab; each fragment is made once and kept. onCreate also reads
 * deep-link URIs, starts the permission chain that onRequestPermissionsResult continues, checks
 * for updates and uploads unsent daily step counts. Receivers registered in onCreate are released
 * in onDestroy, and the tab-switch receiver is active from onResume to onPause.
 */
package com.caldenex.askxywy.domain.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import base.common.crash.report.handler.CrashReporter;
import lib.base.log.LogUtils;
import app.update.AppUpdater;
import app.session.UserSession;
import vendor.tools.permission.core.PermissionHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.app.AppConfig;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.preferences.SharedPrefsHelper;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.doctor.activity.DocPageActivity;
import com.caldenex.askxywy.domain.home.fragment.HomeFragment;
import com.caldenex.askxywy.domain.mine.fragment.MineFragmentV1;
import com.caldenex.askxywy.domain.news.fragment.NewsFragment;
import com.caldenex.askxywy.domain.redpoint.RedPointChangedEvent;
import com.caldenex.askxywy.domain.redpoint.RedPointManager;
import com.caldenex.askxywy.domain.seedoc.SeeDoctorFragment;
import com.caldenex.askxywy.home.feed.TabIconHelper;
import com.caldenex.askxywy.feature.estimate.prompt.RatingPrompt;
import com.caldenex.askxywy.fragments.DrugFragment;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.util.GsonHelper;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.SpUtils;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.util.DateUtil;
import com.caldenex.askxywy.model.entity.MyPridList;
import com.caldenex.askxywy.receiver.ContinuedReceiver;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.views.TabIconView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.activities.BindingPhoneActivity;
import com.caldenex.oauth.model.LoginModel;
import com.caldenex.oauth.receiver.LoginReceiver;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import step.db.StepDatabase;
import step.model.StepRecord;

/**
 * 主界面
 * 根据不同的情况，显示不同的fragment
 */
public class MainActivity extends BaseActivity implements MineFragmentV1.OnFragmentInteractionListener, View.OnClickListener, TabIconHelper.TabIconListener ,View.OnLayoutChangeListener{

    public static final String TAG = "MainActivity";

    /**
     * Intent extra holding the tab number to open; when it is absent, onCreate and onNewIntent
     * both fall back to QUERY (0).
     */
    public static final String INTENT_KEY_INIT_FRAGMENT = "init_fragment"; // 初始显示哪个 fragment
    /**
     * Tab numbers understood by setTab and showFragment; DOCTOR selects the ask icon, and the
     * order of tabIcons differs, so these are not indexes into that array.
     */
    public static final int QUERY = 0;
    public static final int DOCTOR = 1;
    public static final int ASK = 2;
    public static final int DRUG = 3;
    public static final int MINE = 4;
    /**
     * NEWS, ASK_ANSWER and CIRCLE share the value 5, so a switch can hold only one of them as a
     * case: setTab uses ASK_ANSWER and showFragment uses NEWS for the same news tab.
     */
    public static final int NEWS = 5;
    public static final int ASK_ANSWER = 5;
    public static final int CIRCLE = 5;

    /**
     * Static handle to the live activity, set in onCreate and cleared in onDestroy, so it is null
     * whenever no instance is alive.
     */
    public static Activity instance = null;
    
    /**
     * Filled by ButterKnife.bind in onCreate; hideTabPanel and showTabPanel cast its layout params
     * to RelativeLayout.LayoutParams, so its parent must be a RelativeLayout.
     */
    @Bind(R.id.flFragmentContainer)
    LinearLayout flFragmentContainer;
    @Bind(R.id.llTabPanel)
    LinearLayout llTabPanel;

    /**
     * Tab number last passed to setTab, starting at 0 (QUERY); onSaveInstanceState stores it under
     * "tab".
     */
    int currentTab;//当前tab
    /**
     * Fragment that showFragment last showed; the next showFragment call hides it before showing
     * another.
     */
    Fragment currentFragment;//当前fragment


    /**
     * Each tab fragment is created on first selection and added with a tag, and is afterwards only
     * hidden and shown, so its state survives tab switches.
     */
    HomeFragment homeFragment;//首页
    SeeDoctorFragment seeDoctorFragment; //医生
    NewsFragment newsFragment; // 资讯
    DrugFragment drugFragment; // 商城
    MineFragmentV1 mineFragment; // 我的
    private TabIconHelper tabIconHelper;
    private FrameLayout homeTabContainer;
    private TabIconView homeTabIcon;
    private FrameLayout newsTabContainer;
    private TabIconView newsTabIcon;
    private FrameLayout askTabContainer;
    private TabIconView askTabIcon;
    private FrameLayout drugTabContainer;
    private TabIconView drugTabIcon;
    private FrameLayout mineTabContainer;
    private TabIconView mineTabIcon;
    /**
     * Icon of the selected tab; its click listener is removed while it is selected and restored by
     * the next setTab.
     */
    TabIconView currentTabView;
    TabIconView[] tabIcons;

    FragmentManager fragmentManager;

    FragmentTransaction fragmentTransaction;

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    long lastBackPressTime = 0;//双击退出辅助变量

    private EventBus eventBus = EventBus.getDefault();

    private String userId;
    private String userName;
    /**
     * URL taken from a deep link; openPendingUrl opens it once and then resets it to an empty
     * string.
     */
    private String linkUrl;

    /**
     * Rows read from StepDatabase in onCreate; StepUploadCallback takes the date of the last row
     * as the new upload mark.
     */
    private List<StepRecord> stepRecords;

    private StepUploadCallback stepUploadCallback;
    private UserInfoCallback userInfoCallback;
    /**
     * Map from user id to the last uploaded step date, stored as JSON under "step_user_map".
     */
    private Map<String, String> stepUserMap;

    private LoginReceiver loginReceiver;
    private IntentFilter loginIntentFilter;
    ImageView redMineIcon;

    /**
     * Opens the main screen on a given tab. With CLEAR_TOP and SINGLE_TOP, activities above an
     * existing instance are closed and that instance gets the intent in onNewIntent, which passes
     * the extra to setTab.
     */
    public static void startActivity(Context context, int initFragment) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, MainActivity.class);
        intent.putExtra(INTENT_KEY_INIT_FRAGMENT, initFragment);
        context.startActivity(intent);
    }

    /**
     * Handles a VIEW deep link. Authority launch_doc_page with a docid query opens that doctor's
     * page. For every VIEW URI the userid, username and url query values are stored, null when
     * absent, and url is opened later by openPendingUrl. Any exception is reported together with
     * the launch intent instead of being thrown.
     */
    private void parseLaunchIntent() {
        try {
            Intent intent = getIntent();
            if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri uri = intent.getData();
                if (uri != null) {
                    if ("launch_doc_page".equals(uri.getAuthority())) {
                        String docId = uri.getQueryParameter("docid");
                        if (docId != null) {
                            DocPageActivity.startActivity(this, docId, "");
                        }
                    }
                    userId = uri.getQueryParameter("userid");
                    userName = uri.getQueryParameter("username");
                    linkUrl = uri.getQueryParameter("url");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.report(getIntent(), e);
        }
    }

    /**
     * Sends stepRecords as one JSON object that maps each date to its step count as a string; for
     * example, rows (d1, 3200) and (d2, 5100) become d1 to "3200" and d2 to "5100", and a repeated
     * date keeps the later count. Nothing is sent when the list is null or empty or there is no
     * network.
     */
    private void uploadStepCount() {
        if (stepRecords != null && !stepRecords.isEmpty()) {
            JSONObject jsonObject = new JSONObject();
            for (int i = 0; i < stepRecords.size(); i++) {
                try {
                    jsonObject.put(stepRecords.get(i).getDate(), "" + stepRecords.get(i).getStepCount());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            String stepJson = jsonObject.toString();

            if (CookieHelper.isNetworkAvailable(this)) {
                stepUploadCallback = new StepUploadCallback();
                ApiRequests.submitStepCount(stepJson, stepUploadCallback, "recordUserStepnum");
            }
        }
    }

    /**
     * Window.setStatusBarColor exists only from API 21, so older versions keep the theme's status
     * bar color.
     */
    private void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        applyStatusBarColor(Color.parseColor("#00c8aa"));

        setContentView(R.layout.activity_main);
        tabIconHelper = new TabIconHelper(this, this);
        // Binding looks the views up in the inflated layout, so it must follow setContentView;
        // tabIconHelper is created first because initTabViews uses it.
        ButterKnife.bind(this);

        //注册eventbus
        eventBus.register(this);
        //解析传过来的intent
        parseLaunchIntent();
        //注册广播
        registerReceivers();
        //请求启动权限
        requestStartupPermissions();

        // initTabViews needs the layout and tabIconHelper, and bindTabClickListeners needs the
        // icons it creates, so these run in this order before any setTab.
        fragmentManager = getSupportFragmentManager();
        initTabViews();
        bindTabClickListeners();


        try {
            Intent intent = getIntent();
            currentTab = intent.getIntExtra(INTENT_KEY_INIT_FRAGMENT, QUERY);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.report(getIntent(), e);
        }

        // Only a fresh start selects the tab here; after recreation the saved tab is applied
        // further down, once the update check and the pending URL have run.
        if (savedInstanceState == null) {
            setTab(currentTab);
            Log.e(TAG, "onCreate get the savedInstanceState == null");
        }




        // From API 23, drawing over other apps needs a user grant. Without it, the settings screen
        // opens with request code 10002 and the update check waits for onActivityResult; otherwise
        // the check runs now.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                Toast.makeText(this, "需要取得权限以使用悬浮窗", Toast.LENGTH_SHORT).show();
                startActivityForResult(intent, 10002);
            } else {
                AppUpdater.getInstance().checkForUpdate(XywyApp.getAppContext(), this, false);
            }
        } else {
            AppUpdater.getInstance().checkForUpdate(XywyApp.getAppContext(), this, false);
        }


        //检测是不是需要打开网页链接
        openPendingUrl();

        // Restores the tab saved by onSaveInstanceState; getInt returns 0 (QUERY) when the key is
        // missing.
        if (savedInstanceState != null) {
            int tab = savedInstanceState.getInt("tab");
            setTab(tab);
            Log.e(TAG, "onCreate get the savedInstanceState tab=" + tab);
        }


        // Step upload runs only for a logged-in user. With no stored map, all rows dated before
        // today are read. With a map, a user who has an entry gets rows strictly between that date
        // and today, and other users get all rows before today. If the stored JSON does not parse
        // to a map, nothing is sent.
        LoginModel loginModel = UserSession.getInstance().getLoginModel();
        String today = DateUtil.formatDate(null, System.currentTimeMillis());
        if (loginModel != null) {
            String stepUserJson = (String) SpUtils.getPref("step_user_map", "");
            if (!TextUtils.isEmpty(stepUserJson)) {
                stepUserMap = GsonHelper.getInstance().fromJsonToMap(stepUserJson);
                if (stepUserMap != null) {
                    String date = stepUserMap.get(loginModel.getUserid());
                    if (!TextUtils.isEmpty(date)) {
                        // Both bounds are exclusive: with a stored date D, the row for D, already
                        // sent, is skipped, and today's row waits until the day has passed.
                        stepRecords = StepDatabase.getInstance(this).query(new String[]{"date", "step_count"}, "date>? AND date<?", new String[]{date, today});
                    } else {
                        stepRecords = StepDatabase.getInstance(this).query(new String[]{"date", "step_count"}, "date<?", new String[]{today});
                    }
                    System.out.println("NETWORK_TAG STEP:" + loginModel.getUserid() + "&date=" + date + "&today=" + today + "&list:" + stepRecords.toString());
                    uploadStepCount();
                }
            } else {
                stepRecords = StepDatabase.getInstance(this).query(new String[]{"date", "step_count"}, "date<?", new String[]{today});
                System.out.println("NETWORK_TAG STEP:" + loginModel.getUserid() + "&list:" + stepRecords.toString());
                uploadStepCount();
            }
        }


        // Shows the mine-tab badge if RedPointManager already reports unread items at startup.
        if (RedPointManager.getInstance().hasRedPoint()) {
            setHaveMessageIconVISIBLE();
        }

        if (UserSession.getInstance().getLoginModel() != null) {
            AnalyticsHelper.trackEvent(MainActivity.this, "p_dl");
        } else {
            AnalyticsHelper.trackEvent(MainActivity.this, "p_wdl");
        }

        // Stores the current time under ContinuedReceiver's last-active key on every creation of
        // this screen.
        SpUtils.putPref(ContinuedReceiver.lastActiveTimeKey, System.currentTimeMillis());
        RatingPrompt.showAllRatingIfNeeded(this);
    }

    /**
     * Request 10002 comes from the overlay-permission screen opened in onCreate: if the grant is
     * now given, the update check runs, otherwise only a toast shows. Code 10000 is passed to
     * newsFragment, and every other code, 10002 included, goes to drugFragment once it exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10002 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "需要取得权限以使用悬浮窗", Toast.LENGTH_SHORT).show();
            } else {
                AppUpdater.getInstance().checkForUpdate(XywyApp.getAppContext(), this, false);
            }
        }
        if (10000 == requestCode) {
            newsFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            if (drugFragment != null) {
                drugFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Phone-state access is handled first. Storage is checked here only when phone state is
     * already granted; otherwise the storage request follows from onRequestPermissionsResult. For
     * each permission, a false shouldShowRequestPermissionRationale shows a policy dialog leading
     * to the app settings instead of a system request, and a true one makes the system request.
     */
    private void requestStartupPermissions(){
        // 动态权限申请
        int requestCode = 100;
        String[] reqPermission = new String[]{Manifest.permission.READ_PHONE_STATE};
        String[] checkPermission = reqPermission;
        if(!PermissionHelper.hasPermissions(this,checkPermission)){
            boolean should = ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.READ_PHONE_STATE);
            if (!should) {
                LogUtils.log("读取手机状态的权限已被用户选择了不再询问！");
                // 如果已经选择不再询问，引导打开设置页面
                String title = "";
                String msg = "\n" +
                        "寻医问药App不会获取您的手机号、IMEI、IMSI。鉴于医疗行业的特殊性，需要获取您的设备ID，以对账号加密通讯、异常登录等问题进行风险控制，保障患者隐私，因此需要您的授权。" +
                        "如果拒绝授权，当前操作会终止，但不影响浏览功能。";
                String positiveButtonText = "去设置";
                String negativeButtonText = "取消";
                boolean isShowNegativeButton = false;

                ToSelfSettingListener listener = new ToSelfSettingListener(this);
                DialogFactory.showPolicyDialog(this,
                        title,
                        msg,
                        positiveButtonText,
                        negativeButtonText,
                        isShowNegativeButton,
                        listener
                );
            }else{
                LogUtils.log("读取手机状态的权限未被授予！");
                requestPermissionsCompat(checkPermission,requestCode);
            }
        }else{
            LogUtils.log("表示同意了 读取手机的状态的权限");

            //判断是否有读写权限
            int requestCodeSDCard = 101;
            String[] sDCardPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if(!PermissionHelper.hasPermissions(this,sDCardPermissions)){
                //检测用户是否选择不再提醒
                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!shouldShowRequestPermissionRationale) {
                    LogUtils.log("sd卡的读写权限已被用户选择了不再询问！");
                    // 如果已经选择不再询问，引导打开设置页面
                    ToSelfSettingPromptListener listener = new ToSelfSettingPromptListener(this);

                    String title = "";
                    String msg = "\n" +
                            "如果用户不同意授权访问照片、内容、文件等权限，则无法通过app向医生发送任何病情文件和病情图片，无法完成正常的问诊。如果拒绝授权，当前操作会终止，但不影响浏览功能。";
                    String positiveButtonText = "去设置";
                    String negativeButtonText = "取消";
                    boolean isShowNegativeButton = false;

                    DialogFactory.showPolicyDialog(MainActivity.this, title,
                            msg,
                            positiveButtonText,
                            negativeButtonText,
                            isShowNegativeButton,
                            listener
                    );
                }else{
                    LogUtils.log("sd卡的读写权限未被授予！");
                    requestPermissionsCompat(sDCardPermissions,requestCodeSDCard);
                }
            }else{
                LogUtils.log("sd卡的读写权限已经授权,可以开始对需要授权sd卡的第三方sdk进行初始化");
            }
        }

    }

    /**
     * Opens the system details screen for this package; FLAG_ACTIVITY_NEW_TASK lets it start from
     * a context that is not an activity. The two SDK checks cover separate ranges, so exactly one
     * branch applies at any API level.
     */
    public static void toSelfSetting(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }

    /**
     * Both receivers registered here are unregistered in onDestroy. redMineReceiver is a field
     * initializer, so it already exists when this runs during onCreate.
     */
    private void registerReceivers() {
        loginReceiver = new LoginReceiver();
        loginIntentFilter = new IntentFilter();
        loginIntentFilter.addAction("com.caldenex.oauth.receiver.LoginReceiver");
        this.registerReceiver(loginReceiver, loginIntentFilter);
        loginReceiver.setListener(new LoginStateListener(this));
        IntentFilter redMineIntentFilter = new IntentFilter();
        redMineIntentFilter.addAction("ACTION_RED_MINE_SHOW");
        redMineIntentFilter.addAction("ACTION_RED_MINE_HIDE");
        this.registerReceiver(redMineReceiver, redMineIntentFilter );
    }

    /**
     * Inflates each tab icon from the layout TabIconHelper returns for positions 1 to 5 and adds
     * it to its FrameLayout. The drug container is set to GONE, so its icon cannot be tapped,
     * although setTab(DRUG) still works.
     */
    private void initTabViews() {
        homeTabContainer = (FrameLayout) findViewById(R.id.home_fl);
        homeTabIcon = (TabIconView) getLayoutInflater().inflate(tabIconHelper.getTabIconRes(1), null);
        homeTabContainer.addView(homeTabIcon);
        newsTabContainer = (FrameLayout) findViewById(R.id.news_fl);
        newsTabIcon = (TabIconView) getLayoutInflater().inflate(tabIconHelper.getTabIconRes(2), null);
        newsTabContainer.addView(newsTabIcon);
        askTabContainer = (FrameLayout) findViewById(R.id.ask_fl);
        askTabIcon = (TabIconView) getLayoutInflater().inflate(tabIconHelper.getTabIconRes(3), null);
        askTabContainer.addView(askTabIcon);
        drugTabContainer = (FrameLayout) findViewById(R.id.drug_fl);
        drugTabContainer.setVisibility(View.GONE);
        drugTabIcon = (TabIconView) getLayoutInflater().inflate(tabIconHelper.getTabIconRes(4), null);
        drugTabContainer.addView(drugTabIcon);
        mineTabContainer = (FrameLayout) findViewById(R.id.mine_fl);
        mineTabIcon = (TabIconView) getLayoutInflater().inflate(tabIconHelper.getTabIconRes(5), null);
        mineTabContainer.addView(mineTabIcon);
        tabIcons = new TabIconView[]{homeTabIcon, newsTabIcon, askTabIcon, drugTabIcon, mineTabIcon};
        redMineIcon = (ImageView) findViewById(R.id.red_mine_icon);
    }

    private void bindTabClickListeners() {
        homeTabIcon.setOnClickListener(this);
        askTabIcon.setOnClickListener(this);
        newsTabIcon.setOnClickListener(this);
        drugTabIcon.setOnClickListener(this);
        mineTabIcon.setOnClickListener(this);
    }

    /**
     * The mine badge dot follows the KEY_RED_MINE_SHOW preference: a missing value hides it and
     * any stored value shows it. The tab-switch receiver is registered at the highest priority
     * here and unregistered in onPause, keeping the two calls paired. The product request runs on
     * every resume and reuses one callback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(SharedPrefsHelper.getInstance(XywyApp.getAppContext()).getString("KEY_RED_MINE_SHOW") == null ) {
            redMineIcon.setVisibility(View.GONE);
        }else{
            redMineIcon.setVisibility(View.VISIBLE);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.caldenex.askxywy.ASK");
        intentFilter.addAction("com.caldenex.askxywy.MINE");
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(tabSwitchReceiver, intentFilter);

        if (userInfoCallback == null) {
            userInfoCallback = new UserInfoCallback();
        }
        ApiRequests.getMyProducts(userInfoCallback, DatabaseRequestType.User);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(tabSwitchReceiver);
    }



    /**
     * Exit takes two presses within XywyApp.defaultDelayMillis. With a delay of D ms, a press more
     * than D ms after the recorded one shows a toast for D/2 ms and records its time, and a press
     * within D ms finishes the activity. The first press after launch always shows the toast,
     * because lastBackPressTime starts at 0.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime > XywyApp.defaultDelayMillis) {
            ToastUtils.showToast(XywyApp.getAppContext(), "再点击一次退出",
                    (int) (XywyApp.defaultDelayMillis * 0.5));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * Only the current tab number is stored; onCreate reads it back to select the same tab after
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("tab", currentTab);
        Log.e(TAG, "onSaveInstanceState tab:" + currentTab);
    }

    public void setHaveMessageIconGone() {
        mineTabIcon.setHaveMessageIconVisibility(View.GONE);
    }

    public void setHaveMessageIconVISIBLE() {
        mineTabIcon.setHaveMessageIconVisibility(View.VISIBLE);
    }
    /**
     * 设置标签
     *
     * @param tab
     */
    public void setTab(int tab) {
        // Order matters: the previous icon gets its click listener back and status 1 before
        // currentTabView is replaced, then the new icon loses its listener and gets status 0, so
        // tapping the selected tab does nothing. Selecting MINE also hides redMineIcon.
        currentTab = tab;
        showFragment(currentTab);
        if(currentTabView != null){
            currentTabView.setOnClickListener(this);
        }
        if(currentTabView != null){
            currentTabView.setIconStatus(1);
        }         
        switch(tab){
            case QUERY:
                currentTabView = homeTabIcon;
                currentTabView.setOnClickListener(null);
                homeTabIcon.setIconStatus(0);
                break;
            case  DOCTOR:
                currentTabView = askTabIcon;
                currentTabView.setOnClickListener(null);
                askTabIcon.setIconStatus(0);
                break;
            case ASK_ANSWER:
                currentTabView = newsTabIcon;
                currentTabView.setOnClickListener(null);
                newsTabIcon.setIconStatus(0);
                break;
            case DRUG:
                currentTabView = drugTabIcon;
                currentTabView.setOnClickListener(null);
                drugTabIcon.setIconStatus(0);
                break;
            case MINE:
                currentTabView = mineTabIcon;
                currentTabView.setOnClickListener(null);
                mineTabIcon.setIconStatus(0);
                redMineIcon.setVisibility(View.GONE);
                break;
            default:
        }

    }

    /**
     * 显示fragment
     *
     * @param tab
     */
    synchronized private void showFragment(int tab) {
        //隐藏当前显示的fragment
        if (currentFragment != null) {
            // The current fragment is hidden in its own transaction before the new one is
            // prepared; both commits are asynchronous, so the change appears after this method
            // returns.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.hide(currentFragment);
            ft.commit();
        }
        Bundle bundle = new Bundle();//拿来传值
        //获得一个碎片事务管理
        fragmentTransaction = fragmentManager.beginTransaction();
        // On first selection the fragment is created, added under a tag and given a Bundle holding
        // TAB before commit. Later selections show the kept instance after calling the per-tab
        // method shown. SeeDoctorFragment is added without arguments, and the NEWS case is reached
        // from setTab(ASK_ANSWER) because both are 5.
        switch (tab) {
            case QUERY:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.flFragmentContainer, homeFragment, "HomeFragment");
                    bundle.putInt("TAB", QUERY);
                    homeFragment.setArguments(bundle);
                } else {
                    homeFragment.onRewardClick(0);
                    fragmentTransaction.show(homeFragment);
                }
                currentFragment = homeFragment;
                break;
            case DOCTOR:
                if (seeDoctorFragment == null) {
                    seeDoctorFragment = new SeeDoctorFragment();
                    fragmentTransaction.add(R.id.flFragmentContainer, seeDoctorFragment, "SeeDoctorFragment");
                } else {
                    fragmentTransaction.show(seeDoctorFragment);
                    seeDoctorFragment.reload(1);
                }
                currentFragment = seeDoctorFragment;
                break;
            case DRUG:
                if (drugFragment == null) {
                    drugFragment = new DrugFragment();
                    fragmentTransaction.add(R.id.flFragmentContainer, drugFragment, "DrugFragment");
                    bundle.putInt("TAB", DRUG);
                    drugFragment.setArguments(bundle);
                } else {
                    drugFragment.selectTab(3);
                    fragmentTransaction.show(drugFragment);
                }
                currentFragment = drugFragment;
                break;
            case MINE:
                if (mineFragment == null) {
                    mineFragment = MineFragmentV1.newInstance("", "");
                    fragmentTransaction.add(R.id.flFragmentContainer, mineFragment, "MineFragment");
                    bundle.putInt("TAB", MINE);
                    mineFragment.setArguments(bundle);
                } else {
                    mineFragment.setTitleRes(MINE);
                    fragmentTransaction.show(mineFragment);
                }
                currentFragment = mineFragment;
                break;
            case NEWS:
                if(newsFragment == null) {
                    newsFragment = new NewsFragment();
                    fragmentTransaction.add(R.id.flFragmentContainer, newsFragment, "WebFragment");
                    bundle.putInt("TAB", NEWS);
                    newsFragment.setArguments(bundle);
                } else {
                    newsFragment.trackToutiaoClick(5);
                    fragmentTransaction.show(newsFragment);
                }
                currentFragment = newsFragment;
                break;

        }
        fragmentTransaction.commit();
    }

    /**
     * Required by MineFragmentV1.OnFragmentInteractionListener; nothing is done with the URI.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Undoes the registrations made in onCreate; the tab-switch receiver is not touched here
     * because onPause has already removed it.
     */
    @Override
    protected void onDestroy() {
        instance = null;
        unregisterReceiver(loginReceiver);
        unregisterReceiver(redMineReceiver);
        eventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Only turns the mine badge on; UserInfoCallback and setHaveMessageIconGone are the paths that
     * turn it off.
     */
    @Subscribe
    public void onEvent(RedPointChangedEvent event) {
        if (RedPointManager.getInstance().hasRedPoint()) {
            setHaveMessageIconVISIBLE();
        }
    }

    /**
     * While the drug fragment is current, every key event goes to drugFragment and its result is
     * returned without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (currentFragment instanceof DrugFragment) {
            return drugFragment.onBackKeyPressed(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs when an existing instance is reused, for example through startActivity above. The tab
     * extra is applied, with QUERY when absent, then a VIEW URI is parsed the same way as in
     * parseLaunchIntent, and any url is opened.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            try {
                int tab = intent.getIntExtra(INTENT_KEY_INIT_FRAGMENT, QUERY);
                setTab(tab);
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    Uri uri = intent.getData();
                    if (uri != null) {
                        if ("launch_doc_page".equals(uri.getAuthority())) {
                            String docId = uri.getQueryParameter("docid");
                            if (docId != null) {
                                DocPageActivity.startActivity(this, docId, "");
                            }
                        }
                        userId = uri.getQueryParameter("userid");
                        userName = uri.getQueryParameter("username");
                        linkUrl = uri.getQueryParameter("url");
                    }
                }
                //检测是否打开url
                openPendingUrl();
            } catch (Exception e) {
                e.printStackTrace();
                CrashReporter.report(getIntent(), e);
            }
        }

    }

    /**
     * Opens linkUrl once and resets it to empty, so a later call from onNewIntent does not open it
     * again; a null or empty value does nothing.
     */
    private void openPendingUrl() {
        if (!TextUtils.isEmpty(linkUrl)) {
            AppLinkRouter.openWebUrl(this, linkUrl);
            linkUrl = "";
        }
    }

    /**
     * Only the five tab icons use this listener, and the selected icon has none, so a tap on the
     * current tab never arrives here. The mine tab needs a login: without a login model the login
     * screen opens, loginSource becomes "1" and the tab stays as it was.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_doctor: // 医生标签
                AnalyticsHelper.trackEvent(this, "b_dd_xy_dj");
                setTab(DOCTOR);
                break;

            case R.id.tab_mall: // 商城标签
                AnalyticsHelper.trackEvent(this, "b_dd_wy_dj");
                setTab(DRUG);
                break;

            case R.id.tab_mine: // 我的标签，未登录时先去登录
                AnalyticsHelper.trackEvent(this, "b_dd_wd_dj");
                if (UserSession.getInstance().getLoginModel() == null) {
                    AppLinkRouter.openLogin(this);
                    AppConfig.loginSource = "1";
                } else {
                    setTab(MINE);
                }
                break;
            case R.id.tab_news: // 资讯标签
                AnalyticsHelper.trackEvent(this, "b_dd_dsgan_dj");
                setTab(ASK_ANSWER);
                break;
            case R.id.tab_home: // 首页标签
                AnalyticsHelper.trackEvent(this, "b_dd_sy_dj");
                setTab(QUERY);
                break;
        }
    }


    /**
     * 用户信息回调：更新我的标签红点和手机认证状态
     */
    public class UserInfoCallback implements ResponseCallback {

        @Override
        public void onResponse(BaseData response) {
            // On a valid response, the unread total, when present, becomes the red-point count and
            // the mine badge follows hasRedPoint; a rejected response hides the badge. The phone
            // auth status is empty when the user entry or its data is missing. It is saved to the
            // session, and a status of "0" while not pending opens the phone-binding screen, which
            // can happen again on each resume because the request runs from onResume.
            if (RequestBuilder.checkResponse(MainActivity.this, response, false) && response != null) {
                MyPridList myInfo = (MyPridList) response.getData();
                MyPridList.DataEntity.MyQuzEntity qzData = myInfo.getData().getMyQuz();
                if(qzData != null) {
                    int count  = qzData.getTotal();
                    RedPointManager.getInstance().setUnreadCount(count);
                }
                if (RedPointManager.getInstance().hasRedPoint()) {
                    mineTabIcon.setHaveMessageIconVisibility(View.VISIBLE);
                } else {
                    mineTabIcon.setHaveMessageIconVisibility(View.GONE);
                }
                //获取用户信息接口返回的手机认证信息
                MyPridList.DataEntity.MyUserEntity userInfo = myInfo.getData().getMyUser();
                String phoneStatus = "";
                if(userInfo != null){
                    MyPridList.DataEntity.UserDataEntity data = userInfo.getData();
                    if(data != null) {
                        phoneStatus = data.getAuth_phone_status();
                    }
                }
                LoginModel m = UserSession.getInstance().getLoginModel();
                if(m != null){
                    m.setAuth_phone_status(phoneStatus);
                    UserSession.getInstance().setLogin(m,true);
                    if("0".equals(phoneStatus) && !UserSession.getInstance().isPending()){
                        BindingPhoneActivity.startActivity(MainActivity.this,"binding");
                    }
                }


            } else {
                mineTabIcon.setHaveMessageIconVisibility(View.GONE);
            }
        }
    }

    /**
     * Moves the upload mark only after the server accepts the batch. The current user's entry
     * becomes the date of the last element of stepRecords and the whole map is saved as JSON, so
     * after a failed upload the next launch sends again from the old date.
     */
    public class StepUploadCallback implements ResponseCallback {

        @Override
        public void onResponse(BaseData response) {
            if (RequestBuilder.checkResponse(MainActivity.this, response, false)) {
                //仅上传成功之后才写入存储
                if (stepUserMap == null) {
                    stepUserMap = new HashMap<String, String>();
                }
                stepUserMap.put(UserSession.getInstance().getUserId(), stepRecords.get(stepRecords.size() - 1).getDate());
                SpUtils.putPref("step_user_map", GsonHelper.getInstance().toJsonMap(stepUserMap));
                System.out.println("NETWORK_TAG STEP:" + "成功");
            } else {
                System.out.println("NETWORK_TAG STEP:" + "失败");
            }
        }
    }

    /**
     * Required override; nothing is recorded here.
     */
    @Override
    public void setStatistical() {
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Compares the old and new bottom edges and ignores zero values. With a 126 px bar, a
        // bottom moving from 1920 to 1100 (820 px) hides the tab panel, moving back shows it, and
        // a shift of 126 px or less does nothing. Without a navigation bar the height is 0, so any
        // shrink hides the panel.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > getNavigationBarHeight(this)) {
            hideTabPanel();
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > getNavigationBarHeight(this)) {
            showTabPanel();
        }
    }


    /**
     * Created as field initializers, so both exist before onCreate registers redMineReceiver and
     * onResume registers tabSwitchReceiver.
     */
    private BroadcastReceiver redMineReceiver = new RedMineBadgeReceiver(this);
    private BroadcastReceiver tabSwitchReceiver = new MainTabReceiver(this);


    /**
     * Starts from the framework's config_showNavigationBar flag, then reads the qemu.hw.mainkeys
     * system property through reflection: "1" forces false, "0" forces true, and any other value
     * keeps the flag. A reflection failure is logged and the flag's value is returned.
     */
    private static boolean hasNavigationBar(Context context) {
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = false;
        if (id > 0) {
            hasNav = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        return hasNav;
    }

    //隐藏底部标签面板
    private void hideTabPanel() {
        // Aligning the container to the parent's bottom lets it fill the space the hidden panel
        // leaves; the news icon is hidden along with the panel.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flFragmentContainer.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        flFragmentContainer.setLayoutParams(params);
        llTabPanel.setVisibility(View.GONE);
        newsTabIcon.setVisibility(View.GONE);
    }
    //显示底部标签面板
    @SuppressLint("NewApi")
    private void showTabPanel() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flFragmentContainer.getLayoutParams();
        llTabPanel.setVisibility(View.VISIBLE);
        newsTabIcon.setVisibility(View.VISIBLE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            // removeRule exists only from API 17; on older versions addRule with 0 clears the
            // rule, which is why the NewApi lint check is suppressed.
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,0);
        }
        flFragmentContainer.setLayoutParams(params);
    }

    /**
     * @return 底部导航栏高度
     */
    private static int getNavigationBarHeight(Context context) {
        // Returns the framework's navigation_bar_height dimension in pixels, or 0 when that
        // resource is missing or hasNavigationBar reports no bar.
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0 && hasNavigationBar(context)) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Request codes that onRequestPermissionsResult dispatches on; requestStartupPermissions uses
     * the same numbers as local values.
     */
    private final int phoneStateRequestCode = 100; // 读取电话状态的请求码
    private final int storageRequestCode = 101; //读写sd卡的请求码
    /**
     * Every runtime request goes through PermissionHelper, with the code that comes back in
     * onRequestPermissionsResult.
     */
    void requestPermissionsCompat(String[] permission,int requestCode){
        PermissionHelper helper = PermissionHelper.getInstance();
        helper.requestPermissions(this,permission,requestCode);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.log("requestCode = "+ requestCode);
        // Only grantResults[0] is read, so for the storage pair the read permission's answer
        // decides. For phone state: a refusal without rationale moves straight on to the storage
        // request, a refusal with rationale shows the policy dialog, a grant requests storage, and
        // an empty result is only logged. For storage: a refusal with rationale shows its dialog,
        // and every other outcome is only logged.
        switch (requestCode) {
            case phoneStateRequestCode://电话状态
            {
                if (grantResults.length > 0) {
                    if(grantResults[0] == PackageManager.PERMISSION_DENIED){
                        Log.i("XXXonResult","case 0    "+grantResults.length +"       " + grantResults[0]);
                        //判断是否选了不再提示
                        boolean should = ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,permissions[0]);
                        Log.i("XXXonResult", "" + should);
                        if (!should) {
                            Log.i("XXXonResult","拒绝后，点击不在显示");
                            requestPermissionsCompat(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},storageRequestCode);
                        }else {

                            Log.i("XXXonResult","仅仅是点击了禁止，可以向用户解释需要权限的原因，,拒绝了手机状态权限");
                            DialogFactory.showPolicyDialog(this,
                                    "",
                                    "\n" +
                                            "寻医问药App不会获取您的手机号、IMEI、IMSI。鉴于医疗行业的特殊性，需要获取您的设备ID，以对账号加密通讯、异常登录等问题进行风险控制，保障患者隐私，因此需要您的授权。" +
                                            "如果拒绝授权，当前操作会终止，但不影响浏览功能。",
                                    "去设置",
                                    "取消",
                                    false,
                                    new ToSelfSettingConfirmListener(MainActivity.this)
                                    );
                        }

                    }else {
                        Log.i("XXXonResult","电话状态授权成功");
                        LogUtils.log("电话状态授权成功");
                        //对 sd卡读写权限进行请求
                        requestPermissionsCompat(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},storageRequestCode);
                    }
                }else{
                    LogUtils.log("手机状态权限申请了，但是未弹窗 ");
                }
                return;
            }
            case storageRequestCode://读写sd卡
             {
                 Log.i("XXXonResult", "case 1    " + grantResults.length);
                 if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        boolean should = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                        Log.i("XXXonResult", "" + should);
                        if (!should) {
                            Log.i("XXXonResult", "拒绝后，点击不在显示");
                        } else {
                            Log.i("XXXonResult", "仅仅是点击了禁止，可以向用户解释需要权限的原因,拒绝了文件读写权限");
                            DialogFactory.showPolicyDialog(this,
                                    "",
                                    "\n" +
                                            "如果用户不同意授权访问照片、内容、文件等权限，则无法通过app向医生发送任何病情文件和病情图片，无法完成正常的问诊。如果拒绝授权，当前操作会终止，但不影响浏览功能。",
                                    "去设置",
                                    "取消",
                                    false,
                                    new StoragePermissionListener(this)
                            );
                        }

                    } else {
                        Log.i("XXXonResult", "sd卡授权成功");

                    }
                }
            }
        }
    }

}
