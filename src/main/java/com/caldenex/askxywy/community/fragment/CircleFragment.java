/*
 * Shows a grid of the circles the user follows and a list of recommended circles, both filled from
 * one circle-tab request. loadCircleTab runs on every resume, on un-hiding and from the retry
 * button. Its reply goes to one shared CircleTabResponseListener, which sets the empty hints and
 * visibility, fills both adapters through bindData, and then ends either the pull-to-refresh
 * spinner or the loading dialog, depending on isRefreshing. onCircleClick sends a follow request,
 * and that request's listener moves the circle from the list into the grid and reloads the tabs.
 * Replies that arrive after the view is unbound are dropped by checking circleSwipeLayout for
 * null.
 */
package com.caldenex.askxywy.community.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.session.UserSession;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.adapter.CircleAdapter;
import com.caldenex.askxywy.community.adapter.CircleTabAdapter;
import com.caldenex.askxywy.community.model.CircleTabModel;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.views.GridViewForScrollView;
import com.caldenex.askxywy.views.ListViewForScrollView;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

public class CircleFragment extends BaseFragment implements CircleAdapter.CircleClickListener {
    @Bind(R.id.circle_recommend_lv)
    ListViewForScrollView CircleListView;
    @Bind(R.id.circle_tab_grid)
    GridViewForScrollView CircleGridView;
    @Bind(R.id.emptyLayout)
    LinearLayout EmptyLayout;
    @Bind(R.id.scrollview)
    ScrollView CircleScrollView;
    @Bind(R.id.loading_fail_imageview)
    ImageView loadFailedImageview;
    @Bind(R.id.loading_fail_text)
    TextView loadFailedText;
    @Bind(R.id.retry_bt)
    Button reload;
    @Bind(R.id.loading_fail)
    LinearLayout loadFailedView; // 加载失败view


    @Bind(R.id.empty_hint_text)
    TextView emptyHintTv;
    @Bind(R.id.circle_recd_title_text)
    TextView circleRecdHint;
    @Bind(R.id.circle_fragment_swipeLayout)
    PullToRefreshView circleSwipeLayout;

    /**
     * Created on first use and shared by every circle-tab request, including the reload after a
     * follow, so all replies take the same path.
     */
    private CircleTabResponseListener circleTabListener;

    /**
     * recommendAdapter feeds the recommendation list and attentionAdapter feeds the followed grid;
     * both exist only after initViews.
     */
    CircleAdapter recommendAdapter;
    CircleTabAdapter attentionAdapter;


    /**
     * When true, a load is a pull-to-refresh: it ends with the spinner stopping and a toast, not
     * with the dialog or the failure view. Every path that ends a load sets it back to false.
     */
    boolean isRefreshing = false;

    final void loadCircleTab() {
        if (CookieHelper.isNetworkAvailable(getActivity())) {
            // A refresh already shows its spinner, so only the failure view is hidden here; a
            // first load hides it through the showLoading override.
            if (isRefreshing) {
                loadFailedView.setVisibility(View.GONE);
            } else {
                showLoading();
            }

            if (circleTabListener == null)
                circleTabListener = new CircleTabResponseListener();

            ApiRequests.getCircleTabs("1", circleTabListener, DatabaseRequestType.CircleTab);

        } else {
            // Going offline during a refresh keeps the shown content and only stops the spinner;
            // going offline on a normal load replaces the content with the failure view.
            if (isRefreshing) {
                isRefreshing = false;
                circleSwipeLayout.setRefreshing(false);
                Toast.makeText(getActivity(), R.string.network_unavailable, Toast.LENGTH_SHORT).show();
            } else {
                showLoadFailed();
            }
        }
    }

    /**
     * Login is judged only by whether the session holds a login model.
     */
    private boolean isLoggedIn(){
        return UserSession.getInstance().getLoginModel() != null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ApiRequests.logResult(DatabaseRequestType.CircleTab);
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
        // onHiddenChanged calls this too, so un-hiding the fragment re-requests the tabs.
        loadCircleTab();
    }

