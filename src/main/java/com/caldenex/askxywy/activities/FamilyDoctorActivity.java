/*
 * Shows a list of family doctors fetched from the network, with department and level shortcut
 * buttons, a search bar and a retry button. onCreate binds the views, wires the listeners and an
 * empty adapter, then calls reloadData. The response arrives in FamilyDoctorResponseHandler, which
 * either fills the list through showFamilyDoctors or shows an error state. loadedPages decides how
 * a failure is shown. presenter holds the last loaded rows, which onItemClick reads. onDestroy
 * unbinds the views and cancels pending Family_Doctor requests.
 */
package com.caldenex.askxywy.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.DoctorListRecyclerAdapter;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.listener.BaseListener;
import com.caldenex.askxywy.model.entity.FamilyEntity;
import com.caldenex.askxywy.network.ApiUrls;
import com.caldenex.askxywy.presenter.model.ConsultListModel;
import com.caldenex.askxywy.presenter.model.ConsultListModel.ConsultItem;
import com.caldenex.askxywy.request.ApiEndpoints;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.askxywy.util.DividerItemDecoration;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.askxywy.views.SearchTabView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class FamilyDoctorActivity extends BaseActivity implements DoctorListRecyclerAdapter.OnItemClickListener, View.OnClickListener, BaseListener {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.header)
    RecyclerViewHeader header;
    @Bind(R.id.btnDepart)
    TextView btnDepart;
    @Bind(R.id.btnill)
    TextView btnill;
    @Bind(R.id.ib_activity_refresh)
    ImageButton refreshBtn;
    @Bind(R.id.refreshProgress)
    RelativeLayout refreshProgress;
    @Bind(R.id.errorTv)
    TextView errorTv;
    @Bind(R.id.wait_tv)
    TextView waitTv;
    @Bind(R.id.search)
    SearchTabView search;
    @Bind(R.id.l_back)
    ImageButton Lback;
    @Bind(R.id.title_name)
    TextView titleName;
    /**
     * Stays null until the first non-empty response. onItemClick reads the tapped row's doctor id
     * from it.
     */
    ConsultListModel presenter;

    /**
     * Counts successful responses. While it is 0, a failure shows the full error state; afterwards
     * a failure only restores the retry button.
     */
    private int loadedPages = 0;

    private DoctorListRecyclerAdapter listAdapter;
    private FamilyDoctorResponseHandler responseHandler;

    @Override
    public void setStatistical() {

    }

    /**
     * Cancels by request type, so every outstanding Family_Doctor request is dropped, not just the
     * latest.
     */
    private void cancelRequests() {
        ApiEndpoints.cancel(DatabaseRequestType.Family_Doctor);
    }

    /**
     * Used by the retry button. Unlike reloadData, it does not call showLoading, so the wait and
     * error texts keep their current visibility.
     */
    private void startRequest() {
        refreshBtn.setVisibility(View.GONE);
        refreshProgress.setVisibility(View.VISIBLE);
        responseHandler = new FamilyDoctorResponseHandler();
        ApiEndpoints.getFamilyDoctorInfo(responseHandler, DatabaseRequestType.Family_Doctor);
    }



    @Override
    public void onClick(View v) {
        // refreshProgress is also given this listener but has no case here, so taps on it do
        // nothing.
        switch (v.getId()) {
            case R.id.ib_activity_refresh:
                startRequest();
                break;
            case R.id.btnDepart:
                AppLinkRouter.openWebUrl(this,ApiUrls.familyDoctorDeptUrl);
                break;
            case R.id.btnill:
                AppLinkRouter.openWebUrl(this,ApiUrls.familyDoctorLevelUrl);
                break;
            case R.id.l_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_familydoctor);
        // Must run after setContentView so the views exist, and before any bound field is used
        // below.
        ButterKnife.bind(this);
        titleName.setText("家庭医生");
        btnDepart.setOnClickListener(this);
        btnill.setOnClickListener(this);
        refreshBtn.setOnClickListener(this);
        refreshProgress.setOnClickListener(this);
        Lback.setOnClickListener(this);
        search.setUrl("http://m.clinic.example/familyDoctor/list/so?keyword=");
        search.setTemp_hint(this.getResources().getString(R.string.hint_share_home));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        header.attachTo(mRecyclerView, true);

        // An empty model gives the adapter something to show until the first response arrives.
        ConsultListModel initialModel = new ConsultListModel();
        listAdapter = new DoctorListRecyclerAdapter(this, initialModel);
        mRecyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(this);
        Lback.setVisibility(View.VISIBLE);
        reloadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // The response handler writes to view fields that unbind has just set to null, so pending
        // requests are dropped here.
        cancelRequests();
    }

    public void reloadData() {
        refreshBtn.setVisibility(View.GONE);
        refreshProgress.setVisibility(View.VISIBLE);
        responseHandler = new FamilyDoctorResponseHandler();
        showLoading();
        ApiEndpoints.getFamilyDoctorInfo(responseHandler, DatabaseRequestType.Family_Doctor);
    }

    @Override
    public void onItemClick(View view, int position) {
        // getDoctorName holds the doctor id, because showFamilyDoctors stores doct_id in that
        // slot.
        AppLinkRouter.openWebUrl(this,"http://m.clinic.example/doctor_center.php?app=1&docid=" + presenter.getItems().get(position).getDoctorName());
    }

    public class FamilyDoctorResponseHandler implements ResponseCallback {
        @Override
        public void onResponse( BaseData responseData) {
            waitTv.setVisibility(View.GONE);
            // A null response, or one rejected by checkResponse, falls through to the failure
            // handling below.
            boolean isDataValid = RequestBuilder.checkResponse(FamilyDoctorActivity.this, responseData, false);
            if (isDataValid && responseData != null) {
                showFamilyDoctors(responseData.getData());
                // Incremented only after the rows are shown, so even an empty response counts as a
                // successful load.
                loadedPages++;
                return;
            }
            if (loadedPages == 0) {
                showError("");
            } else {
                refreshBtn.setVisibility(View.VISIBLE);
                refreshProgress.setVisibility(View.GONE);
            }
        }
    }

    public void showFamilyDoctors(Object data) {
        refreshBtn.setVisibility(View.VISIBLE);
        refreshProgress.setVisibility(View.GONE);
        if (data instanceof FamilyEntity) {
            FamilyEntity test = (FamilyEntity) data;
            // An empty list returns early and keeps the previous rows and presenter; the retry
            // button has already been made visible.
            if (test.getData().size() == 0) {
                return;
            }
            presenter = new ConsultListModel();
            List<ConsultItem> items = new ArrayList<ConsultItem>();
            for (FamilyEntity.DataEntity item : test.getData()) {
                // ConsultItem is an inner class and needs an outer instance, which a throwaway
                // ConsultListModel supplies.
                ConsultItem consultItem = new ConsultListModel().new ConsultItem();
                // Fields go to setters with unrelated names: doct_id is stored as the doctor name,
                // doct_name as the department, and hospital as the order id. Any code reading
                // these items must follow this mapping.
                consultItem.setDoctorTitle(item.getMore_url());
                consultItem.setHospital(item.getDepart_name());
                consultItem.setDoctorName(item.getDoct_id());
                consultItem.setAvatarUrl(item.getPhoto());
                consultItem.setPrice(item.getService_num());
                consultItem.setRating(item.getService_score());
                consultItem.setIntro(item.getStatus());
                consultItem.setConsultCount(item.getTitle());
                consultItem.setDepartment(item.getDoct_name());
                consultItem.setRemark(item.getGoodat());
                consultItem.setOrderId(item.getHospital());
                consultItem.setUserId(item.getDepart_name());
                consultItem.setStatus(item.getWeek_price());
                consultItem.setCreateTime(item.getMonth_price());
                items.add(consultItem);
            }
            presenter.setItems(items);
            List<ConsultItem> itemsList = presenter.getItems();
            listAdapter.setItems(itemsList);
        }
    }

    public void showLoading() {
        refreshBtn.setVisibility(View.GONE);
        refreshProgress.setVisibility(View.VISIBLE);
        waitTv.setVisibility(View.VISIBLE);
        errorTv.setVisibility(View.GONE);
    }

    /**
     * The argument is not used; the toast always shows the network_error string.
     */
    public void showError(String error) {
        refreshBtn.setVisibility(View.VISIBLE);
        refreshProgress.setVisibility(View.GONE);
        errorTv.setVisibility(View.VISIBLE);
        waitTv.setVisibility(View.GONE);
        ToastUtils.showLongRes(this, R.string.network_error);
    }
}
