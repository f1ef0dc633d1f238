/*
 * Lists a phone doctor's evaluations. The first batch and the doctor id arrive through the intent
 * from startEvaluateList, and later pages are fetched when the adapter asks for more. onLoadMore
 * requests page pageNum of size pageSize. EvaluateResponseListener appends the results, advances
 * pageNum, and switches the load-more footer to ended or failed. isLoadingMore, evaluateAdapter
 * and pageNum are shared between the request and its callback.
 */
package com.caldenex.askxywy.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.PhoneDocEvaluateAdapter;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.model.entity.PhoneDocEvaluateListBean;
import com.caldenex.askxywy.model.entity.PhoneDoctorEvaluateEntity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.views.recyclerView.BaseRecyclerAdapter;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class PhoneDoctorEvalueteActivity extends BaseActivity implements BaseRecyclerAdapter.OnLoadMoreListener {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.button_backward)
    ImageView buttonBackward;
    @Bind(R.id.rv_evaluete)
    RecyclerView rvEvaluete;

    private PhoneDocEvaluateAdapter evaluateAdapter;

    private List<PhoneDocEvaluateListBean> evaluateList;

    private boolean isLoadingMore;

    private static String doctorIdKey = "DOCTOR_ID";

    private static String evaluateListKey = "EVALUATE_LIST";

    /**
     * Fallback used when the intent carries no DOCTOR_ID extra; initRecyclerView applies the same
     * default.
     */
    private int doctorId = 19088510;

    // 下一次加载更多时请求的页码
    private int pageNum = 2;

    /**
     * Both the page size sent with each request and the end threshold: any batch shorter than this
     * means there are no more pages.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_doctor_evalueate);
        ButterKnife.bind(this);
        initTitleBar();
        initRecyclerView();
    }

    private void initRecyclerView() {
        doctorId = getIntent().getIntExtra(doctorIdKey, 19088510);
        evaluateList = getIntent().getParcelableArrayListExtra(evaluateListKey);
        rvEvaluete.setLayoutManager(new LinearLayoutManager(this));
        evaluateAdapter = new PhoneDocEvaluateAdapter(this);
        // The activity is passed as the load-more listener, so the adapter calls onLoadMore.
        evaluateAdapter.setLoadingView(R.layout.item_phone_evaluate, this);
        evaluateAdapter.setLoadEndView(R.layout.adapter_load_more_view);
        evaluateAdapter.setLoadFailedView(R.layout.adapter_load_error_view);
        rvEvaluete.setAdapter(evaluateAdapter);
        evaluateAdapter.addData(evaluateList);
        // The intent batch counts as page 1. Fewer than pageSize items, e.g. 7 of 10, means
        // nothing more to load, so the end footer shows at once.
        if (evaluateList.size() < pageSize){
            evaluateAdapter.loadEnd();
        }
    }

    private void initTitleBar() {
        textTitle.setText(R.string.phone_doctor_evalueate_list);
        tvLeft.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new FinishClickListener(this));
    }

    @Override
    public void setStatistical() {
        statistical = "p_dhyscard_comment";
    }

    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        EvaluateResponseListener ackListener = new EvaluateResponseListener();

        // No cancel tag is passed, so this request is not tied to any group that can be cancelled.
        XywyApiRequests.getPhoneDoctorEvaluations(doctorId, pageNum, pageSize, ackListener, null);

    }

    class EvaluateResponseListener implements ResponseCallback {

        @Override
        public void onResponse(BaseData baseData) {
            // A null response is ignored and leaves the footer unchanged.
            if (baseData != null) {
                if (RequestBuilder.checkResponse(PhoneDoctorEvalueteActivity.this, baseData, false)) {
                    PhoneDoctorEvaluateEntity entity = (PhoneDoctorEvaluateEntity) baseData.getData();
                    List<PhoneDocEvaluateListBean> linshiList = entity.getData().getList();
                    evaluateAdapter.addData(linshiList);
                    // pageNum advances only after a successful response, so a failed page is
                    // requested again on the next load-more. For example, if page 2 returns 4
                    // items, fewer than 10, loadEnd stops further loading.
                    pageNum++;
                    if (isLoadingMore && linshiList.size() < pageSize)
                        evaluateAdapter.loadEnd();

                } else {
                    // A failure shows a toast, and the footer switches to failed only while
                    // loading more.
                    ToastUtils.showShortText(XywyApp.getAppContext(), "网络不给力,请稍后再试吧");
                    if (isLoadingMore) {
                        evaluateAdapter.loadFailed();
                    }
                }

            }
        }
    }

    /**
     * @param context
     * @param list
     * @param doctorId
     */
    public static void startEvaluateList(Context context, ArrayList<PhoneDocEvaluateListBean> list, int doctorId){
        // The list travels as a Parcelable list extra and the id as an int; initRecyclerView reads
        // both back under the same keys.
        Intent intent = new Intent(context,PhoneDoctorEvalueteActivity.class);
        intent.putExtra(doctorIdKey,doctorId);
        intent.putParcelableArrayListExtra(evaluateListKey,list);
        context.startActivity(intent);

    }
}
