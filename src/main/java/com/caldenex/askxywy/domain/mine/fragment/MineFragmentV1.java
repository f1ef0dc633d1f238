/*
 * Shows the signed-in user's screen: avatar, display name, points, daily sign-in state, order
 * counts and a set of entries that open other screens or web pages. onCreateView binds the views,
 * and initViews then finds the remaining views and wires every click to onClick. loadUserInfo runs
 * there and again on each onResume: it fills the header from the cached LoginModel and starts the
 * background loads. handleMyPridList accepts a MyPridList result, copies its profile fields into
 * the LoginModel and redraws points and sign-in state. A sign-in tap is answered by
 * SignInResponseListener, and a broadcast receiver and an EventBus subscription feed the red dot
 * and the host's message icon.
 */
package com.caldenex.askxywy.domain.mine.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.DrugAdministrationActivity;
import com.caldenex.askxywy.activities.MineShowActivity;
import com.caldenex.askxywy.activities.PatientDetailInfoActivity;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.base.BaseFragment;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.domain.mine.activity.MyBookingReferralActivity;
import com.caldenex.askxywy.domain.mine.activity.MyFocusDocActivity;
import com.caldenex.askxywy.domain.news.news.NewsCollectActivity;
import com.caldenex.askxywy.domain.news.news.NewsSubscribeActivity;
import com.caldenex.askxywy.domain.redpoint.RedPointChangedEvent;
import com.caldenex.askxywy.domain.redpoint.RedPointHelper;
import com.caldenex.askxywy.domain.redpoint.RedPointManager;
import com.caldenex.askxywy.domain.setting.activity.SettingActivity;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.model.entity.FollowedDoctorList1825Entity;
import com.caldenex.askxywy.model.entity.MyPridList;
import com.caldenex.askxywy.model.entity.UserSignInEntity;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.preferences.SharedPrefsHelper;
import com.caldenex.askxywy.request.DataRequestTask;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.ClickThrottle;
import com.caldenex.askxywy.util.Md5Utils;
import com.caldenex.askxywy.util.SwitchConfig;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.activities.BasicUserInfoActivity;
import com.caldenex.oauth.model.LoginModel;

import java.util.HashMap;

import app.session.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import step.StepCountActivity;

/**
 * The fragment is the single click listener for every tappable entry, and onClick routes each tap
 * by view id. onAttach requires the host activity to implement OnFragmentInteractionListener.
 */
public class MineFragmentV1 extends BaseFragment implements View.OnClickListener {

    private final int primaryStatus = 1;
    private final int secondaryStatus = 2;

    /**
     * This fragment shows no title, so both title setters inherited from the supertype do nothing.
     */
    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setTitleRes(int titleRes) {

    }

    @Bind(R.id.mine_head)
    ImageView mMineHead;
    @Bind(R.id.mine_phone)
    TextView mMinePhone;

    @Bind(R.id.mine_ask)
    RelativeLayout mMineAsk;
    @Bind(R.id.mine_yyjh)
    RelativeLayout mMineYyjh;
    @Bind(R.id.mine_dhys)
    RelativeLayout mMineDhys;
    @Bind(R.id.mine_jtys)
    RelativeLayout mMineJtys;
    @Bind(R.id.mine_integral_tv)
    TextView mineIntegralTv;
    @Bind(R.id.mine_sign_tv)
    TextView mineSignTv;

    TextView stepCountTv;
    TextView focusDocTv;
    private ImageView signIconIv;
    ImageView redDotIv;
    private LinearLayout focusDocLayout;

    @Bind(R.id.mine_integral_ll)
    LinearLayout mineIntegralLl;

    /**
     * Points shown in mineIntegralTv. The value comes from LoginModel in loadUserInfo and
     * handleMyPridList, or from the running total in a successful sign-in reply.
     */
    private int userPoints;
    @Bind(R.id.mine_patient)
    RelativeLayout mMinePatient;
    @Bind(R.id.mine_medicine)
    RelativeLayout mMineMedicine;
    @Bind(R.id.yywz_order_collect)
    RelativeLayout yywz_order_collect;
    @Bind(R.id.prescription_order_subscibe)
    RelativeLayout prescription_order_subscibe;


    @Bind(R.id.yywz_order_num)
    TextView yywz_order_num;
    @Bind(R.id.prescription_order_num)
    TextView prescription_order_num;

    @Bind(R.id.yywz_ll)
    LinearLayout yywz_ll;


    private SignInResponseListener signInListener;

