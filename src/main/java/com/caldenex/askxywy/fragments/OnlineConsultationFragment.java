/*
 * Shows the online-consultation screen: two entry rows that start other activities, plus a grid of
 * special items and a list of famous-doctor items, each of which opens its item's URL.
 * onCreateView binds the views and wires listeners in initViews. loadData then fills the screen
 * from ModelCache, or from a bundled asset JSON if the cache is empty, before asking the server.
 * Each successful server answer rebinds the screen and replaces the cache. The refreshing flag
 * decides whether a response also shows a refresh success or failure toast.
 */
package com.caldenex.askxywy.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.activities.FamilyDoctorActivity;
import com.caldenex.askxywy.adapters.OnlineConsultationModularAdapter;
import com.caldenex.askxywy.adapters.OnlineConsultationModularListAdapter;
import com.caldenex.askxywy.domain.askquestion.activity.SpecialDocVisitActivity;
import com.caldenex.askxywy.domain.base.BaseFragment;
import com.caldenex.askxywy.model.entity.OnlineConsultationConsultation;
import com.caldenex.askxywy.model.entity.OnlineConsultationResultModel;
import com.caldenex.askxywy.model.entity.OnlineConsultationSpecial;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.GsonHelper;
import com.caldenex.askxywy.util.Logger;
import com.caldenex.askxywy.util.ModelCache;
import com.caldenex.askxywy.views.GridViewForScrollView;
import com.caldenex.askxywy.views.ListViewForScrollView;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 *
 * 在线咨询
 * 
 */
public class OnlineConsultationFragment extends BaseFragment implements AdapterView.OnItemClickListener ,View.OnClickListener{

    /**
     * The fields below are filled by OnlineConsultationFragment$$ViewBinder during
     * ButterKnife.bind and nulled again by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.L_back)
    ImageButton Lback;
    @Bind(R.id.online_consultation_ask_iv)
    ImageView onlineConsultationAskIv;
    @Bind(R.id.online_consultation_ask_tv)
    TextView onlineConsultationAskTv;
    @Bind(R.id.online_consultation_ask_hint)
    TextView onlineConsultationAskHint;
    @Bind(R.id.online_consultation_ask)
    RelativeLayout onlineConsultationAsk;
    @Bind(R.id.online_consultation_telephone_doctor_iv)
    ImageView onlineConsultationTelephoneDoctorIv;
    @Bind(R.id.online_consultation_telephone_doctor_tv)
    TextView onlineConsultationTelephoneDoctorTv;
    @Bind(R.id.online_consultation_telephone_doctor_hint)
    TextView onlineConsultationTelephoneDoctorHint;

    @Bind(R.id.online_consultation_telephone_doctor)
    RelativeLayout onlineConsultationTelephoneDoctor;
    @Bind(R.id.online_consultation_special)
    TextView onlineConsultationSpecial;
    @Bind(R.id.online_consultation_special_hint)
    TextView onlineConsultationSpecialHint;
    @Bind(R.id.online_consultation_special_layout)
    LinearLayout onlineConsultationSpecialLayout;
    @Bind(R.id.online_consultation_special_gridview)
    GridViewForScrollView onlineConsultationSpecialGridview;
    @Bind(R.id.online_consultation_famous_doctor)
    TextView onlineConsultationFamousDoctor;
    @Bind(R.id.online_consultation_famous_doctor_hint)
    TextView onlineConsultationFamousDoctorHint;
    @Bind(R.id.online_consultation_famous_doctor_layout)
    LinearLayout onlineConsultationFamousDoctorLayout;
    @Bind(R.id.online_consultation_famous_doctor_listview)
    ListViewForScrollView onlineConsultationFamousDoctorListview;
    @Bind(R.id.online_consultation_swipe_refresh_layout)
    PullToRefreshView onlineConsultationSwipeRefreshLayout;

    @Bind(R.id.refresh)
    LinearLayout refresh;

    @Bind(R.id.title_name)
    TextView title_name;

    /**
     * Inflated only on the first onCreateView and reused afterwards, so later view creations get
     * the same view objects.
     */
    private View rootView;
    /**
     * Read and reset by the response listener: when it is true, the next response ends with a
     * success or failure toast and sets it back to false.
     */
    boolean refreshing = false;

    /**
     * Must run after ButterKnife.bind, since it uses the bound fields, and before loadData, since
     * bindData needs both adapters created here. Both row containers share onClick and both lists
     * share onItemClick, and those methods tell the sources apart by view id.
     */
    private void initViews() {
        refresh.setVisibility(View.GONE);
        title_name.setText(R.string.online_consultation_title);
        Lback.setVisibility(View.GONE);

        onlineConsultationAsk.setOnClickListener(this);
        onlineConsultationTelephoneDoctor.setOnClickListener(this);
        specialAdapter = new OnlineConsultationModularListAdapter(getActivity());
        onlineConsultationSpecialGridview.setAdapter(specialAdapter);
        onlineConsultationSpecialGridview.setOnItemClickListener(this);
        famousDoctorAdapter = new OnlineConsultationModularAdapter(getActivity());
        onlineConsultationFamousDoctorListview.setAdapter(famousDoctorAdapter);
        onlineConsultationFamousDoctorListview.setOnItemClickListener(this);
        // Pulls go to OnlineConsultationRefreshListener, which is handed this fragment.
        onlineConsultationSwipeRefreshLayout.setOnRefreshListener(new OnlineConsultationRefreshListener(this));
    }

    private OnlineConsultationModularListAdapter specialAdapter;
    private OnlineConsultationModularAdapter famousDoctorAdapter;
    /**
     * Created lazily by requestData and reused for every later request.
     */
    private OnlineConsultationResponseListener responseListener;

