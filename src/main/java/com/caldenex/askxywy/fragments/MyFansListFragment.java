/*
 * Shows a fan list in a RecyclerView whose adapter is wrapped by a LoadMoreWrapper with a loading
 * footer. onCreateView builds the views and immediately sends a LiveFansRequest while a
 * non-cancelable progress dialog covers the screen. The fragment is passed to its callback and
 * listener classes and provides toFanList, dismissDialog and refreshView for turning responses
 * into rows and closing the dialog. initViews creates the dialog, so it has to run before
 * requestData.
 */
package com.caldenex.askxywy.fragments;

import vendor.base.request.context.AppContext;
import android.support.v7.widget.DividerItemDecoration;
import lib.recycler.adapter.base.wrapper.LoadMoreWrapper;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.MyFansAdapter;
import com.caldenex.askxywy.api.LiveFansRequest;
import com.caldenex.askxywy.domain.base.BaseFragment;
import com.caldenex.askxywy.model.entity.LiveUserFanslistInteractorEntity;
import com.caldenex.askxywy.model.entity.MyFansBean;
import com.caldenex.askxywy.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyFansListFragment extends BaseFragment{
    private View rootView;
    RecyclerView recyclerView;
    List<MyFansBean> fans = new ArrayList<>();
    MyFansAdapter adapter;
    /**
     * Adds a footer built from loading_layout around adapter and reports load-more requests to its
     * listener.
     */
    LoadMoreWrapper loadMoreHelper;
    Dialog progressDialog;




    private void requestData() {
        showProgressDialog();
        FansFirstPageCallback callback = new FansFirstPageCallback(this);
        // The request carries no page argument; the callback receives this fragment.
        LiveFansRequest request = new LiveFansRequest(AppContext.getDefault(), null, callback);
        request.execute();

    }

    private void showProgressDialog() {
        // A new progress layout is inflated on every call and set as the dialog's content, filling
        // it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.loading_progress_bar, null);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_progress);
        // Not cancelable, so by default Back and outside taps do not dismiss it; key events go to
        // FansDismissKeyListener.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        progressDialog.setOnKeyListener(new FansDismissKeyListener(this));
        progressDialog.show();
    }


    @Override
    public void onDestroy() {
        // Dismissed here so that the dialog does not outlive the fragment.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    /**
     * Closes the dialog and invalidates the list; the adapter's data is not changed.
     */
    public void refreshView() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        recyclerView.invalidate();
    }

    /**
     * UI
     */
    private void initViews(View view) {
        // The item click listener is set on the inner adapter and the load-more listener on the
        // wrapper; the dialog is created here for later use by showProgressDialog.
        recyclerView = (RecyclerView) view.findViewById(R.id.seeking_hand_recycler2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        adapter = new MyFansAdapter(getActivity());

        adapter.setOnItemClickListener(new FansItemClickListener(this));
        loadMoreHelper = new LoadMoreWrapper<>(adapter);
        loadMoreHelper.setLoadMoreView(R.layout.loading_layout);
        loadMoreHelper.setOnLoadMoreListener(new FansLoadMoreListener(this));
        progressDialog = new Dialog(getContext(), R.style.progress_dialog);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fans_list, container, false);
        initViews(rootView);
        requestData();

        return rootView;
    }

    /**
     * Builds one MyFansBean per entry, in server order. There is no null check, so
     * entity.getData(), every entry and its user must be non-null. Name and synopsis are copied
     * only when non-empty, leaving the bean's defaults otherwise.
     */
    List<MyFansBean> toFanList(LiveUserFanslistInteractorEntity entity) {
        List<MyFansBean> fanList = new ArrayList<>();
        for (LiveUserFanslistInteractorEntity.DataBean dataBean : entity.getData()) {
            MyFansBean fanBean = new MyFansBean();
            fanBean.setTouserid(dataBean.getTouserid());
            fanBean.setUserid(dataBean.getUserid());
            MyFansBean.UserBean userBean = new MyFansBean.UserBean();
            userBean.setUserid(dataBean.getUser().getUserid());
            userBean.setState(dataBean.getUser().getState());
            if (CommonUtil.isNotEmpty(dataBean.getUser().getName())) {
                userBean.setName(dataBean.getUser().getName());
            }
            userBean.setLever(dataBean.getUser().getLever());
            userBean.setSex(dataBean.getUser().getSex());
            if(CommonUtil.isNotEmpty(dataBean.getUser().getSynopsis())) {
                userBean.setSynopsis(dataBean.getUser().getSynopsis());
            }
            fanBean.setUser(userBean);
            fanList.add(fanBean);
        }
        return fanList;
    }



}
