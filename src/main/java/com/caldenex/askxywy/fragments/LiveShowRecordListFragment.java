/*
 * Shows a list of live-show recordings in a RecyclerView whose adapter is wrapped by a load-more
 * footer adapter. onCreateView builds the views and then sends the first-page request while a
 * non-cancelable progress dialog covers the screen. The fragment is passed to its callback and
 * listener classes and provides toVideoList, appendVideos, setLoadingVisible, dismissDialog and
 * refreshView for turning responses into rows and updating the footer and dialog. initViews
 * creates the dialog, so it has to run before requestData.
 */
package com.caldenex.askxywy.fragments;

import vendor.base.request.context.AppContext;
import android.support.v7.widget.DividerItemDecoration;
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
import com.caldenex.askxywy.adapters.VideoShowAdapter;
import com.caldenex.askxywy.api.LiveListRequest;
import com.caldenex.askxywy.domain.base.BaseFragment;
import com.caldenex.askxywy.model.entity.LiveUserLivelistInteractorEntity;
import com.caldenex.askxywy.model.entity.VideoShowBean;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.views.adapter.LoadMoreFooterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播回放列表
 */
public class LiveShowRecordListFragment extends BaseFragment{

    private View rootView;
    RecyclerView recyclerView;
    /**
     * Every video loaded so far; appendVideos adds to it and hands the whole list to the adapter
     * each time.
     */
    List<VideoShowBean> videos = new ArrayList<>();
    VideoShowAdapter adapter;
    /**
     * Wraps adapter and recyclerView to draw the load-more footer and report load-more requests to
     * its listener.
     */
    LoadMoreFooterAdapter loadMoreHelper;
    /**
     * Created in initViews. showProgressDialog dereferences it, so requestData must run after
     * initViews, which onCreateView does.
     */
    Dialog progressDialog;

    int page = 1;
    /**
     * Switches the footer's loading state, then invalidates the list so that it is redrawn.
     */
    void setLoadingVisible(boolean visible) {
        loadMoreHelper.setLoading(visible);
        recyclerView.invalidate();

    }
    private void requestData() {
        showProgressDialog();
        LiveShowFirstPageCallback callback = new LiveShowFirstPageCallback(this);
        // The last argument asks for page 1 regardless of the page field.
        LiveListRequest request = new LiveListRequest(AppContext.getDefault(), null, callback, 1);
        request.execute();

    }

    private void showProgressDialog() {
        // A new progress layout is inflated on every call and set as the dialog's content, filling
        // it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.loading_progress_bar, null);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.rl_progress);
        // Not cancelable, so by default Back and outside taps do not dismiss it; key events go to
        // LiveShowDismissKeyListener.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        progressDialog.setOnKeyListener(new LiveShowDismissKeyListener(this));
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
        // The item click listener is set on the inner adapter, and the load-more listener on the
        // footer wrapper built around it.
        recyclerView = (RecyclerView) view.findViewById(R.id.seeking_hand_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        adapter = new VideoShowAdapter(getActivity());

        adapter.setOnItemClickListener(new LiveShowRecordItemListener(this));
        loadMoreHelper = new LoadMoreFooterAdapter<>(adapter, recyclerView);
        loadMoreHelper.setOnLoadMoreListener(new LiveShowLoadMoreListener(this));
        progressDialog = new Dialog(getContext(), R.style.progress_dialog);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_show_record_list, container, false);
        initViews(rootView);
        requestData();

        return rootView;
    }

    /**
     * Builds a new list with one VideoShowBean per non-null entry, in server order. Optional
     * strings are copied only when non-empty, so empty values leave the bean's defaults.
     * entity.getData() and each entry's user must be non-null.
     */
    List<VideoShowBean> toVideoList(LiveUserLivelistInteractorEntity entity) {
        List<VideoShowBean> videoList = new ArrayList<>();
        for (LiveUserLivelistInteractorEntity.DataBean dataBean : entity.getData()) {
            if (dataBean != null) {
                VideoShowBean videoBean = new VideoShowBean();
                videoBean.setAmount(dataBean.getAmount());
                if (CommonUtil.isNotEmpty(dataBean.getCreatetime())) {
                    videoBean.setCreatetime(dataBean.getCreatetime());
                }
                videoBean.setId(dataBean.getId());
                if (CommonUtil.isNotEmpty(dataBean.getName())) {
                    videoBean.setName(dataBean.getName());
                }
                if (CommonUtil.isNotEmpty(dataBean.getRtmp())) {
                    videoBean.setRtmp(dataBean.getRtmp());
                }
                videoBean.setState(dataBean.getState());
                videoBean.setUserid(dataBean.getUserid());
                if (CommonUtil.isNotEmpty(dataBean.getCover())) {
                    videoBean.setCover(dataBean.getCover());
                }
                if(CommonUtil.isNotEmpty(dataBean.getChatroomsid())) {
                    videoBean.setChatroomsid(dataBean.getChatroomsid());
                }
                if(CommonUtil.isNotEmpty(dataBean.getVod())) {
                    videoBean.setVod(dataBean.getVod());
                }
                VideoShowBean.UserBean userBean = new VideoShowBean.UserBean();
                userBean.setUserid(dataBean.getUser().getUserid());
                userBean.setState(dataBean.getUser().getState());
                if (CommonUtil.isNotEmpty(dataBean.getUser().getName())) {
                    userBean.setName(dataBean.getUser().getName());
                }
                userBean.setLever(dataBean.getUser().getLevel());
                userBean.setSex(dataBean.getUser().getSex());
                if(CommonUtil.isNotEmpty(dataBean.getUser().getSynopsis())) {
                    userBean.setSynopsis(dataBean.getUser().getSynopsis());
                }
                videoBean.setUser(userBean);
                videoList.add(videoBean);
            }
        }
        return videoList;
    }

    /**
     * Adds to the accumulated list, gives the adapter the full list, and tells the footer that
     * loading has finished.
     */
    void appendVideos(List<VideoShowBean> videoShowBeans) {
        videos.addAll(videoShowBeans);
        adapter.setData(videos);
        loadMoreHelper.onDataLoaded();
    }

}
