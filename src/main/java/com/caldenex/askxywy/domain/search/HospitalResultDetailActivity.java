/*
 * Shows one hospital's details, fetched using the id extra the previous screen passed in. onCreate
 * logs a page event, binds views, shows a full-screen loading dialog and wires the back button. It
 * then starts the detail request with a HospitalDetailCallback that holds this activity. onClick
 * uses hospitalData to open the introduction, the phone-booking doctor list or the hospital doctor
 * list, and logs an event for the last two.
 */
package com.caldenex.askxywy.domain.search;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.HotDocListActivityV3;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.orderdoctor.activity.OrderPhoneDocListActivityV3;
import com.caldenex.askxywy.model.entity.HospitalData;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.DialogFactory;
import com.caldenex.askxywy.views.GridViewForScrollView;

public class HospitalResultDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created and shown in initHeader and null until then, so anything that dismisses it must run
     * after onCreate's initHeader call.
     */
    public Dialog loadingDialog;

    @Bind(R.id.hospital_name)
    TextView hospital_name;
    @Bind(R.id.hospital_rank)
    TextView hospital_rank;
    @Bind(R.id.hospital_nature)
    TextView hospital_nature;
    @Bind(R.id.hospital_img)
    ImageView hospital_img;
    @Bind(R.id.dizhi_tv)
    TextView dizhi_tv;
    @Bind(R.id.dianhua_tv)
    TextView dianhua_tv;
    @Bind(R.id.introduce_tv)
    TextView introduce_tv;
    @Bind(R.id.guahao_tv)
    TextView guahao_tv;
    @Bind(R.id.depart_tv)
    TextView depart_tv;

    @Bind(R.id.zhaoyisheng_txt)
    TextView zhaoyisheng_txt;
    @Bind(R.id.zhongdiankeshi_ll)
    LinearLayout zhongdiankeshi_ll;
    @Bind(R.id.zhongdiankeshi_tv)
    TextView zhongdiankeshi_tv;
    @Bind(R.id.depart_list)
    GridViewForScrollView depart_list;
    @Bind(R.id.depart_ll)
    LinearLayout depart_ll;


    /**
     * Read by the introduction, booking and doctor-list branches of onClick, so it must be
     * non-null by the time those views are clicked.
     */
    HospitalData hospitalData;
    @Bind(R.id.dianhua_rl)
    RelativeLayout dianhua_rl;
    @Bind(R.id.guahao_rl)
    RelativeLayout guahao_rl;
    @Bind(R.id.doc_list_rl)
    RelativeLayout doc_list_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_result_detail);
        AnalyticsHelper.trackEvent(this, "p_yyxq");
        ButterKnife.bind(this);

        // initHeader runs before requestDetail so the loading dialog is already showing when the
        // request starts.
        initHeader();//头部数据加载
        requestDetail();//请求医院详情
        initData();
    }
    /**
     * Splits only on the full-width comma, so "a，b" becomes two entries while "a,b" with an ASCII
     * comma stays one. num must not be null, since split is called on it. The resulting array goes
     * to a PhoneListClickListener on the phone row.
     */
    void initPhoneNum(String num){
        String[] numberArr = num.split("，");

        dianhua_rl.setOnClickListener(new PhoneListClickListener(this,numberArr));
    }

    /**
     * 获取医院详情
     */
    private void requestDetail() {
        //获取到从列表页面传递过来的数据的id
        String para = getIntent().getStringExtra("id");
        // para is null when the id extra is absent, and it is passed on unchanged.
        ApiRequests.getHospitalDetail(para, new HospitalDetailCallback(this), "");
    }

    private void initHeader() {
        loadingDialog = DialogFactory.createFullScreenDialog(this);
        loadingDialog.show();

        ImageView hospital_back = findView(R.id.hospital_back);
        hospital_back.setOnClickListener(this);
    }

    private void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hospital_back:
                finish();
                break;
            case R.id.introduce_tv:
                startActivity(new Intent(HospitalResultDetailActivity.this, HospitalIntroduceActivity.class)
                        .putExtra("title", hospitalData.getName()).putExtra("introduce", hospitalData.getIntroduce()));
                break;
            case R.id.guahao_rl:
                // The booking and doctor-list intents carry the same five extras: city name,
                // province id, city id, hospital id and hospital name.
                startActivity(new Intent(HospitalResultDetailActivity.this, OrderPhoneDocListActivityV3.class)
                        .putExtra("cityName", hospitalData.getCity()).putExtra("provinceid", hospitalData.getProvince_id())
                        .putExtra("cityid", hospitalData.getCity_id()).putExtra("hospital", hospitalData.getId())
                        .putExtra("hospitalName", hospitalData.getName()));
                AnalyticsHelper.trackEvent(this, "b_yyxq_yygh");
                break;
            case R.id.doc_list_rl:
                startActivity(new Intent(HospitalResultDetailActivity.this, HotDocListActivityV3.class)
                        .putExtra("cityName", hospitalData.getCity()).putExtra("provinceid", hospitalData.getProvince_id())
                        .putExtra("cityid", hospitalData.getCity_id()).putExtra("hospital", hospitalData.getId())
                        .putExtra("hospitalName", hospitalData.getName()));
                AnalyticsHelper.trackEvent(this, "b_yyxq_ks");
                break;
        }
    }

    @Override
    public void setStatistical() {

    }
}