    /**
     * Each handleMyPridList call overwrites these sub-entities of the latest MyPridList; the
     * counts are then read from them.
     */
    private MyPridList.DataEntity.MyUserEntity myUserEntity;
    /*消息 问题未读条数*/
    private MyPridList.DataEntity.MyquesEntity myQuesEntity;
    private MyPridList.DataEntity.MyplusEntity myPlusEntity;
    private MyPridList.DataEntity.MyQuzEntity myQuzEntity;
    private MyPridList.DataEntity.MydhysEntity myDhysEntity;
    private MyPridList.DataEntity.MyjtyslEntity myJtyslEntity;
    private LoginModel loginModel;

    /**
     * Created once, on the main looper, in onCreateView. The null check keeps the same handler
     * when the view is recreated.
     */
    Handler handler;


    /**
     * Sign-in flag parsed from LoginModel's string value. onClick sends a sign-in request only
     * while it is 0, and the icon shows the signed state only when it is 1.
     */
    private int todayIfSignIn = 0;
    int pendingPoints = 0;
    /**
     * Passed as the URL to open when the points row is tapped.
     */
    private String orderParam = "";

    /**
     * loadUserInfo shows the loading dialog only while this is null or empty.
     */
    String sessionKey = "";

    /**
     * Registered in onCreate and unregistered in onDestroyView, so onEvent can only fire between
     * those two calls.
     */
    private EventBus eventBus = EventBus.getDefault();

    private void refreshRedPoint() {
        RedPointManager.getInstance().isRedPointShown();
    }

    /**
     * Only turns the host's message icon on, never off, and only when RedPointManager reports a
     * red point. The getActivity check avoids the cast once the fragment is detached; the host
     * must be a MainActivity.
     */
    private void updateMessageIcon() {
        if (RedPointManager.getInstance().hasRedPoint() && getActivity() != null) {
            ((MainActivity) getActivity()).setHaveMessageIconVISIBLE();
        }
    }

    /**
     * Synchronized, so a call from onCreateView and one from onResume run one after the other. The
     * method both starts the asynchronous loads and redraws the header from the cached model, so
     * the header shows the cached values until handleMyPridList redraws it.
     */
    private synchronized void loadUserInfo() {

        loginModel = UserSession.getInstance().getLoginModel();
        // With no LoginModel, nothing is requested and the header keeps whatever it showed before.
        if (loginModel == null) {
            return;
        }

        //用户详细信息请求
        new MineDataLoadThread(this).start();

        /*我的预约 已接单 待接单 未读条数 开始*/
        HashMap<String, String> pagesizemap = new HashMap<>();
        pagesizemap.put("", "2,3");
        pagesizemap.put("pagesize", "1000");
        MineCountCallback icallback = new MineCountCallback(this);
        // The dialog appears only when no session key is held yet, so later loads run without it.
        if (sessionKey == null || sessionKey.length() == 0) {
            showLoadingDialog();
        }
        new DataRequestTask(getActivity(), icallback, 7, pagesizemap, null, FollowedDoctorList1825Entity.class).start();
        /*我的预约 已接单 待接单 未读条数 结束*/
        /**
         * 信息未读条数
         */
        XywyApiRequests.getMyProducts(new MineResponseHandler(this), userDataLock);

        // The avatar comes from the cached model's photo URL, so a change made by handleMyPridList
        // shows up on the next call.
        String userPhotoUrl = loginModel.getPhoto();
        ImageDisplayHelper.getInstance().displayDoctor(userPhotoUrl, mMineHead);

        String userphone = loginModel.getUserphone();
        String nickname = loginModel.getNickname();
        String username = loginModel.getUsername();
        String realname = loginModel.getRealname();

        // Display priority: nickname, then the masked phone number, then username, then realname.
        // realname is used even when it is empty or null.
        if (!TextUtils.isEmpty(nickname)) {
            mMinePhone.setText(nickname);
        } else if (userphone != null && !TextUtils.isEmpty(userphone) && userphone.length() > 8) {//昵称 手机号 姓名  显示优先级
            // Keeps the first 3 and last 4 digits. For example, "12345678901" becomes
            // "123****8901". The length check above (more than 8) keeps the two substrings from
            // overlapping.
            String userphoneStr = userphone.substring(0, 3) + "****" + userphone.substring(userphone.length() - 4, userphone.length());
            mMinePhone.setText(userphoneStr);
        } else if (!TextUtils.isEmpty(username)) {
            mMinePhone.setText(username);
        } else {
            mMinePhone.setText(realname);
        }

        if (loginModel != null) {
            userPoints = loginModel.getPoints();
        }
        // An empty value leaves todayIfSignIn as it was. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(loginModel.getToday_if_signin())) {
            todayIfSignIn = Integer.parseInt(loginModel.getToday_if_signin());
        }
        mineIntegralTv.setText(userPoints + "");