    /*
     * 初始化数据及界面
     */
    public void initViews() {
        // Needs the bound views, which is why onCreateView calls this only after ButterKnife.bind.
        reload.setOnClickListener(new ReloadClickListener(this));

        recommendAdapter = new CircleAdapter(getActivity(), this);
        CircleListView.setAdapter(recommendAdapter);
        CircleListView.setOnItemClickListener(new CircleRecdItemClickListener(this));

        attentionAdapter = new CircleTabAdapter(getActivity());
        CircleGridView.setAdapter(attentionAdapter);
        CircleGridView.setOnItemClickListener(new CircleAttenItemClickListener(this));

        circleSwipeLayout.setOnRefreshListener(new CircleRefreshListener(this));
    }

    @Override
    public void showLoadFailed() {
        // The base call dismisses the dialog. The null check skips the view changes once unbind
        // has cleared the fields.
        super.showLoadFailed();
        if(circleSwipeLayout!=null) {
            circleSwipeLayout.setVisibility(View.GONE);
            TextView text = (TextView) loadFailedView.findViewById(R.id.load_failed_text);
            ImageView imageView = (ImageView) loadFailedView.findViewById(R.id.load_failed_imageview);
            // Network is checked again so the message matches the cause: a failed reply while
            // online gets the load-failed picture and text, and being offline gets the no-network
            // pair.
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
        if ( circleSwipeLayout != null) {
            circleSwipeLayout.setVisibility(View.VISIBLE);
            loadFailedView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // true 时暂停，false 时重新加载
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void showLoading() {
        // Hides the failure view so that a retry started from it shows only the dialog.
        super.showLoading();
        if (loadFailedView != null)
            loadFailedView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_circle, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    /**
     * A null data block or a null list leaves that adapter as it was.
     */
    public void bindData(CircleTabModel circleTabs) {
        if (circleTabs.getData() != null) {
            if (circleTabs.getData().getAtten() != null&&!circleTabs.getData().getAtten().equals("")) {
                attentionAdapter.setItems(circleTabs.getData().getAtten());
            }
            if (circleTabs.getData().getRecd() != null&&!circleTabs.getData().getRecd().equals("")) {
                recommendAdapter.setItems(circleTabs.getData().getRecd());
            }

        }
    }

    @Override
    public void onCircleClick(CircleTabModel.DataEntity.RecdEntity circle, int position) {
        if (isLoggedIn()) {
            if (CookieHelper.isNetworkAvailable(getActivity())) {
                // Each follow request gets its own listener holding the circle it follows. The
                // entry built here is added to the grid only when that request succeeds.
                CircleTabModel.DataEntity.AttenEntity attention = new CircleTabModel.DataEntity.AttenEntity();
                attention.setCid(circle.getCid());
                attention.setCircle_name(circle.getCircle_name());
                ApiRequests.getAttentionModel("1", circle.getCid(), new AttentionResponseListener(attention, circle), DatabaseRequestType.Attention);
            } else {
                Toast.makeText(getActivity(), R.string.network_unavailable, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without a login, the tap opens the named route through AppLinkRouter and sends no
            // request.
            AppLinkRouter.openWebUrl(getActivity(), "navigator_activity_booking");
        }
    }

    /**
     * 圈子数据回调处理
     */
    private class CircleTabResponseListener implements ResponseCallback {
        @Override
        public void onResponse(BaseData data) {
            // The bound views are gone once the view is destroyed.
            if (circleSwipeLayout == null) {
                // Cleared so that the next load is not handled as a refresh.
                isRefreshing = false;
                return;
            }
            if (RequestBuilder.checkResponse(getActivity(), data, false)) {
                CircleTabModel circleTabs = (CircleTabModel) data.getData();
                // An empty followed list replaces the grid with the empty layout and sets a hint
                // that depends on login. A non-empty list shows the grid, and a null list or data
                // block leaves both views as they are.
                if (circleTabs.getData() != null && circleTabs.getData().getAtten() != null
                        && circleTabs.getData().getAtten().size() == 0) {
                    if(isLoggedIn()){
                        emptyHintTv.setText(R.string.empty_atten_text_login);
                    }else {
                        emptyHintTv.setText(R.string.empty_atten_text_nologin);
                    }
                    CircleGridView.setVisibility(View.GONE);
                    EmptyLayout.setVisibility(View.VISIBLE);
                } else if (circleTabs.getData() != null && circleTabs.getData().getAtten() != null) {
                    CircleGridView.setVisibility(View.VISIBLE);
                    EmptyLayout.setVisibility(View.GONE);
                }
                // The recommendation title follows the same split: an empty list gets a
                // login-dependent hint, a non-empty one gets the interest text, and a null one
                // keeps the current text.
                if (circleTabs.getData() != null && circleTabs.getData().getRecd() != null
                        && circleTabs.getData().getRecd().size() == 0) {
                    if (isLoggedIn()) {
                        circleRecdHint.setText(R.string.empty_recd_text_login);
                    } else {
                        circleRecdHint.setText(R.string.empty_recd_your_may_interest);
                    }
                } else if (circleTabs.getData() != null && circleTabs.getData().getRecd() != null) {
                    circleRecdHint.setText(R.string.empty_recd_your_may_interest);
                }
                bindData(circleTabs);

                // A refresh ends with the spinner stopping and a success toast. Any load with
                // isRefreshing false, including the reload after a follow, ends by dismissing the
                // dialog through showContent.
                if (isRefreshing) {
                    circleSwipeLayout.setRefreshing(false);
                    Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
                    isRefreshing = false;
                } else {
                    showContent();
                }

            } else {
                // A failed refresh keeps the current content; intermediate replies skip the toast
                // but still end the refresh.
                if (isRefreshing) {
                    circleSwipeLayout.setRefreshing(false);
                    if (!data.isIntermediate())
                        Toast.makeText(getActivity(), "刷新失败，请重新刷新", Toast.LENGTH_SHORT).show();
                    isRefreshing = false;
                } else {
                    showLoadFailed();
                }
            }
        }
    }

    /**
     * Holds the AttenEntity to add to the grid and the clicked RecdEntity to remove from the list.
     * There is one instance per follow request, so overlapping requests never share these.
     */
    private class AttentionResponseListener implements ResponseCallback {
        private final CircleTabModel.DataEntity.AttenEntity attention;
        private final CircleTabModel.DataEntity.RecdEntity recommended;

        AttentionResponseListener(CircleTabModel.DataEntity.AttenEntity attention,
                                  CircleTabModel.DataEntity.RecdEntity recommended) {
            this.attention = attention;
            this.recommended = recommended;
        }

        @Override
        public void onResponse(BaseData data) {
            if (circleSwipeLayout == null) {
                return;
            }
            if (RequestBuilder.checkResponse(getActivity(), data, false)) {
                IconToastUtils.showIconToast(getActivity(), "关注成功", R.drawable.circle_toast_done_pic);
                EmptyLayout.setVisibility(View.GONE);
                CircleGridView.setVisibility(View.VISIBLE);
                attentionAdapter.addItem(attention);
                // Removes the row of the circle this request followed.
                for (int i = 0; i < recommendAdapter.getCount(); i++) {
                    // Compares by reference, so only the object that was clicked is removed. If a
                    // newer reply has refilled the list, no row matches and nothing is removed.
                    if (recommendAdapter.getItem(i) == recommended) {
                        recommendAdapter.removeItem(i);
                        break;
                    }
                }
                // Uses the logged-in text, because only logged-in users reach a follow request.
                if (recommendAdapter.getCount() == 0) {
                    circleRecdHint.setText(R.string.empty_recd_text_login);
                }
                if (circleTabListener == null)
                    circleTabListener = new CircleTabResponseListener();
                // Reloads the tabs without showing the dialog and leaves isRefreshing as it is, so
                // the server's lists are bound again when the reply arrives.
                ApiRequests.getCircleTabs("1", circleTabListener, DatabaseRequestType.CircleTab);
            } else if (!data.isIntermediate()) {
                // On failure both lists stay unchanged; only non-intermediate replies show the
                // toast.
                IconToastUtils.showIconToast(getActivity(), "关注失败", R.drawable.circle_toast_done_pic);
            }
        }
    }
}
