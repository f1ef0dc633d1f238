/*
 * Shows a paged list of popular questions in a RecyclerView with pull-to-refresh, opening a
 * question's URL in a web screen when it is tapped. loadFirstPage and onLoadMore both request 10
 * questions per page under the tag clubHotQuestion, and onResponse handles both replies. The
 * requestPage, lastLoadedPage and isRefreshing fields are shared by these methods. They decide
 * whether a reply replaces or extends the list, and whether outcomes appear as full-screen views,
 * toasts or adapter footer rows. onDestroy cancels outstanding requests by that tag.
 */
package com.caldenex.askxywy.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.adapters.HotProblemAdapter;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.model.entity.HotProblemEntity;
import com.caldenex.askxywy.model.entity.HotProblemResultEntity;
import com.caldenex.askxywy.request.ResponseChecker;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.AnalyticsHelper;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.askxywy.views.recyclerView.BaseRecyclerAdapter;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.widget.title.TitleBarActionListener;
import com.caldenex.oauth.widget.title.TitleViewWithBack;

import java.util.List;

public class HotProblemActivity extends BaseActivity implements ResponseCallback,
        BaseRecyclerAdapter.OnLoadMoreListener,
        BaseRecyclerAdapter.ItemClickListener 
{
    @Bind(R.id.loadFailedImageview)
    ImageView loadFailedImageview;
    @Bind(R.id.load_failed_text)
    TextView loadFailedText;
    @Bind(R.id.reload)
    Button reload;
    @Bind(R.id.load_failed_view)
    LinearLayout loadFailedView;
    @Bind(R.id.swipeRefreshLayout)
    PullToRefreshView swipeRefreshLayout;
    @Bind(R.id.titleView)
    TitleViewWithBack titleView;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.listview)
    RecyclerView listview;
    @Bind(R.id.empty_hint)
    RelativeLayout emptyHint;

    /**
     * Set only by pull-to-refresh. While it is true, loadFirstPage keeps the list on screen and
     * onResponse reports results by toast instead of full-screen views; onResponse clears it after
     * a successful refresh or a final failed reply.
     */
    boolean isRefreshing = false;

    private HotProblemAdapter problemAdapter;
    /**
     * Holds only the most recently received page, not the whole list; showSuccessView chooses
     * between the list and the empty hint based on it.
     */
    private List<HotProblemEntity> problems;
    private int requestPage;// 准备去加载的数据页码
    /**
     * Example: after pages 1 and 2 load, this is 2 and the next onLoadMore asks for 3. onResponse
     * advances it only when a reply passes the response check, so a failed page is requested
     * again.
     */
    private int lastLoadedPage = 1;// 最后一次成功加载的数据页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hot_problem_layout);
        ButterKnife.bind(this);
        titleView.setTitleText("热门问题");
        titleView.setRightBtnVisibility(View.GONE);
        // Back finishes the activity; the other buttons are left unhandled.
        titleView.setTitleViewListener(new TitleBarActionListener() {
            @Override
            public boolean onRightClick() {
                return false;
            }

            @Override
            public boolean onBackClick() {
                finish();
                return false;
            }

            @Override
            public boolean onTitleClick() {
                return false;
            }

            @Override
            public boolean onRightSecondClick() {
                return false;
            }
        });

        // 重新加载
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFirstPage();
            }
        });

        // 设置下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                loadFirstPage();
            }
        });
        problemAdapter = new HotProblemAdapter(this);
        SpacerViewFactory factory = new SpacerViewFactory();
        // Adds one blank 16-pixel header row from SpacerViewFactory above the questions.
        problemAdapter.addHeaderRenderer(factory);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        listview.setLayoutManager(layoutManager);
        listview.setAdapter(problemAdapter);
        // Passing this registers onLoadMore with the adapter alongside the loading footer layout;
        // the next two calls set the footers used by showNoMore and showLoadFailed.
        problemAdapter.setLoadMoreLayout(R.layout.common_list_progress_bar_layout, this);
        problemAdapter.setNoMoreLayout(R.layout.common_list_no_more_layout);
        problemAdapter.setLoadFailedLayout(R.layout.common_list_has_error_layout);
        problemAdapter.setOnItemClickListener(this);
        loadFirstPage();

    }

    /**
     * Always restarts from page 1. A normal load swaps in the loading view, while a refresh only
     * hides the failure view so the current list stays visible. Offline, a normal load shows the
     * error view, and a refresh stops the spinner and shows a network toast.
     */
    final void loadFirstPage() {
        if (CookieHelper.isNetworkAvailable(this)) {
            if (isRefreshing){
                loadFailedView.setVisibility(View.GONE);
            }else {
                showLoadingView();
            }
            lastLoadedPage = 1;
            requestPage = lastLoadedPage;
            // The page size of 10 must match the size checks in onResponse, where a shorter page
            // marks the end of the list.
            XywyApiRequests.getHotQuestions(requestPage, 10, this, "clubHotQuestion");
        } else {
            if (!isRefreshing){
                showErrorView();
            } else {
                swipeRefreshLayout.setRefreshing(false);
                showToast(R.string.network_error_tip);
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (CookieHelper.isNetworkAvailable(this)) {
            requestPage = lastLoadedPage + 1;
            XywyApiRequests.getHotQuestions(requestPage, 10, this, "clubHotQuestion");
        } else {
            // Offline, the failure shows as the adapter's failed footer rather than a full-screen
            // error, and lastLoadedPage stays unchanged.
            problemAdapter.showLoadFailed();
        }
    }

    @Override
    public void onItemClick(int position) {
        AnalyticsHelper.trackEvent(this, "b_hottopic_items");
        HotProblemEntity problemEntity = problemAdapter.getItem(position);
        // Positions where getItem returns null, or items without a URL, do nothing beyond the
        // analytics event.
        if (problemEntity != null && !TextUtils.isEmpty(problemEntity.getUrl())) {
            WebActivity.startActivity(this, problemEntity.getUrl());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancelling by tag stops pending hot-question requests from this screen once it is
        // destroyed.
        XywyApiRequests.cancelRequest("clubHotQuestion");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onResponse(BaseData response) {
        // Replies that arrive while the activity is finishing are dropped before any view is
        // touched.
        if (isFinishing()) {
            return;
        }
        // The refresh spinner stops on any reply, including failures, before the outcome is
        // handled.
        if (isRefreshing)
            swipeRefreshLayout.setRefreshing(false);
        if (response != null) {
            if (ResponseChecker.check(this, response, false)) {
                lastLoadedPage = requestPage;
                HotProblemResultEntity resultEntity = (HotProblemResultEntity) response.getData();
                // Only code 10000 updates the list. Any other code still advances lastLoadedPage;
                // on a first load it shows the error view, otherwise it leaves the views unchanged.
                if (resultEntity.getCode() == 10000) {
                    problems = resultEntity.getData();
                    // Page 1 replaces the list, and any later page appends to it. Fewer than 10
                    // items but at least one marks the last page, so 7 items show the no-more
                    // footer, while an empty page adds nothing and shows no footer.
                    if (requestPage == 1) {
                        problemAdapter.clear();
                        problemAdapter.addAll(problems);
                        if (problems.size() < 10 && !problems.isEmpty()) {
                            problemAdapter.showNoMore();
                        }
                        // A successful refresh ends with a toast and clears the flag; a normal
                        // first load switches to the list or the empty view.
                        if (isRefreshing) {
                            showToast("刷新成功");
                            isRefreshing = false;
                        }else {
                            showSuccessView();
                        }
                    } else {
                        problemAdapter.addAll(problems);
                        if (problems.size() < 10 && !problems.isEmpty()) {
                            problemAdapter.showNoMore();
                        }
                    }
                    problemAdapter.notifyDataChanged();
                } else if (requestPage == 1 && !isRefreshing) {
                    showErrorView();
                }
            } else if (!response.isIntermediate()) {
                if (isRefreshing) {
                    showToast("刷新失败，请重新刷新");
                    isRefreshing = false;
                } else if (requestPage == 1) {
                    showErrorView();
                } else {
                    problemAdapter.showLoadFailed();
                }
            }
        }
    }

    @Override
    public void setStatistical() {
        statistical = "p_hottopic";
    }

    /**
     * Hides the list and picks the failure icon and text by current connectivity: the empty-data
     * pair when online, the no-network pair when offline.
     */
    @Override
    public void showErrorView() {
        super.showErrorView();
        if (!isFinishing()) {
            swipeRefreshLayout.setVisibility(View.GONE);
            TextView tvError = (TextView) loadFailedView.findViewById(R.id.load_failed_text);
            ImageView ivError = (ImageView) loadFailedView.findViewById(R.id.loadFailedImageview);
            if (CookieHelper.isNetworkAvailable(this)) {
                ivError.setBackgroundResource(R.drawable.oauth_data_empty_icon);
                tvError.setText(R.string.load_failed);
            }else {
                ivError.setBackgroundResource(R.drawable.oauth_no_network_icon);
                tvError.setText(R.string.network_error_tip);
            }

            loadFailedView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadingView() {
        super.showLoadingView();
        swipeRefreshLayout.setVisibility(View.GONE);
        loadFailedView.setVisibility(View.GONE);
    }

    /**
     * With no questions on hand, the list stays hidden and the empty hint is shown instead.
     */
    @Override
    public void showSuccessView() {
        super.showSuccessView();
        if (!isFinishing()) {
            if (problems != null && !problems.isEmpty()) {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                loadFailedView.setVisibility(View.GONE);
            } else {
                swipeRefreshLayout.setVisibility(View.GONE);
                emptyHint.setVisibility(View.VISIBLE);
                loadFailedView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts this screen with no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, HotProblemActivity.class);
        context.startActivity(intent);
    }

    /**
     * Builds the header row: a blank full-width TextView 16 pixels high, because the height is
     * given as a raw value. bindView does nothing since the row has no data.
     */
    private class SpacerViewFactory implements BaseRecyclerAdapter.ItemRenderer {

        @Override
        public View createView(ViewGroup parent) {
            TextView view = new TextView(HotProblemActivity.this);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 16);
            view.setLayoutParams(lp);
            return view;
        }

        @Override
        public void bindView(View view) {

        }
    }
}