        // Only 1 shows the signed-in icon; 0 or any other value shows the sign-in icon.
        if (todayIfSignIn == 1) {
            mineSignTv.setText("");
            signIconIv.setImageResource(R.drawable.ic_signed_in);
        } else {
            mineSignTv.setText("");
            signIconIv.setImageResource(R.drawable.ic_sign_in);
        }


    }

    /**
     * Each object is passed to the requests started here: requestLock to signIn, userDataLock to
     * getMyProducts. onDestroyView gives both to XywyApiRequests.logResult.
     */
    private Object requestLock = new Object();
    private Object userDataLock = new Object();

    private OnFragmentInteractionListener listener;
    private String param1;

    /**
     * Takes no arguments, as a Fragment needs; callers that have parameters use newInstance.
     */
    public MineFragmentV1() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate on the same Context, so the receiver
        // stays registered for the fragment's whole life rather than only while its view exists.
        getContext().unregisterReceiver(redDotReceiver);
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the @Bind fields. Anything that later touches them, such as a late
        // response callback, finds null.
        ButterKnife.unbind(this);
        XywyApiRequests.logResult(userDataLock);
        XywyApiRequests.logResult(requestLock);
        eventBus.unregister(this);
        super.onDestroyView();
    }

    private String param2;

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach so the fragment no longer points at the old
        // activity.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page that onResume started, so every resume and pause are counted as a pair.
        AnalyticsHelper.endPage("");
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsHelper.startPage("");

        // On first display this runs right after the call in onCreateView; every later resume
        // refreshes the header and restarts the loads.
        loadUserInfo();

        refreshRedPoint();
        RedPointHelper.initRedPoint(getContext());
        // The red dot shows whenever the preference holds any value and is hidden only when it is
        // absent.
        if (SharedPrefsHelper.getInstance(XywyApp.getAppContext()).getString("KEY_RED_MINE_QUES_SHOW") == null) {
            redDotIv.setVisibility(View.GONE);
        } else {
            redDotIv.setVisibility(View.VISIBLE);
        }
        if (SwitchConfig.getInstance().getPrescriptionSwitch().equals("1") || SwitchConfig.getInstance().getMedicineOrderSwitch().equals("1")) { //   1 显示 0不显示
            yywz_ll.setVisibility(View.GONE);
            if (SwitchConfig.getInstance().getMedicineOrderSwitch().equals("1")) {
                yywz_order_collect.setVisibility(View.GONE);
            } else {
                yywz_order_collect.setVisibility(View.GONE);
            }
            // Inside this branch, the prescription entry is visible exactly when its switch is
            // "1".
            if (SwitchConfig.getInstance().getPrescriptionSwitch().equals("1")) {
                // 处方购药
                prescription_order_subscibe.setVisibility(View.VISIBLE);
            } else {
                prescription_order_subscibe.setVisibility(View.GONE);
            }
        } else {
            yywz_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Created at field initialisation, so the instance already exists when onCreate registers it.
     */
    private BroadcastReceiver redDotReceiver = new MineRedDotV1Receiver(this);

    @Override
    public void onClick(View v) {
        Intent intent;
        // Several ids, such as mine_collect and setting_layout, have no field; initViews wires
        // them through findViewById.
        switch (v.getId()) {

            case R.id.focus_doc_layout:  // 我的关注
                AnalyticsHelper.trackEvent(getActivity(), "");
                MyFocusDocActivity.start(getActivity());
                break;
            case R.id.mine_ask://我的提问
                AnalyticsHelper.trackEvent(getActivity(), "");
                // Clears the red point before opening the question list, so updateMessageIcon only
                // turns the icon on if a red point remains.
                RedPointManager.getInstance().clearRedPoint();
                updateMessageIcon();
                MyQuestionListActivity.launch(getActivity());
                redDotIv.setVisibility(View.GONE);
                break;
            case R.id.mine_collect:   // 收藏
                NewsCollectActivity.start(getActivity());
                break;
            case R.id.mine_dhys:
                AnalyticsHelper.trackEvent(getActivity(), ""); // 上报统计事件
                // Uses hostActivity, which onAttach sets, rather than getActivity. The user id is
                // formatted into the phone-list URL.
                AppLinkRouter.openWebUrl(hostActivity,
                        String.format(ApiUrls.phoneListUrlFormat, UserSession.getInstance().getUserId())); // 跳转
                break;
            case R.id.mine_head:
            case R.id.mine_phone:
                AnalyticsHelper.trackEvent(getActivity(), "");
                BasicUserInfoActivity.launch(getActivity());
                break;
            case R.id.mine_integral_ll://用户积分

                AnalyticsHelper.trackEvent(getActivity(), "");
                // The points row opens whatever URL orderParam holds at tap time.
                AppLinkRouter.openWebUrlWithTitle(hostActivity, orderParam, "");
                break;
            case R.id.mine_jtys:// 我的订单

                AnalyticsHelper.trackEvent(getActivity(), "");
                // The URL takes the user id and the MD5 of that id written as a string (the + ""
                // turns the id into text).
                AppLinkRouter.openWebUrl(hostActivity, String.format(
                        ApiUrls.orderListUrlFormat,
                        UserSession.getInstance().getUserId(),
                        Md5Utils.md5(UserSession.getInstance().getUserId() + "")
                ));
                break;
            case R.id.mine_medicine:

                AnalyticsHelper.trackEvent(getActivity(), "");
                AppLinkRouter.openWebUrlWithTitle(getActivity(), "http://shop.example/order/list?", "");
                break;
            case R.id.mine_patient:// 用户档案
                AnalyticsHelper.trackEvent(getActivity(), "b_my_grzx_healthyinfo");
                PatientDetailInfoActivity.start(getContext());
                break;
            case R.id.mine_tv_account:
                WebActivity.startActivity(getContext(), ApiUrls.tvAccountUrl);
                break;
            case R.id.mine_show:

                AnalyticsHelper.trackEvent(getActivity(), "");
                MineShowActivity.launch(getContext());
                break;
            case R.id.mine_sign_tv://用户签到
            case R.id.sign_icon_iv://用户签到

                AnalyticsHelper.trackEvent(getActivity(), "");

                //重复请求的处理
                if (ClickThrottle.isRapidClick()) {
                    return;
                }

                // The request goes out only while todayIfSignIn is 0; any other value ignores the
                // tap after it has been tracked.
                if (todayIfSignIn == 0) {
                    XywyApiRequests.signIn(signInListener, requestLock);
                }

                break;
            case R.id.mine_subscribe: //我的订阅
                NewsSubscribeActivity.startActivity(getActivity());
                break;
            case R.id.mine_yyjh://预约计划

                AnalyticsHelper.trackEvent(getActivity(), "");
                intent = new Intent(getActivity(), MyBookingReferralActivity.class);
                startActivity(intent);
                break;
            case R.id.prescription_order_subscibe: //处方购药
                AppLinkRouter.openWebUrlWithTitle(getActivity(), ApiUrls.onlinePrescriptionUrl, "");
                break;
            case R.id.setting_layout: // 设置

                AnalyticsHelper.trackEvent(getActivity(), "");
                SettingActivity.launch(getActivity());
                break;

            case R.id.step_count_layout://计步器

                AnalyticsHelper.trackEvent(getActivity(), "");
                StepCountActivity.launch(getActivity());
                break;
            case R.id.drug_reminder_layout:
                DrugAdministrationActivity.start(getActivity());
                break;
            case R.id.yywz_order_collect:
                AppLinkRouter.openWebUrlWithTitle(getActivity(), ApiUrls.imaskOrderListUrl, "用药问诊订单");
                break;
            default:
                break;
        }
    }

    /**
     * EventBus calls this for every RedPointChangedEvent posted while the fragment is registered.
     * Unlike updateMessageIcon, it shows the icon without checking RedPointManager.
     */
    @Subscribe
    public void onEvent(RedPointChangedEvent event) {
        ((MainActivity) getActivity()).setHaveMessageIconVISIBLE();
    }

    private void initViews(View root) {

        focusDocTv = (TextView) root.findViewById(R.id.focus_doc_tv);
        stepCountTv = (TextView) root.findViewById(R.id.step_count_tv);
        signIconIv = (ImageView) root.findViewById(R.id.sign_icon_iv);
        focusDocLayout = (LinearLayout) root.findViewById(R.id.focus_doc_layout);
        redDotIv = (ImageView) root.findViewById(R.id.red_dot_iv);
        signInListener = new SignInResponseListener();
        focusDocLayout.setOnClickListener(this);
        signIconIv.setOnClickListener(this);

        mMineAsk.setOnClickListener(this);
        mMineYyjh.setOnClickListener(this);
        mMineJtys.setOnClickListener(this);
        mMineDhys.setOnClickListener(this);
        mineIntegralLl.setOnClickListener(this);
        mineSignTv.setOnClickListener(this);
        mMinePatient.setOnClickListener(this);
        mMineHead.setOnClickListener(this);

        yywz_order_collect.setOnClickListener(this);
        prescription_order_subscibe.setOnClickListener(this);

        // mine_sign_tv and mine_phone also have bound fields. Setting the same listener on the
        // same view again has no further effect.
        root.findViewById(R.id.mine_sign_tv).setOnClickListener(this);
        root.findViewById(R.id.setting_layout).setOnClickListener(this);
        root.findViewById(R.id.mine_medicine).setOnClickListener(this);
        root.findViewById(R.id.drug_reminder_layout).setOnClickListener(this);
        root.findViewById(R.id.step_count_layout).setOnClickListener(this);
        root.findViewById(R.id.mine_phone).setOnClickListener(this);
        root.findViewById(R.id.mine_collect).setOnClickListener(this);
        root.findViewById(R.id.mine_subscribe).setOnClickListener(this);

    }

    /**
     * Reads the two arguments that newInstance stores, if any. It also listens for the two red-dot
     * broadcast actions until onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        eventBus.register(this);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_RED_MINE_QUES_SHOW");
        filter.addAction("ACTION_RED_MINE_QUES_HIDE");
        getContext().registerReceiver(redDotReceiver, filter);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MineFragmentV1.
     */
    public static MineFragmentV1 newInstance(String param1, String param2) {
        // Packs both values under ARG_PARAM1 and ARG_PARAM2, which onCreate reads back from
        // getArguments.
        MineFragmentV1 fragment = new MineFragmentV1();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private Activity hostActivity;

    /**
     * hostActivity is kept for the web routes in onClick. A host that does not implement
     * OnFragmentInteractionListener makes onAttach throw RuntimeException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
        if (activity instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mine_v1, container, false);
        // Binding comes before initViews, which calls methods on the bound fields.
        ButterKnife.bind(this, view);
        initViews(view);

        if (handler == null) {
            handler = new MineUpdateHandler(this, Looper.getMainLooper());
        }

        // Runs after initViews, because loadUserInfo sets the icon on signIconIv, which initViews
        // finds.
        loadUserInfo();

        return view;
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Inner class, so it reads and writes the fragment's fields directly. The getActivity check
     * stops it once the fragment has been detached.
     */
    public class SignInResponseListener implements ResponseCallback {
        @Override
        public void onResponse(BaseData data) {
            if (getActivity() == null) {
                return;
            }
            boolean isValidResponse = RequestBuilder.checkResponse(
                    getActivity(), data, false);
            if (!isValidResponse) {
                // A rejected reply with code 50000 is treated as already signed in: the icon
                // switches to signed. Any other code only shows the failure toast.
                if (data.getCode() == 50000) {
                    ToastUtils.showLongText(getActivity(), "今天已经完成签到了哦");
                    mineSignTv.setText("");
                    signIconIv.setImageResource(R.drawable.ic_signed_in);
                } else {
                    ToastUtils.showLongText(getActivity(), "签到失败，请稍后再试");
                }
                return;
            }
            // The payload is cast to UserSignInEntity; a null payload ends the callback with no UI
            // change.
            UserSignInEntity userSignInEntity = (UserSignInEntity) data.getData();
            if (userSignInEntity == null) {
                return;
            }
            // The reply's running total replaces userPoints, and the points earned today are shown
            // in the toast.
            userPoints = userSignInEntity.getData().getUser_point_total();
            int todayGetPoint = userSignInEntity.getData().getToday_get_point();
            ToastUtils.showLongText(getActivity(), todayGetPoint + "");
            mineIntegralTv.setText(userPoints + "");
            mineSignTv.setText("");
            signIconIv.setImageResource(R.drawable.ic_signed_in);
        }
    }

    /**
     * Input of any other type is ignored. The sub-entities and order counts are taken first, the
     * profile is then copied into loginModel, and finally points and sign-in state are redrawn
     * from it.
     */
    public void handleMyPridList(Object data) {
        if (!(data instanceof MyPridList)) {
            return;
        }
        MyPridList myPridList = (MyPridList) data;

        {
            this.myUserEntity = myPridList.getData().getMyUser(); // 用户信息
            this.myQuesEntity = myPridList.getData().getMyques();
            this.myPlusEntity = myPridList.getData().getMyplus();
            this.myQuzEntity = myPridList.getData().getMyQuz();
            this.myDhysEntity = myPridList.getData().getMydhys();
            this.myJtyslEntity = myPridList.getData().getMyjtysl();
            if (myPridList.getData().getWzyy() != null && !TextUtils.isEmpty(myPridList.getData().getWzyy().getTotal() + "")) {

                // The total is shown in brackets. For example, a total of 3 appears as "(3)".
                yywz_order_num.setText("(" + myPridList.getData().getWzyy().getTotal() + ")");
            }
            if (myPridList.getData().getCf() != null && !TextUtils.isEmpty(myPridList.getData().getCf().getTotal() + "")) {

                prescription_order_num.setText("(" + myPridList.getData().getCf().getTotal() + ")");
            }
        }
        if (myQuzEntity != null) {
            // The quz total becomes RedPointManager's unread count, which updateMessageIcon reads
            // below.
            RedPointManager.getInstance().setUnreadCount(myQuzEntity.getTotal());
        }

        // 以下条数目前只解析，不在界面展示
        Integer unreadQuestionCount; // 未读问题条数

        // These counts are parsed but not displayed. A missing or empty total counts as 0.
        if (myQuesEntity != null) {
            unreadQuestionCount = myQuesEntity.getTotal();
        } else {
            unreadQuestionCount = 0;
        }

        int newQuestionCount;
        if (myPridList.getData().getNew_myques() != null && myPridList.getData().getNew_myques().getTotal() != null) {
            // A non-numeric total makes parseInt throw NumberFormatException, which ends the
            // method before the profile is copied.
            newQuestionCount = Integer.parseInt(myPridList.getData().getNew_myques().getTotal());
        } else {
            newQuestionCount = 0;
        }

        Integer plusCount;
        if (myPlusEntity != null && myPlusEntity.getTotal() != null && myPlusEntity.getTotal().length() > 0) {
            // Integer.valueOf also throws on a non-numeric total, so the counts below must be
            // numeric strings.
            plusCount = Integer.valueOf(myPlusEntity.getTotal());
        } else {
            plusCount = 0;
        }

        int dhysCount;
        if (myDhysEntity != null && myDhysEntity.getTotal() != null && myDhysEntity.getTotal().length() > 0) {
            dhysCount = Integer.valueOf(myDhysEntity.getTotal());
        } else {
            dhysCount = 0;
        }
        int jtyslTotal;
        if (myJtyslEntity != null && myJtyslEntity.getTotal() != null && myJtyslEntity.getTotal().length() > 0) {
            jtyslTotal = Integer.valueOf(myJtyslEntity.getTotal());
        } else {
            jtyslTotal = 0;
        }

        // Copies the fetched profile into the loginModel that loadUserInfo last read. If
        // loadUserInfo found no model, nothing is copied or redrawn.
        if (myUserEntity != null && loginModel != null) {
            loginModel.setPhoto(myUserEntity.getData().getPhoto());
            loginModel.setUsername(myUserEntity.getData().getUsername());
            loginModel.setNickname(myUserEntity.getData().getNickname());
            loginModel.setSex(myUserEntity.getData().getSex());
            // Age is stored as text. For example, an age of 30 becomes "30".
            loginModel.setAge("" + myUserEntity.getData().getAge());
            loginModel.setBirthday(myUserEntity.getData().getBirthday());
            loginModel.setPoints(myUserEntity.getData().getPoints());
            loginModel.setToday_if_signin(myUserEntity.getData().getToday_if_signin());
        }
        updateMessageIcon();
        refreshRedPoint();
        // Repeats loadUserInfo's points and sign-in drawing so the header reflects the values just
        // copied.
        if (loginModel != null) {
            userPoints = loginModel.getPoints();

            if (!TextUtils.isEmpty(loginModel.getToday_if_signin())) {
                todayIfSignIn = Integer.parseInt(loginModel.getToday_if_signin());
            }
            mineIntegralTv.setText(userPoints + "");

            if (todayIfSignIn == 1) {
                signIconIv.setImageResource(R.drawable.ic_signed_in);
                mineSignTv.setText("");
            } else {

                signIconIv.setImageResource(R.drawable.ic_sign_in);
                mineSignTv.setText("");
            }
        }
    }

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them.
     */
    private final static String ARG_PARAM1 = "param1";
    private final static String ARG_PARAM2 = "param2";

}
