/*
 * Shows an illness's detail for the id extra, whether opened through start or through any intent
 * carrying that extra. onCreate logs a page event, binds views, sets a white status bar on API 23
 * and up, and shows the loading view. It then builds a list header holding the summary, cause and
 * prevention texts plus two entry links. Last, it requests the detail with an
 * IllnessResultDetailListener that holds this activity. onClick opens a doctor list for the
 * illness's department, opens the hot Q&A page, or closes the activity.
 */
package com.caldenex.askxywy.domain.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.HotDocListActivityV3;
import com.caldenex.askxywy.adapters.IllnessQuestionAdapter;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.hotqa.activity.HotQaActivity;
import com.caldenex.askxywy.model.entity.IllnessResultDetail;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;

/**
 * 疾病搜索结果详情页
 */
public class IllnessResultDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title_back)
    RelativeLayout title_back;

    @Bind(R.id.illness_list)
    ListView illness_list;
    /**
     * onClick reads its department ids and names, so it must be set before the doctor entry is
     * clicked.
     */
    IllnessResultDetail.IllnessData illnessData;
    IllnessQuestionAdapter illnessAdapter;
    TextView qaEntry;//进入热点问答
    TextView doctorEntry;//进入医生列表
    TextView summaryText;
    TextView causeText;
    TextView preventionText;

    LinearLayout departLayout;


    /**
     * 启动静态方法
     */
    public static void start(Context context, String id) {
        // The id is stored under the key "id", which is the key requestDetail reads back; a null
        // id is stored as null.
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(context, IllnessResultDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illness_result_detail);
        AnalyticsHelper.trackEvent(this, "p_jbbk");
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor("#ffffff"));
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The loading view comes before the header and the request, so it is showing while the
        // detail is fetched.
        showLoadingView();
        initHeader();//头部列表加载
        requestDetail();//请求疾病搜索结果详情页的主方法
    }


    /**
     * 获取疾病详情
     */
    private void requestDetail() {
        //获取到从列表页面传递过来的数据的id
        String para = getIntent().getStringExtra("id");
        ApiRequests.getOtherIllnessInfo(para, new IllnessResultDetailListener(this), "");
    }

    private void initHeader() {
        title_back.setOnClickListener(this);


        View headView = View.inflate(this, R.layout.illness_header_view, null);
        summaryText = (TextView) headView.findViewById(R.id.tv_primary_info);
        causeText = (TextView) headView.findViewById(R.id.tv_whole_ypzl);
        preventionText = (TextView) headView.findViewById(R.id.tv_whole_zlyf);
        departLayout = (LinearLayout) headView.findViewById(R.id.ll_department_info);
        doctorEntry = (TextView) headView.findViewById(R.id.tv_find_doctors_in_illness_apartment);
        qaEntry = (TextView) headView.findViewById(R.id.tv_hot_qa_in_illness_apartment);
        // The header is added before setAdapter, which ListView requires on releases before API
        // 19.
        illness_list.addHeaderView(headView);
        illnessAdapter = new IllnessQuestionAdapter(this);
        illness_list.setAdapter(illnessAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_find_doctors_in_illness_apartment:
                // Uses getDepart2_id() and getKeshi_2() unless TextUtils.isEmpty finds them null
                // or empty, in which case it uses getDepart_id() and getKeshi(). Each pair is
                // chosen independently, so a set getDepart2_id() with an empty getKeshi_2() sends
                // getDepart2_id() together with getKeshi().
                startActivity(new Intent(IllnessResultDetailActivity.this, HotDocListActivityV3.class)
                        .putExtra("major_second", TextUtils.isEmpty(illnessData.getDepart2_id())
                                ? illnessData.getDepart_id() : illnessData.getDepart2_id()).putExtra("majorName"
                                , TextUtils.isEmpty(illnessData.getKeshi_2()) ? illnessData.getKeshi() : illnessData.getKeshi_2()));
                AnalyticsHelper.trackEvent(this, "b_jbbk_xgys");
                break;
            case R.id.tv_hot_qa_in_illness_apartment:
                // Only the target class is set, so no illness or department extra reaches
                // HotQaActivity.
                Intent intent = new Intent();
                intent.setClass(IllnessResultDetailActivity.this, HotQaActivity.class);
                startActivity(intent);
                AnalyticsHelper.trackEvent(this, "b_jbbk_xgwd");
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setStatistical() {

    }
}
