/*
 * Drives the home header's shortcut buttons. The constructor binds eleven views from the given
 * root through Butter Knife and then registers this object as the click listener of each one.
 * onClick routes each tap by view id to an activity or web page, and logs an analytics event for
 * some of them. release unbinds the views, after which the fields are null.
 */
package com.caldenex.askxywy.domain.home.delagate;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.session.UserSession;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.ExpertDoctorOrderActivity;
import com.caldenex.askxywy.activities.FamilyDoctorListActivity;
import com.caldenex.askxywy.activities.OrderPhoneDocListActivityV1;
import com.caldenex.askxywy.activities.PhoneDocListActivity;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.home.activity.MainActivity;
import com.caldenex.askxywy.domain.test.TActivity;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.model.entity.HomeV1Entity;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.oauth.activities.LoginActivity;

public class HeadDelegate implements View.OnClickListener {
    private Context context;
    private View rootView;

    @Bind(R.id.btn_online_consult)
    RelativeLayout btnOnlineConsult;
    @Bind(R.id.btn_order_doctor)
    RelativeLayout btnOrderDoctor;
    @Bind(R.id.btn_self_inspection)
    RelativeLayout btnSelfInspection;
    @Bind(R.id.btn_health_encyclopedia)
    RelativeLayout btnHealthEncyclopedia;
    @Bind(R.id.cv_fast_ask)
    RelativeLayout cvFastAsk;
    @Bind(R.id.cv_fast_buy_medicine)
    RelativeLayout cvFastBuyMedicine;
    @Bind(R.id.cv_phone_doctor)
    RelativeLayout cvPhoneDoctor;
    @Bind(R.id.cv_order_doctor)
    RelativeLayout cvOrderDoctor;
    @Bind(R.id.cv_family_doctor)
    RelativeLayout cvFamilyDoctor;
    @Bind(R.id.tv_publish_news)
    TextView tvPublishNews;

    /**
     * The cast in bind requires the view with this id to be a RelativeLayout in the layout.
     */
    @Bind(R.id.tv_news_more)
    RelativeLayout tvNewsMore;

    public HeadDelegate(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        // ButterKnife.bind must run before bindClicks, because the fields are null until it fills
        // them from rootView.
        ButterKnife.bind(this, rootView);
        bindClicks();
    }

    private void bindClicks() {
        btnOrderDoctor.setOnClickListener(this);
        btnOnlineConsult.setOnClickListener(this);
        btnHealthEncyclopedia.setOnClickListener(this);
        btnSelfInspection.setOnClickListener(this);
        cvFastAsk.setOnClickListener(this);
        cvFastBuyMedicine.setOnClickListener(this);
        cvFamilyDoctor.setOnClickListener(this);
        cvOrderDoctor.setOnClickListener(this);
        cvPhoneDoctor.setOnClickListener(this);
        tvPublishNews.setOnClickListener(this);
        tvNewsMore.setOnClickListener(this);
    }

    public void updateData(HomeV1Entity entity) {
        refreshHeader();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //在线问诊
            case R.id.btn_online_consult:
                AnalyticsHelper.trackEvent(context, "b_home_OnVisits");
                TActivity.start(context);
                break;
            //预约专家
            case R.id.btn_order_doctor:
                AnalyticsHelper.trackEvent(context, "b_home_yue_expert");
                ExpertDoctorOrderActivity.start(context);
                break;
            //自助问诊
            case R.id.btn_self_inspection:
                // Opens a fixed web address in WebActivity without logging an event.
                WebActivity.startActivity(context, "http://m.health-portal.example/ig/index?fromurl=portal_app");
                break;
            //健康百科
            case R.id.btn_health_encyclopedia:
                WebActivity.startActivity(context, ApiUrls.healthShareIndexUrl);
                break;
            //家庭医生
            case R.id.cv_family_doctor:
                // This case, and the phone-doctor and order-doctor cases, cast context to
                // Activity, so those buttons need the delegate to be built with an Activity.
                FamilyDoctorListActivity.start((Activity) context);
                break;
            //电话问诊
            case R.id.cv_phone_doctor:
                AnalyticsHelper.trackEvent(context, "b_home_AskExpert");
                PhoneDocListActivity.startBySelectType(
                        (Activity) context,
                        PhoneDocListActivity.SelectType.normal);
                break;
            case R.id.cv_fast_ask:
                SpecialDocVisitActivity.start(context);
                break;
            case R.id.cv_fast_buy_medicine:
                WebActivity.startActivity(context, ApiUrls.buyMedicineUrl);
                break;

            //我要看病
            case R.id.cv_order_doctor:
                OrderPhoneDocListActivityV1.startWithType((Activity) context, OrderPhoneDocListActivityV1.SelectType.normal);
                break;


            //我要发布新闻
            case R.id.tv_publish_news:
                // The event is logged before the login check, so taps from signed-out users are
                // counted too. Signed-out users are sent to login and the handler returns, so only
                // signed-in users reach the media creation page.
                AnalyticsHelper.trackEvent(context, "b_home_toutiao_reg");
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startLoginClearTask(context);
                    return;
                }

                WebActivity.startActivity(context, ApiUrls.mediaCreateUrl);


                break;
            //头条更多
            case R.id.tv_news_more:
                AnalyticsHelper.trackEvent(context, "b_home_toutiao_more");
                MainActivity.startActivity(context, 5);
                break;
        }
    }

    public void release() {
        // Reverses the constructor's bind. It does not remove the click listeners already set on
        // the views.
        ButterKnife.unbind(this);
    }


    private void refreshHeader() {

    }


}
