/*
 * Shows a doctor's evaluations. The first page comes as a Parcelable list in the launching Intent,
 * and later pages are fetched when the list reaches its load-more row. start packs the doctor id
 * and the list, and initEvaluateList reads them back into the adapter. onLoadMore requests the
 * page at pageIndex. EvaluateResponseHandler appends that page, advances pageIndex, and switches
 * the footer to its end or fail layout.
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
import com.caldenex.askxywy.adapters.FamilyDocEvaluateAdapter;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.model.entity.FamilyDocEvaluateListBean;
import com.caldenex.askxywy.model.entity.FamilyDoctorEvalueteEntity;
import com.caldenex.askxywy.request.ApiEndpoints;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.views.recyclerView.BaseRecyclerAdapter;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class FamilyDoctorEvalueteActivity extends BaseActivity implements BaseRecyclerAdapter.OnLoadMoreListener {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.tvLeft)
    TextView tvLeft;
    @Bind(R.id.button_backward)
    ImageView buttonBackward;
    @Bind(R.id.rv_evaluete)
    RecyclerView rvEvaluete;
    private FamilyDocEvaluateAdapter evaluateAdapter;
    private static String doctorIdExtra = "DOCTOR_ID";
    private static String evaluateListExtra = "EVALUATE_LIST";
    /**
     * Used only when the launching Intent carries no doctor id extra.
     */
    private int doctorId = 19088510;
    private boolean loadingMore;

    /**
     * Starts at 2 because page 1 arrives through the Intent rather than from the network.
     */
    private int pageIndex = 2;
    /**
     * A page shorter than this means there is no further page. For example, 7 items is less than
     * 10, so the end footer is shown.
     */
    private int pageSize = 10;
    private List<FamilyDocEvaluateListBean> evaluations;

    @Override
    public void setStatistical() {
        statistical = "p_jtyscard_comment";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_familydoc_evalue_list);
        ButterKnife.bind(this);
        initTitleBar();
        initEvaluateList();

    }

    private void initEvaluateList() {
        doctorId = getIntent().getIntExtra(doctorIdExtra, 19088510);
        // Is null when the activity was not launched through start; the size() call below would
        // then throw.
        evaluations = getIntent().getParcelableArrayListExtra(evaluateListExtra);
        rvEvaluete.setLayoutManager(new LinearLayoutManager(this));
        evaluateAdapter = new FamilyDocEvaluateAdapter(this);
        evaluateAdapter.setLoadMoreLayout(R.layout.item_loadmore_progressbar, this);
        evaluateAdapter.setLoadEndLayout(R.layout.layout_load_more);
        evaluateAdapter.setLoadFailLayout(R.layout.layout_no_more);
        rvEvaluete.setAdapter(evaluateAdapter);
        evaluateAdapter.addData(evaluations);
        if (evaluations.size() < pageSize) {
            evaluateAdapter.showLoadEnd();
        }
    }

    private void initTitleBar() {
        textTitle.setText(R.string.evaluete);
        tvLeft.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new FamilyDoctorEvalueteCloseListener(this));
    }

    @Override
    public void onLoadMore() {
        // Never cleared in this code, so it stays true for every later response.
        loadingMore = true;
        ApiEndpoints.getFamilyEvaluations(doctorId, pageIndex, pageSize, new EvaluateResponseHandler(), null);
    }

    class EvaluateResponseHandler implements ResponseCallback {

        @Override
        public void onResponse( BaseData responseData) {
            // A null response is ignored entirely: no data is added and the footer is not changed.
            if (responseData != null) {
                if (RequestBuilder.checkResponse(FamilyDoctorEvalueteActivity.this, responseData, false)) {
                    FamilyDoctorEvalueteEntity entity = (FamilyDoctorEvalueteEntity) responseData.getData();
                    List<FamilyDocEvaluateListBean> evaluateListBeans = entity.getData().getList();
                    evaluateAdapter.addData(evaluateListBeans);
                    // Advanced only on success, so after a failure the next load-more asks for the
                    // same page again.
                    pageIndex++;
                    if (loadingMore) {
                        if (evaluateListBeans.size() < pageSize) {
                            evaluateAdapter.showLoadEnd();
                        }
                    }
                } else {
                    // Uses the application context, so the toast does not hold on to this
                    // activity.
                    ToastUtils.showShortText(XywyApp.getAppContext(), "网络不给力,请稍后再试吧");
                    if (loadingMore) {
                        evaluateAdapter.showLoadFail();
                    }
                }
            }
        }
    }

    /**
     * The list travels as Parcelable extras, so each FamilyDocEvaluateListBean must be Parcelable.
     */
    public static void start(Context context, ArrayList<FamilyDocEvaluateListBean> evaluateList, int doctorId) {
        Intent intent = new Intent(context, FamilyDoctorEvalueteActivity.class);
        intent.putExtra(doctorIdExtra, doctorId);
        intent.putParcelableArrayListExtra(evaluateListExtra, evaluateList);
        context.startActivity(intent);
    }
}