    /**
     * Each call sends one request tagged DatabaseRequestType.OnlineConsultation; the answer
     * arrives in onResponse.
     */
    final void requestData() {
        if (null == responseListener) {
            responseListener = new OnlineConsultationResponseListener();
        }
        XywyApiRequests.getOnlineConsultation(responseListener, DatabaseRequestType.OnlineConsultation);
    }

    /**
     * Uses the cache first. When ModelCache is empty, the bundled onlineConsultation.json is
     * parsed by GsonHelper and saved, so the next call takes the cache branch. Either way the
     * screen is drawn at once and then refreshed from the network; for example, a first launch
     * shows the asset content until the server replies.
     */
    private void loadData(){
        OnlineConsultationResultModel onlineConsultationResultModel = ModelCache.getOnlineConsultation();
        if (null == onlineConsultationResultModel) {
            String assessJson = CommonUtil.readAssetText("onlineConsultation.json",getActivity().getApplicationContext());
            onlineConsultationResultModel = GsonHelper.getInstance().fromJson(assessJson,OnlineConsultationResultModel.class);
            ModelCache.saveOnlineConsultation(onlineConsultationResultModel);
            Logger.log("cachegotoFile:from asses");
        }
        else {
            Logger.log("cachegotoFile:from catch");
        }

        bindData(onlineConsultationResultModel);
        requestData();
    }

    /**
     * Expects getData, getSpecial and getConsultation to be non-null. A status of 1 shows a
     * section's header and list and loads its items; any other value hides both. For example, a
     * special status of 0 hides the grid while the consultation list can still show. A hidden
     * section keeps the adapter items it had.
     */
    private void bindData(final OnlineConsultationResultModel resultModel) {
        OnlineConsultationSpecial special = resultModel.getData().getSpecial();
        OnlineConsultationConsultation consultation = resultModel.getData().getConsultation();
        if (special.getStatus() == 1) {
            onlineConsultationSpecialLayout.setVisibility(View.VISIBLE);
            onlineConsultationSpecialGridview.setVisibility(View.VISIBLE);
            specialAdapter.setItems(special.getData());
        } else {
            onlineConsultationSpecialLayout.setVisibility(View.GONE);
            onlineConsultationSpecialGridview.setVisibility(View.GONE);
        }
        if (consultation.getStatus() == 1) {
            onlineConsultationFamousDoctorLayout.setVisibility(View.VISIBLE);
            onlineConsultationFamousDoctorListview.setVisibility(View.VISIBLE);
            famousDoctorAdapter.setItems(consultation.getData());
        } else {
            onlineConsultationFamousDoctorLayout.setVisibility(View.GONE);
            onlineConsultationFamousDoctorListview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the request type to XywyApiRequests.logResult when the fragment itself is
        // destroyed, not only its view.
        XywyApiRequests.logResult(DatabaseRequestType.OnlineConsultation);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which onResponse checks so it can ignore answers that arrive
        // after the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with startPage in onResume, and both calls use the same page key.
        AnalyticsHelper.endPage("p_dd_dsgan");
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.startPage("p_dd_dsgan");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.online_consultation_ask: {

                SpecialDocVisitActivity.start(getActivity());
                break;
            }
            case R.id.online_consultation_telephone_doctor: {
                startActivity(new Intent().setClass(getActivity(), FamilyDoctorActivity.class));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {//item点击事件

        // The grid and the list share this listener, so the parent's id picks the adapter; the
        // same position in the other adapter would be a different item.
        int viewId = parent.getId();
        switch (viewId) {
            case R.id.online_consultation_famous_doctor_listview:{
                String h5Url = famousDoctorAdapter.getItemAt(position).getUrl();
                AppLinkRouter.openWebUrl((Context) getActivity(), h5Url);
                break;
            }
            case R.id.online_consultation_special_gridview:{
                String h5Url = specialAdapter.getItemAt(position).getUrl();
                AppLinkRouter.openWebUrl((Context) getActivity(), h5Url);
                break;
            }
            default:{
                break;
            }

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When rootView is already set the layout is not inflated again, but binding, listener
        // setup and loadData still run on every call, so each view creation sends a new request.
        if (null == rootView)
            rootView = inflater.inflate(R.layout.online_consultation_fragment,
                    container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        loadData();
        return rootView;
    }

    private class OnlineConsultationResponseListener implements ResponseCallback {

        @Override
        public void onResponse(BaseData bdata) {
            // Once the view is destroyed the bound fields are null, so there is nothing to update.
            if (onlineConsultationSwipeRefreshLayout == null) {
                return;
            }
            // Stopped before the null check, so the spinner ends even when no data came back.
            onlineConsultationSwipeRefreshLayout.setRefreshing(false);
            if(bdata == null){
                return;
            }

            boolean success = RequestBuilder.checkResponse(getActivity(), bdata,
                    false);
            // Clearing refreshing in both branches gives one toast per refresh; the failure toast
            // is also skipped when bdata.isIntermediate() is true.
            if (success) {
                if(refreshing){
                    refreshing = false;
                    Toast.makeText(getActivity(),"刷新成功",Toast.LENGTH_SHORT).show();
                }
                // Binding before caching means the screen and the next loadData both start from
                // this server model.
                OnlineConsultationResultModel resultModel = (OnlineConsultationResultModel) bdata.getData();
                bindData(resultModel);
                ModelCache.saveOnlineConsultation(resultModel);
            } else {
                if(refreshing){
                    refreshing = false;
                    if(!bdata.isIntermediate()){
                        Toast.makeText(getActivity(),"刷新失败",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
