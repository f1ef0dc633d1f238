/*
 * Drives the user's personal page: header name and avatar, points and daily sign-in, per-section
 * counters, and click targets that open activities or web pages. onCreateView binds the views,
 * initViews attaches this fragment as the click listener, and loadUserInfo fills the header from
 * the session LoginModel and requests the user's product data. UserInfoCallback passes that
 * response to onDataLoaded, which copies user data back into the LoginModel and refreshes the
 * counters and red dots. A click on mine_sc sends a sign-in request whose result SignInCallback
 * shows. A broadcast receiver registered in onCreate and removed in onDestroy, plus an EventBus
 * subscription, update the red indicators; the host activity must implement
 * OnFragmentInteractionListener, and several paths cast it to MainActivity.
 */
package com.caldenex.askxywy.domain.mine.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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

import app.session.UserSession;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.MineShowActivity;
import com.caldenex.askxywy.activities.PatientDetailInfoActivity;
import com.caldenex.oauth.service.constant.BrandConfig;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.collection.MyCollectionActivity;
import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.base.BaseFragment;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.domain.mine.activity.MineMedicineActivity;
import com.caldenex.askxywy.domain.mine.activity.MyBookingReferralActivity;
import com.caldenex.askxywy.domain.mine.activity.MyFocusDocActivity;
import com.caldenex.askxywy.domain.redpoint.RedPointChangedEvent;
import com.caldenex.askxywy.domain.redpoint.RedPointHelper;
import com.caldenex.askxywy.domain.redpoint.RedPointManager;
import com.caldenex.askxywy.domain.setting.activity.SettingActivity;
import com.caldenex.askxywy.domain.tool.MyToosActivity;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.preferences.SharedPrefsHelper;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.ClickThrottle;
import com.caldenex.askxywy.util.Md5Utils;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.askxywy.model.entity.MyPridList;
import com.caldenex.askxywy.model.entity.UserSignInEntity;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.activities.BasicUserInfoActivity;
import com.caldenex.oauth.model.LoginModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activities that contain this fragment must implement the
 * {@link MineFragment.OnFragmentInteractionListener} interface.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.settings)
    TextView mSettings;
    @Bind(R.id.new_version)
    ImageView mNewVersion;
    @Bind(R.id.mine_head)
    ImageView mMineHead;
    @Bind(R.id.mine_phone)
    TextView mMinePhone;
    @Bind(R.id.user_layout)
    RelativeLayout mUserLayout;
    @Bind(R.id.mine_ask)
    RelativeLayout mMineAsk;
    @Bind(R.id.mine_focus)
    RelativeLayout mMineFocus;
    @Bind(R.id.mine_yyjh)
    RelativeLayout mMineYyjh;
    @Bind(R.id.mine_tv_num1)
    TextView mMineTvNum1;
    @Bind(R.id.mine_tv_num2)
    TextView mMineTvNum2;
    @Bind(R.id.mine_tv_num3)
    TextView mMineTvNum3;
    @Bind(R.id.mine_dhys)
    RelativeLayout mMineDhys;
    @Bind(R.id.mine_tv_num4)
    TextView mMineTvNum4;
    @Bind(R.id.mine_jtys)
    RelativeLayout mMineJtys;
    @Bind(R.id.jtys_item_cz)
    TextView mJtysItemCz;
    @Bind(R.id.jtys_item_head)
    ImageView mJtysItemHead;
    @Bind(R.id.jtys_item_name)
    TextView mJtysItemName;
    @Bind(R.id.jtys_item_jb)
    TextView mJtysItemJb;
    @Bind(R.id.jtys_item_yy)
    TextView mJtysItemYy;
    @Bind(R.id.jtys_item_sc1)
    TextView mJtysItemSc1;
    @Bind(R.id.jtys_item_zs)
    TextView mJtysItemzs;
    @Bind(R.id.jtys_item_sc)
    TextView mJtysItemSc;
    @Bind(R.id.jtys_item_czsj)
    TextView mJtysItemCzsj;
    @Bind(R.id.jtys_item_czsj_ll)
    LinearLayout mJtysItemCzsjLl;
    @Bind(R.id.jtys_item_dhzx)
    TextView mJtysItemDhzx;
    @Bind(R.id.jtys_item_twzx)
    TextView mJtysItemTwzx;
    @Bind(R.id.jtys_item_bottom)
    LinearLayout mJtysItemBottom;
    @Bind(R.id.jtys_item_bottom1)
    LinearLayout mJtysItemBottom1;
    @Bind(R.id.mine_jtys_ll)
    LinearLayout jtysLL;
    @Bind(R.id.mine_qz_num)
    TextView mMineQzNum;
    @Bind(R.id.mine_qz_rl)
    RelativeLayout mMineQzrl;
    @Bind(R.id.my_tools)
    RelativeLayout myTools;
    @Bind(R.id.mine_patient)
    View mMinePatient;
    @Bind(R.id.mine_medicine)
    View mMineMedicine;
    @Bind(R.id.my_question_redicon)
    ImageView myQuestionRedIcon;
    @Bind(R.id.my_commute_redicon)
    ImageView myCommuteRedIcon;

    @Bind(R.id.mine_integral_tv)
    TextView mineIntegralTv; //积分
    @Bind(R.id.mine_sign_tv)
    TextView mineSignTv;  //签到
    @Bind(R.id.mine_integral_ll)
    LinearLayout mineIntegralLl;
    @Bind(R.id.health_money)
    View healthMoney;
    @Bind(R.id.save_layout)
    View saveLayout;
    @Bind(R.id.health_money_tv)
    TextView healthMoneyTV;
    @Bind(R.id.mine_show_benefit_number_label)
    TextView mMineShowBenefitNumberLabel;
    //the fragment initialization parameters
    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach from the host activity and cleared in onDetach. onAttach throws if the host
     * does not implement the interface, so while attached it is never null.
     */
    private OnFragmentInteractionListener mListener;
    private LoginModel mLoginModel;
    /**
     * The points shown in mineIntegralTv. They come from the LoginModel in loadUserInfo and
     * onDataLoaded, or from the point total in a successful sign-in response.
     */
    private int mPoints;
    private String mIntegralUrl = "";
    /**
     * Parsed from the LoginModel's today_if_signin string; 1 and 0 select the two sign-in label
     * branches, and a mine_sc click sends a sign-in request only while this is 0. If the string is
     * empty, the previous value stays. A non-numeric string makes Integer.parseInt throw.
     */
    private int mTodaySignIn = 0;
    /**
     * Kept from onAttach and passed to AppLinkRouter for the web-page clicks, while other clicks
     * use getActivity().
     */
    private Activity mActivity;
    /**
     * Created in initViews, so it exists before any mine_sc click can send a sign-in request.
     */
    private SignInCallback mSignInCallback;
    private EventBus mEventBus = EventBus.getDefault();
    /**
     * These two tag objects identify this fragment's sign-in and product requests. The same
     * objects are handed to XywyApiRequests.logResult in onDestroyView.
     */
    private Object mSignRequestTag = new Object();
    private Object mUserInfoTag = new Object();
    private UserInfoCallback mUserInfoCallback;
    /**
     * The mine_jtys_ll click opens this URL only when it is non-null and not blank; otherwise that
     * click only records analytics.
     */
    private String mJtysUrl;

    /**
     * These hold the sections of the latest MyPridList response. onDataLoaded overwrites them on
     * each response.
     */
    private MyPridList.DataEntity.MyUserEntity mMyUserEntity;
    private MyPridList.DataEntity.MyquesEntity mMyQuesEntity;
    private MyPridList.DataEntity.MyplusEntity mMyPlusEntity;
    private MyPridList.DataEntity.MyQuzEntity mMyQuzEntity;
    private MyPridList.DataEntity.MydhysEntity mMyDhysEntity;
    private MyPridList.DataEntity.MyjtyslEntity mMyJtyslEntity;
    /**
     * The first element of the response's list, or null when the entity or its list is missing or
     * empty. The jtys_item_bottom click checks it before dialling.
     */
    private MyPridList.DataEntity.MyjtyslEntity.ListEntity mJtysListItem;
    /**
     * Found with findViewById in initViews rather than bound by the binder, so ButterKnife.unbind
     * does not clear it.
     */
    ImageView mQuesRedDot;

    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Must run after ButterKnife.bind, because it dereferences the bound fields. mine_show,
     * mine_tv, mine_sc and mine_settings are not bound fields, so they are reached through the
     * root view here; onClick then dispatches every one of these by id.
     */
    private void initViews(View view) {
        mSignInCallback = new SignInCallback();
        mSettings.setOnClickListener(this);
        mUserLayout.setOnClickListener(this);
        mMineAsk.setOnClickListener(this);
        mMineYyjh.setOnClickListener(this);
        mJtysItemBottom.setOnClickListener(this);
        mJtysItemBottom1.setOnClickListener(this);
        mMineJtys.setOnClickListener(this);
        mMineDhys.setOnClickListener(this);
        mMineQzrl.setOnClickListener(this);
        jtysLL.setOnClickListener(this);
        myTools.setOnClickListener(this);
        mineIntegralLl.setOnClickListener(this);
        healthMoney.setOnClickListener(this);
        mineSignTv.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        view.findViewById(R.id.mine_show).setOnClickListener(this);
        view.findViewById(R.id.mine_tv).setOnClickListener(this);
        view.findViewById(R.id.mine_patient).setOnClickListener(this);
        view.findViewById(R.id.mine_sc).setOnClickListener(this);
        view.findViewById(R.id.mine_settings).setOnClickListener(this);
        view.findViewById(R.id.mine_medicine).setOnClickListener(this);
        mQuesRedDot = (ImageView) view.findViewById(R.id.mine_ques_red_dot);
        mMineFocus.setOnClickListener(this);

    }

    /**
     * Mirrors RedPointManager.isRedPointShown() onto the question-row icon, so it can both show
     * and hide the icon.
     */
    private void updateQuesRedIcon() {
        if (RedPointManager.getInstance().isRedPointShown()) {
            myQuestionRedIcon.setVisibility(View.VISIBLE);
        } else {
            myQuestionRedIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Only ever turns the MainActivity message icon on and never hides it; hiding happens in
     * UserInfoCallback on failure. The null check skips the call while detached, but an attached
     * host that is not a MainActivity would cause a ClassCastException.
     */
    private void updateMessageIcon() {
        if (RedPointManager.getInstance().hasRedPoint() && getActivity() != null) {
            ((MainActivity) getActivity()).setHaveMessageIconVISIBLE();
        }
    }

    /**
     * The icon is visible only when BrandConfig.debugEnabled is set.
     */
    private void updateNewVersionIcon() {
        if (BrandConfig.debugEnabled) {
            mNewVersion.setVisibility(View.VISIBLE);
        } else {
            mNewVersion.setVisibility(View.GONE);
        }
    }

    /**
     * Runs from both onCreateView and onResume. With no LoginModel in the session it returns
     * before sending a request or touching any view. Otherwise it starts the product request with
     * a fresh callback and fills the header straight away from cached session data; onDataLoaded
     * updates it when the response arrives.
     */
    private synchronized void loadUserInfo() {
        mLoginModel = UserSession.getInstance().getLoginModel();
        if (mLoginModel == null) {
            return;
        }
        mUserInfoCallback = new UserInfoCallback();
        XywyApiRequests.getMyProducts(mUserInfoCallback, mUserInfoTag);

        String photo = mLoginModel.getPhoto();
        ImageDisplayHelper.getInstance().displayDoctor(photo, mMineHead);

        String userphone = mLoginModel.getUserphone();
        String nickname = mLoginModel.getNickname();
        String username = mLoginModel.getUsername();
        String realname = mLoginModel.getRealname();

        // The display name falls back in this order: nickname, masked phone number, username, then
        // realname, which may itself be empty or null.
        if (!TextUtils.isEmpty(nickname)) {
            mMinePhone.setText(nickname);
        } else {
            // Requiring more than 8 characters keeps the first 3 and last 4 characters from
            // overlapping. For example, "13812345678" shows as "138****5678" and "123456789" as
            // "123****6789"; an 8-character number falls through to username.
            if (userphone != null && !TextUtils.isEmpty(userphone) && userphone.length() > 8) {
                String phone = userphone.substring(0, 3)
                        + "****"
                        + userphone.substring(userphone.length() - 4, userphone.length());
                mMinePhone.setText(phone);
            } else {
                if (!TextUtils.isEmpty(username)) {
                    mMinePhone.setText(username);
                } else {
                    mMinePhone.setText(realname);
                }
            }
        }


        if (mLoginModel != null) {
            mPoints = mLoginModel.getPoints();
        }
        if (!TextUtils.isEmpty(mLoginModel.getToday_if_signin())) {
            mTodaySignIn = Integer.parseInt(mLoginModel.getToday_if_signin());
        }
        mineIntegralTv.setText(mPoints + "");
        if (mTodaySignIn == 1) {
            mineSignTv.setText("");
        } else {
            mineSignTv.setText("");
        }
    }


    /**
     * Balances the registerReceiver call in onCreate. Both use getContext(), so the receiver lives
     * for the fragment's whole lifetime, not just its view's.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getContext().unregisterReceiver(mRedPointReceiver);
    }

    /**
     * Unbinding first nulls the view fields. The request tags are then passed to logResult, and
     * the EventBus subscription made in onCreate ends here rather than in onDestroy.
     */
    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        XywyApiRequests.logResult(mUserInfoTag);
        XywyApiRequests.logResult(mSignRequestTag);
        mEventBus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * endPage here pairs with the startPage call in onResume for page-time analytics.
     */
    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.endPage("");
    }

    /**
     * Refreshes the header, the question icon and the version icon on every return to the page.
     * The mine-question dot is shown whenever a value is stored under KEY_RED_MINE_QUES_SHOW,
     * whatever that value is.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.startPage("");
        loadUserInfo();
        updateQuesRedIcon();
        updateNewVersionIcon();
        RedPointHelper.initRedPoint(getContext());
        if (SharedPrefsHelper.getInstance(XywyApp.getAppContext()).getString("KEY_RED_MINE_QUES_SHOW") == null) {
            mQuesRedDot.setVisibility(View.GONE);
        } else {
            mQuesRedDot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Subscribes to EventBus for RedPointChangedEvent and registers the receiver for the two
     * mine-question red-dot actions. mParam1 and mParam2 are read only when arguments were
     * supplied.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEventBus.register(this);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
        IntentFilter filter = new IntentFilter();

        filter.addAction("ACTION_RED_MINE_QUES_SHOW");
        filter.addAction("ACTION_RED_MINE_QUES_HIDE");

        getContext().registerReceiver(mRedPointReceiver, filter);
    }

    /**
     * Dispatches on the clicked view's id. Ids wired in initViews with no case here fall to the
     * default branch and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.mine_settings:                    //设置
                AnalyticsHelper.trackEvent(getActivity(), "");
                SettingActivity.launch(getActivity());
                break;
            case R.id.my_tools:
                AnalyticsHelper.trackEvent(getActivity(), "");
                MyToosActivity.start(getActivity());
                break;
            case R.id.user_layout://修改用户信息
                BasicUserInfoActivity.launch(getActivity());
                break;

            // Clears the red-point state before launching the question list, then hides both local
            // question indicators.
            case R.id.mine_ask:         //我的问答
                AnalyticsHelper.trackEvent(getActivity(), "");
                RedPointManager.getInstance().clearRedPoint();
                updateMessageIcon();
                MyQuestionListActivity.launch(getActivity());
                myQuestionRedIcon.setVisibility(View.GONE);
                mQuesRedDot.setVisibility(View.GONE);
                break;
            // Dials the fixed number from R.string.family_doc_content_phone, not the doctor's own
            // number. It requires that the loaded item exists and has a non-empty docmobile;
            // otherwise the click does nothing.
            case R.id.jtys_item_bottom:
                if (mJtysListItem != null && !TextUtils.isEmpty(mJtysListItem.getDocmobile())) {
                    AppLinkRouter.dialPhone(getActivity(), getResources().getString(R.string.family_doc_content_phone));
                }
                break;
            case R.id.jtys_item_bottom1:
                SpecialDocVisitActivity.start(getActivity());
                break;

            case R.id.mine_show:
                MineShowActivity.launch(getContext());
                break;

            case R.id.save_layout:                  //我的收藏
                AnalyticsHelper.trackEvent(getActivity(), "b_my_favorites");
                MyCollectionActivity.start(getActivity());
                break;
            case R.id.mine_integral_ll:     //积分查看
                AnalyticsHelper.trackEvent(getActivity(), "");
                AppLinkRouter.openWebUrlWithTitle(mActivity, mIntegralUrl, "");
                break;
            // ClickThrottle drops rapid repeat taps, and a request goes out only while
            // mTodaySignIn is 0. When the user has already signed in today, the click only records
            // analytics.
            case R.id.mine_sc:         //签到
                AnalyticsHelper.trackEvent(getActivity(), "");
                if (!ClickThrottle.isRapidClick()) {
                    if (mTodaySignIn == 0) {
                        XywyApiRequests.signIn(mSignInCallback, mSignRequestTag);
                    }
                }
                break;
            case R.id.mine_yyjh:
                AnalyticsHelper.trackEvent(getActivity(), "");
                startActivity(new Intent(getActivity(), MyBookingReferralActivity.class));
                break;

            case R.id.mine_medicine:
                AnalyticsHelper.trackEvent(getActivity(), "");
                MineMedicineActivity.launch(getActivity());
                break;
            case R.id.mine_focus:   //我的关注
                MyFocusDocActivity.start(getActivity());
                break;
            case R.id.mine_dhys:    //我的电话医生
                AnalyticsHelper.trackEvent(getActivity(), "");
                // Fills ApiUrls.phoneListUrlFormat with the session user id and opens the page
                // through mActivity.
                AppLinkRouter.openWebUrl(mActivity, String.format(ApiUrls.phoneListUrlFormat,
                        UserSession.getInstance().getUserId()));

                break;
            case R.id.mine_jtys:    //家庭医生
                // The format receives the user id and the MD5 of that id's string form, in that
                // order.
                AppLinkRouter.openWebUrl(mActivity, String.format(ApiUrls.jtysUrlFormat,
                        UserSession.getInstance().getUserId(),
                        Md5Utils.md5(UserSession.getInstance().getUserId() + "")));
                break;
            case R.id.mine_jtys_ll:
                AnalyticsHelper.trackEvent(getActivity(), "");
                // A blank or all-whitespace URL is treated like null, so the page is opened only
                // for a real value.
                if (mJtysUrl != null && !"".equals(mJtysUrl.trim())) {
                    AppLinkRouter.openWebUrl(getActivity(), mJtysUrl);
                }
                break;
            case R.id.mine_qz_rl:   //我的社区
                AnalyticsHelper.trackEvent(getActivity(), "");
                AppLinkRouter.openWebUrlWithTitle(mActivity, ApiUrls.communityUrl, "");
                break;

            case R.id.mine_tv:
                WebActivity.startActivity(getContext(), ApiUrls.tvAccountUrl);
                break;

            case R.id.mine_patient:
                AnalyticsHelper.trackEvent(getActivity(), "b_my_grzx_healthyinfo");
                PatientDetailInfoActivity.start(getContext());
                break;

            default:
                break;
        }
    }


    /**
     * Any RedPointChangedEvent shows the question icon and the host's message icon, whatever the
     * event holds. It assumes the host is a MainActivity.
     */
    @Subscribe
    public void onEvent(RedPointChangedEvent event) {
        myQuestionRedIcon.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).setHaveMessageIconVISIBLE();
    }

    /**
     * Hides the jtys block when the product request fails. The isDetached check skips the change
     * once the fragment has been detached.
     */
    public void onJtysLoadFailed(String failReason) {
        if (!isDetached()) {
            jtysLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Ignores any payload that is not a MyPridList. It assumes rsp.getData() is non-null, because
     * it is dereferenced for every section.
     */
    public void onDataLoaded(Object data) {
        if (!(data instanceof MyPridList)) {
            return;
        }
        MyPridList rsp = (MyPridList) data;

        mMyUserEntity = rsp.getData().getMyUser();
        mMyQuesEntity = rsp.getData().getMyques();
        mMyPlusEntity = rsp.getData().getMyplus();
        mMyQuzEntity = rsp.getData().getMyQuz();
        mMyDhysEntity = rsp.getData().getMydhys();
        mMyJtyslEntity = rsp.getData().getMyjtysl();
        // Keeps only element 0 of the list. An empty or missing list resets the item to null, so a
        // stale item from an earlier response is not kept.
        if (mMyJtyslEntity != null && mMyJtyslEntity.getList() != null && mMyJtyslEntity.getList().size() > 0) {
            mJtysListItem = mMyJtyslEntity.getList().get(0); // the one family doctor item the page holds
        } else {
            mJtysListItem = null;
        }

        if (mMyQuzEntity != null) {
            // Stores the community total in RedPointManager; it is read back at the unread-count
            // step below.
            RedPointManager.getInstance().setUnreadCount(mMyQuzEntity.getTotal());
        }

        int questionCount;

        // Unlike the other totals, this one is not checked for null or empty, so it must be a
        // numeric string or Integer.valueOf throws.
        if (mMyQuesEntity != null) {
            questionCount = Integer.valueOf(mMyQuesEntity.getTotal());
        } else {
            questionCount = 0;
        }

        // Adds the new_myques total when present. For example, myques "3" and new_myques "2" give
        // 5.
        if (rsp.getData().getNew_myques() != null && rsp.getData().getNew_myques().getTotal() != null) {
            questionCount += Integer.parseInt(rsp.getData().getNew_myques().getTotal());
        }

        int plusCount = 0;
        if (mMyPlusEntity != null && mMyPlusEntity.getTotal() != null && mMyPlusEntity.getTotal().length() > 0) {
            plusCount = Integer.valueOf(mMyPlusEntity.getTotal());
        }

        int dhysCount = 0;
        if (mMyDhysEntity != null && mMyDhysEntity.getTotal() != null && mMyDhysEntity.getTotal().length() > 0) {
            dhysCount = Integer.valueOf(mMyDhysEntity.getTotal());
        }

        int jtyslCount = 0;
        if (mMyJtyslEntity != null && mMyJtyslEntity.getTotal() != null && mMyJtyslEntity.getTotal().length() > 0) {
            jtyslCount = Integer.valueOf(mMyJtyslEntity.getTotal());
        }

        // Writes the server's user fields into mLoginModel, the object loadUserInfo took from
        // UserSession, so the next header refresh shows them.
        if (mMyUserEntity != null && mLoginModel != null) {
            mLoginModel.setPhoto(mMyUserEntity.getData().getPhoto());
            mLoginModel.setUsername(mMyUserEntity.getData().getUsername());
            mLoginModel.setNickname(mMyUserEntity.getData().getNickname());
            mLoginModel.setSex(mMyUserEntity.getData().getSex());
            mLoginModel.setAge(mMyUserEntity.getData().getAge() + "");
            mLoginModel.setBirthday(mMyUserEntity.getData().getBirthday());
            mLoginModel.setPoints(mMyUserEntity.getData().getPoints());
            mLoginModel.setToday_if_signin(mMyUserEntity.getData().getToday_if_signin());
        }

        if (mMyUserEntity != null) {
            healthMoneyTV.setText(mMyUserEntity.getData().getJkb());
            mMineShowBenefitNumberLabel.setText(mMyUserEntity.getData().getLive_income() + "");
        }

        updateMessageIcon();
        updateQuesRedIcon();

        // Re-derives points and the sign-in flag from the updated LoginModel, so a server change
        // to today_if_signin also changes what a mine_sc click does.
        if (mLoginModel != null) {
            mPoints = mLoginModel.getPoints();
            if (!TextUtils.isEmpty(mLoginModel.getToday_if_signin())) {
                mTodaySignIn = Integer.parseInt(mLoginModel.getToday_if_signin());
            }

            mineIntegralTv.setText(mPoints + "");
            if (mTodaySignIn == 1) {
                mineSignTv.setText("");
            } else {
                mineSignTv.setText("");
            }
        }

        if (questionCount != 0) {
            mMineTvNum1.setVisibility(View.VISIBLE);
            if (questionCount > 999) {
                mMineTvNum1.setText("(999+)");
            } else {
                mMineTvNum1.setText("(" + questionCount + ")");
            }

            mMineTvNum1.setText("(" + questionCount + ")");
        } else {
            mMineTvNum1.setVisibility(View.GONE);
        }

        if (plusCount != 0) {
            mMineTvNum2.setVisibility(View.VISIBLE);
            if (plusCount > 999) {
                mMineTvNum2.setText("(999+)");
            } else {
                mMineTvNum2.setText("(" + plusCount + ")");
            }

            mMineTvNum2.setText("(" + plusCount + ")");
        } else {
            mMineTvNum2.setVisibility(View.GONE);
        }

        // When the response had no community section, this is whatever count the manager held
        // before. A nonzero count shows both the number and the community red icon; zero hides
        // both.
        int unreadCount = RedPointManager.getInstance().getUnreadCount();
        if (unreadCount != 0) {
            mMineQzNum.setVisibility(View.VISIBLE);
            if (unreadCount > 999) {
                mMineQzNum.setText("(999+)");
            } else {
                mMineQzNum.setText("(" + unreadCount + ")");
            }
            myCommuteRedIcon.setVisibility(View.VISIBLE);
        } else {
            mMineQzNum.setVisibility(View.GONE);
            myCommuteRedIcon.setVisibility(View.GONE);
        }

        // A count above 999 shows as "(999+)", so 1500 gives "(999+)", 42 gives "(42)" and 0 hides
        // the label.
        if (dhysCount != 0) {
            mMineTvNum3.setVisibility(View.VISIBLE);
            if (dhysCount > 999) {
                mMineTvNum3.setText("(999+)");
            } else {
                mMineTvNum3.setText("(" + dhysCount + ")");
            }
        } else {
            mMineTvNum3.setVisibility(View.GONE);
        }

        if (jtyslCount != 0) {
            mMineTvNum4.setVisibility(View.VISIBLE);
            if (jtyslCount > 999) {
                mMineTvNum4.setText("(999+)");
            } else {
                mMineTvNum4.setText("(" + jtyslCount + ")");
            }
        } else {
            mMineTvNum4.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the activity for later routing, then rejects a host that does not implement
     * OnFragmentInteractionListener by throwing RuntimeException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        if (activity instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The order matters: views are bound before initViews uses them, and loadUserInfo writes
        // into them.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        initViews(view);
        loadUserInfo();
        return view;
    }

    /**
     * Must be implemented by activities that contain this fragment.
     */
    public interface OnFragmentInteractionListener {
    }

    /**
     * Constructed with this fragment at field initialization, so it exists before onCreate
     * registers it.
     */
    private BroadcastReceiver mRedPointReceiver = new MineRedDotReceiver(this);

    /**
     * Handles the product request. A failed check hides the jtys block and the host's message
     * icon; a success hands the payload to onDataLoaded. Nothing happens when the fragment has no
     * activity.
     */
    public class UserInfoCallback implements ResponseCallback {

        @Override
        public void onResponse(BaseData data) {
            if (getActivity() != null) {
                if (!RequestBuilder.checkResponse(getActivity(), data, false) || data == null) {

                    onJtysLoadFailed(data.getMsg());
                    ((MainActivity) getActivity()).setHaveMessageIconGone();
                } else {
                    onDataLoaded(data.getData());
                }
            }
        }
    }

    /**
     * Handles the sign-in request. On success it shows the server's point total and, in a toast,
     * the points earned today. Code 50000 means today's sign-in is already done; any other failure
     * shows a generic retry message. Nothing happens when the fragment has no activity.
     */
    public class SignInCallback implements ResponseCallback {

        @Override
        public void onResponse(BaseData data) {
            if (getActivity() != null) {
                if (RequestBuilder.checkResponse(getActivity(), data, false)) {
                    UserSignInEntity userSignInEntity = (UserSignInEntity) data.getData();
                    if (userSignInEntity != null) {
                        mPoints = userSignInEntity.getData().getUser_point_total();
                        int todayGetPoint = userSignInEntity.getData().getToday_get_point();
                        ToastUtils.showLongText(getActivity(), todayGetPoint + "");
                        mineIntegralTv.setText(mPoints + "");
                        mineSignTv.setText("");
                    }
                } else {
                    if (data.getCode() == 50000) {
                        ToastUtils.showLongText(getActivity(), "今天已经完成签到了哦");
                        mineSignTv.setText("");
                    } else {
                        ToastUtils.showLongText(getActivity(), "签到失败，请稍后再试");
                    }
                }
            }
        }
    }
}
