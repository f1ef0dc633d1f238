/*
 * Shows a paged list of square topics with pull-to-refresh and load-more. loadSquare asks for page
 * 1 and runs once when the view is created; onResume does not reload. onLoadMore asks for
 * currentPage + 1. Both send requestPage to one shared SquareResponseListener. A successful page 1
 * replaces the list with the pinned topics followed by the regular ones, while later pages only
 * append. The listener then sets the footer and ends the spinner, the load-more state or the
 * loading dialog.
 */
package com.caldenex.askxywy.community.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.activity.TopicDetailActivty;
import com.caldenex.askxywy.community.adapter.SquareTopicAdapter;
import com.caldenex.askxywy.community.model.SquareModel;
import com.caldenex.askxywy.community.model.SquareTopicModel;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.views.MyLoadMoreListView;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SquareFragment extends BaseFragment implements MyLoadMoreListView.LoadMoreListener, AdapterView.OnItemClickListener{
    private SquareTopicAdapter squareAdapter;
    private SquareResponseListener squareListener;
    /**
     * currentPage is the last page shown, and requestPage is the page in flight. For example,
     * after page 1 succeeds, onLoadMore asks for page 2 with 15 items per page. If that fails,
     * currentPage stays 1 and the next attempt asks for page 2 again.
     */
    private int currentPage = 1;
    private int requestPage;
    private int pageSize = 15;

    @Bind(R.id.new_square_topic_lv)
    MyLoadMoreListView SquareListView;
    @Bind(R.id.new_square_swipeRefresh)
    PullToRefreshView SquareSwipeRefresh;

    @Bind(R.id.loading_fail_imageview)
    ImageView loadFailedImageview;
    @Bind(R.id.loading_fail_text)
    TextView loadFailedText;
    @Bind(R.id.retry_bt)
    Button reload;
    @Bind(R.id.loading_fail)
    LinearLayout loadFailedView; // 加载失败view

    /**
     * When true, a load ends with the spinner stopping and a toast, not with the dialog or the
     * failure view; each ending path resets it.
     */
    boolean isRefreshing = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        ApiRequests.logResult(DatabaseRequestType.Square);
    }

    @Override
    public void onDestroyView() {
        // Dismisses the loading dialog while the views are still bound.
        showContent();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore() {
        if (CookieHelper.isNetworkAvailable(getActivity())) {
            requestPage = currentPage + 1;
            if (squareListener == null)
                squareListener = new SquareResponseListener();
            ApiRequests.getSquare(requestPage,pageSize, squareListener, DatabaseRequestType.Square);
        } else {
            Toast.makeText(getActivity(), R.string.network_unavailable, Toast.LENGTH_SHORT).show();
            // Offline load-more only ends the footer's loading state and leaves the page counters
            // alone.
            if (SquareListView.isLoading()) {
                SquareListView.loadComplete();
            }
        }
    }

    /*
     * 初始化数据及界面
     */
    public void initViews() {
        reload.setOnClickListener(new SquareRetryClickListener(this));
        squareAdapter = new SquareTopicAdapter(getActivity());
        SquareListView.setAdapter(squareAdapter);
        SquareListView.setLoadMoreListen(this);
        SquareListView.setOnItemClickListener(this);
        SquareSwipeRefresh.setOnRefreshListener(new SquareRefreshListener(this));
        // The first page is requested as soon as the views are bound and the adapter is set.
        loadSquare();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()){
            case R.id.new_square_topic_lv:
                // Only rows of this list open a topic, and they pass the tapped model's id, circle
                // name and icon to the detail screen.
                if(squareAdapter != null && squareAdapter.getItem(position) != null){
                    SquareTopicModel model = (SquareTopicModel) squareAdapter.getItem(position);
                    Map<String,String> params = new HashMap<String, String>();
                    if(model.isTopTopic()){
                        params.put("置顶",model.getCircle_name() );
                    }else {
                        params.put("不置顶",model.getCircle_name() );
                    }
                    TopicDetailActivty.launch(getActivity(), model.getId(), model.getCircle_name(), model.getIcon_url(), null,true);
                }
                break;
        }
    }

    @Override
    public void showLoadFailed() {
        super.showLoadFailed();
        // The base call dismisses the dialog. The null check skips the view changes after unbind,
        // and the network check picks the picture and text that match the cause.
        if(SquareSwipeRefresh!=null) {
            SquareSwipeRefresh.setVisibility(View.GONE);
            TextView text = (TextView) loadFailedView.findViewById(R.id.load_failed_text);
            ImageView imageView = (ImageView) loadFailedView.findViewById(R.id.load_failed_imageview);
            if (CookieHelper.isNetworkAvailable(getActivity())) {
                imageView.setBackgroundResource(R.drawable.no_consult_message_pic);
                text.setText(R.string.loading_fail);
            } else {
                imageView.setBackgroundResource(R.drawable.no_network_pic);
                text.setText(R.string.network_unavailable);
            }
            loadFailedView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        if ( SquareSwipeRefresh != null) {
            SquareSwipeRefresh.setVisibility(View.VISIBLE);
            loadFailedView.setVisibility(View.GONE);
        }
    }

    /**
     *
     * 加载广场话题
     */
    public void loadSquare(){

        if (CookieHelper.isNetworkAvailable(getActivity())) {
            if (isRefreshing) {
                loadFailedView.setVisibility(View.GONE);
            } else {
                showLoading();
            }
            // A load from here always restarts at page 1; currentPage drops back to 1 only when
            // this reply succeeds.
            requestPage = 1;
            if (squareListener == null)
                squareListener = new SquareResponseListener();
            ApiRequests.getSquare(requestPage, pageSize, squareListener, DatabaseRequestType.Square);
        } else {
            if (isRefreshing) {
                isRefreshing = false;
                SquareSwipeRefresh.setRefreshing(false);
                Toast.makeText(getActivity(), R.string.network_unavailable, Toast.LENGTH_SHORT).show();
            } else {
                showLoadFailed();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_square, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private class SquareResponseListener implements ResponseCallback{

        @Override
        public void onResponse(BaseData data) {
            // A null reply or an unbound list is dropped, which leaves isRefreshing and the footer
            // as they were.
            if (data != null && SquareListView != null) {
                if (RequestBuilder.checkResponse(getActivity(), data, false)) {
                    // Advancing only on success means a failed page is requested again on the next
                    // load-more.
                    currentPage = requestPage;
                    SquareModel squareModel = (SquareModel) data.getData();
                    int total = ((SquareModel)data.getData()).getTotal();
                    List topicList = squareModel.getData().getTop();
                    List creatList = squareModel.getData().getList();

                    // Page 1 flags every pinned topic, appends the regular list to the model's
                    // pinned list itself, and replaces the adapter contents with the result.
                    if(requestPage == 1) {
                        for (int i =0;i<topicList.size();i++){
                            ((SquareTopicModel) topicList.get(i)).setIsTopTopic(true);
                        }
                        topicList.addAll(creatList);
                        squareAdapter.setItems(topicList);
                        SquareSwipeRefresh.setRefreshing(false);
                    }else{
                        // Later pages append only the regular list; pinned topics are used from
                        // page 1 alone.
                        squareAdapter.addItems(creatList);
                    }
                    // A reply with code 50000, or a page at or past the total, leaves the list
                    // marked as loading and sets a footer text. Any other reply calls loadComplete
                    // so the next load-more can run.
                    if(data.getCode() == 50000) {
                        SquareListView.setLoading(true);
                        SquareListView.setFooterText( "暂无数据");
                    }else if (requestPage >= total) {
                        SquareListView.setLoading(true);
                        SquareListView.setFooterText( "已经到底了");
                    }else{
                        SquareListView.loadComplete();
                    }

                    // A refresh ends with its spinner and a toast; a first load or a load-more
                    // ends by dismissing the dialog through showContent.
                    if (isRefreshing) {
                        SquareSwipeRefresh.setRefreshing(false);
                        Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
                        isRefreshing = false;
                    } else {
                        showContent();
                    }
                } else {
                    // Failures split three ways. A refresh stops its spinner, a load-more ends its
                    // footer state and keeps the current rows, and any other load shows the
                    // failure view. Intermediate replies skip the toasts.
                    if (isRefreshing) {
                        SquareSwipeRefresh.setRefreshing(false);
                        if (!data.isIntermediate())
                            Toast.makeText(getActivity(), "刷新失败，请重新刷新", Toast.LENGTH_SHORT).show();
                        isRefreshing = false;
                    } else if (SquareListView.isLoading()) {
                        if (!data.isIntermediate())
                            Toast.makeText(getActivity(), "加载失败，请重新加载", Toast.LENGTH_SHORT).show();
                        SquareListView.loadComplete();
                    } else {
                        showLoadFailed();
                    }
                }
            }
        }
    }
}
