/*
 * Shows one community circle: a header with the circle's icon, name, follower and topic counts,
 * description and pinned topics, above a paged topic list with pull-to-refresh and load-more.
 * onCreate reads the circle id and name from the intent, wires the views and calls loadData, which
 * sends the circle-detail request and page 1 of the topic list. Each response handler sets its own
 * loaded flag, and the content appears only once both flags are set. The shared refreshing flag
 * decides whether an outcome ends a pull-to-refresh with a toast or switches between the loading,
 * error and content views.
 */
package com.caldenex.askxywy.community.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.adapter.TopTopicAdapter;
import com.caldenex.askxywy.community.adapter.TopicAdapter;
import com.caldenex.askxywy.community.model.CircleDetailModel;
import com.caldenex.askxywy.community.model.CircleDetailResultModel;
import com.caldenex.askxywy.community.model.TopTopicModel;
import com.caldenex.askxywy.community.model.TopicListResultModel;
import com.caldenex.askxywy.community.model.TopicModel;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.ClickThrottle;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.askxywy.views.CollapsibleTextView;
import com.caldenex.askxywy.views.ListViewForScrollView;
import com.caldenex.askxywy.views.MyLoadMoreListView;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.oauth.model.LoginModel;

import app.session.UserSession;

import java.util.HashMap;
import java.util.List;

/**
 * 圈子的具体页面包括如描述、置顶贴以及帖子列表
 */
public class CirclePageActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        MyLoadMoreListView.LoadMoreListener {

    /**
     * Circle id taken from the "cid" extra; it is 0 when the extra is absent, and every request
     * this screen makes sends it.
     */
    int cid;
    private String circleName;
    // 顶部按钮栏的相关控件
    @Bind(R.id.button_backward)
    ImageView button_backward;
    @Bind(R.id.button_forward)
    TextView button_forward;
    @Bind(R.id.text_title)
    TextView text_title;

    @Bind(R.id.circle_page_list)
    MyLoadMoreListView circlePageList;
    @Bind(R.id.circle_page_swipe_refresh_layout)
    PullToRefreshView circlePageSwipeRefreshLayout;

    @Bind(R.id.load_failed_imageview)
    ImageView loadFailedImageview;
    @Bind(R.id.load_failed_text)
    TextView loadFailedText;
    @Bind(R.id.load_failed_view)
    LinearLayout loadFailedView;

    @Bind(R.id.reload)
    Button reload;

    private View headerView;
    private ImageView avatarImage;
    private TextView circleNameText;
    private TextView attentionCountText;
    private TextView topicCountText;
    private TextView attentionButton;
    private CollapsibleTextView descriptionText;
    private ListViewForScrollView topListView;

    private CircleDetailResponseHandler detailHandler;
    private TopicListResponseHandler topicListHandler;
    private AttentionResponseHandler attentionHandler;

    private int attentionState = 0;//圈子的关注状态 0 未关注    1 已关注
    /**
     * currentPage is the last topic page shown successfully, and requestPage is the page in
     * flight. The topic handler copies requestPage into currentPage only on success, so a failed
     * load-more asks for the same page again next time.
     */
    private int currentPage = 1;
    private int requestPage; //正在加载的页码
    boolean refreshing = false;//是否正在刷新中
    /**
     * Both flags must be true before showSuccessView reveals the content, because the detail and
     * topic responses can arrive in either order. Neither flag is ever reset, so once both loads
     * have succeeded, later calls pass the check straight away.
     */
    private boolean detailLoaded;//标记圈子信息是否成功加载
    private boolean topicsLoaded;//标记圈子的帖子列表加载是否成功

    /**
     * Latest circle detail from a successful response, and null until the first one arrives.
     * fillCircleInfo reads it, and so do item clicks, which pass its name and icon to the topic
     * screen.
     */
    private CircleDetailModel circleDetail;

    private TopicAdapter topicAdapter;
    private TopTopicAdapter topAdapter;
    /**
     * Unfollow confirmation sheet, rebuilt on every showUnfollowDialog call. Its two text buttons
     * report to onClick, and the attention handler and onDestroy dismiss it.
     */
    private Dialog dialog;

    private TextView confirmButton;
    private TextView cancelButton;

    /**
     * Ignores rapid repeated taps through ClickThrottle before creating a new dialog. Both buttons
     * use this activity as their listener, so onClick handles tv_attention by sending the unfollow
     * request and tv_cancel by dismissing the dialog.
     */
    private void showUnfollowDialog() {
        if (ClickThrottle.isRapidClick()) return;
        dialog = createBottomDialog();
        dialog.show();
        confirmButton = (TextView) dialog.findViewById(R.id.tv_attention);
        cancelButton = (TextView) dialog.findViewById(R.id.tv_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Runs after every successful detail response and rebuilds the header from circleDetail each
     * time. It reveals the publish button and the header, replaces both counts, and syncs
     * attentionState from the server's isatten value through updateAttentionButton. An empty
     * description is replaced by a fixed placeholder text.
     */
    private void fillCircleInfo() {
        button_forward.setVisibility(View.VISIBLE);
        headerView.setVisibility(View.VISIBLE);
        //加载头像
        ImageDisplayHelper.getInstance().displayPhoto(circleDetail.getIcon_url(), avatarImage);

        circleNameText.setText(circleDetail.getCircle_name());
        // Prefixing "" turns the numeric count into a string for setText. The attention handler
        // later parses this text back into an integer to change it by one.
        attentionCountText.setText("" + circleDetail.getAttentnum());
        topicCountText.setText("" + circleDetail.getTopicnum());
        attentionState = circleDetail.getIsatten();//0未关注，1已关注
        updateAttentionButton(attentionState);
        if (TextUtils.isEmpty(circleDetail.getCircle_desc())) {
            descriptionText.setDesc("暂无描述", TextView.BufferType.NORMAL);
        } else {
            descriptionText.setDesc(circleDetail.getCircle_desc(), TextView.BufferType.NORMAL);
        }

        // Each detail response gives the pinned list a fresh TopTopicAdapter. Its item clicks
        // share this activity's onItemClick, which tells the two lists apart by the parent view's
        // id; an empty pinned list hides the area.
        List<TopTopicModel> toplist = circleDetail.getToplist();
        if (!toplist.isEmpty()) {
            topListView.setVisibility(View.VISIBLE);
            topAdapter = new TopTopicAdapter(this);
            topAdapter.setItems(toplist);
            topListView.setAdapter(topAdapter);
            topListView.setOnItemClickListener(this);
        } else {
            topListView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a title-less dialog from dialog_circle_attention with a transparent background. It is
     * docked to the bottom edge and stretched to the full width of the default display, and
     * touching outside it closes it.
     */
    private Dialog createBottomDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        dialog.setContentView(R.layout.dialog_circle_attention);//加载布局文件
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0)); // 去掉dialog的长方形背景
        dialog.setCanceledOnTouchOutside(true); // 设置点击dialog外部任意区域关闭dialog
        //以下两句设置dialog的位置
        Window window = dialog.getWindow(); // 得到dialog的窗体
        window.setGravity(Gravity.BOTTOM); // 设置窗口停靠在底部
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(wl);
        return dialog;

    }

    /**
     * Reloads everything from page 1. During a refresh the list stays visible and only the failure
     * view is hidden; otherwise the loading view replaces the content. Without a network, a
     * refresh ends with a toast, while a first load shows the error view.
     */
    final void loadData() {
        if (CookieHelper.isNetworkAvailable(this)) {
            if (refreshing) {
                loadFailedView.setVisibility(View.GONE);
            } else {
                showLoadingView();
            }
            if (null == detailHandler) {
                detailHandler = new CircleDetailResponseHandler();
            }
            ApiRequests.requestCircleDetail(cid, detailHandler, DatabaseRequestType.CircleDetail);
            // requestPage must be 1 for this request, because the topic handler uses it to choose
            // between replacing and appending items, and copies it into currentPage.
            requestPage = 1;
            if (null == topicListHandler) {
                topicListHandler = new TopicListResponseHandler();
            }
            // Pages hold 15 topics each, the same size onLoadMore asks for.
            ApiRequests.requestCircleTopicList(requestPage, 15, cid, topicListHandler, DatabaseRequestType.CircleTopicList);
        } else {
            if (refreshing) {
                refreshing = false;
                circlePageSwipeRefreshLayout.setRefreshing(false);
                showToast("亲，请检查您的手机是否联网");
            } else {
                showErrorView();
            }
        }
    }

    /**
     * The header's widgets are looked up inside headerView rather than the activity, because the
     * header is inflated on its own and then added to the list. Only the follow button gets its
     * listener here; the pinned list gets its listener in fillCircleInfo.
     */
    private void initHeaderViews() {
        avatarImage = (ImageView) headerView.findViewById(R.id.circle_avatar_image);
        circleNameText = (TextView) headerView.findViewById(R.id.circle_name_text);
        attentionCountText = (TextView) headerView.findViewById(R.id.attention_count_text);
        topicCountText = (TextView) headerView.findViewById(R.id.topic_count_text);
        attentionButton = (TextView) headerView.findViewById(R.id.attention_button);
        descriptionText = (CollapsibleTextView) headerView.findViewById(R.id.description_text);
        topListView = (ListViewForScrollView) headerView.findViewById(R.id.top_list_view);

        attentionButton.setOnClickListener(this);
    }

    private void bindReloadButton() {
        reload.setOnClickListener(this);
    }

    /**
     * Serves both follow and unfollow requests and tells them apart by attentionState when the
     * response arrives. With state 0 a follow has succeeded: the shown count rises by one (text
     * "12" becomes "13") and the button switches to state 1. Otherwise the dialog is dismissed,
     * the count drops by one and the button goes back to state 0. Failure toasts are skipped for
     * intermediate responses.
     */
    private class AttentionResponseHandler implements ResponseCallback {

        @Override
        public void onResponse(BaseData data) {
            if (data != null) {
                if (RequestBuilder.checkResponse(CirclePageActivity.this, data, false)) {
                    if (attentionState == 0) {
                        attentionCountText.setText("" + (Integer.valueOf(attentionCountText.getText().toString()) + 1));
                        IconToastUtils.showIconToast(CirclePageActivity.this, "关注成功", R.drawable.circle_attention_success);
                        updateAttentionButton(1);
                    } else {
                        if (dialog != null) dialog.dismiss();
                        attentionCountText.setText("" + (Integer.valueOf(attentionCountText.getText().toString()) - 1));
                        IconToastUtils.showIconToast(CirclePageActivity.this, "取消成功", R.drawable.circle_attention_success);
                        updateAttentionButton(0);
                    }
                } else if (!data.isIntermediate()) {
                    if (attentionState == 0) {
                        IconToastUtils.showIconToast(CirclePageActivity.this, "关注失败", R.drawable.circle_like_failed);
                    } else {
                        IconToastUtils.showIconToast(CirclePageActivity.this, "取消失败", R.drawable.circle_like_failed);
                    }
                }
            }
        }
    }

    /**
     * Dispatches by view id for the follow button, the unfollow dialog's two buttons and the
     * reload button. The follow button requires a login first. When the user already follows the
     * circle, the button only opens the confirmation dialog, and the unfollow request (action 0)
     * is sent from tv_attention inside it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.attention_button:
                if (!checkLogin()) return;
                if (attentionState == 0) {
                    if (null == attentionHandler) {
                        attentionHandler = new AttentionResponseHandler();
                    }
                    //关注——1，取消关注——0
                    ApiRequests.attentionOrCancelCircle(1, cid, attentionHandler, DatabaseRequestType.AttentionOrCancelCircle);
                } else {
                    showUnfollowDialog();
                }
                break;
            case R.id.tv_attention:
                if (null == attentionHandler) {
                    attentionHandler = new AttentionResponseHandler();
                }
                ApiRequests.attentionOrCancelCircle(0, cid, attentionHandler, DatabaseRequestType.AttentionOrCancelCircle);
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            // Reload goes through loadData like the first load did, so when refreshing is false it
            // shows the loading view again.
            case R.id.reload:
                loadData();
                break;
        }
    }

    /**
     * Treats a null login model in UserSession as logged out. In that case it opens the login page
     * through AppLinkRouter and returns false, so the caller drops the action.
     */
    final boolean checkLogin() {
        //判断用户是否已登录
        LoginModel loginModel = UserSession.getInstance().getLoginModel();
        if (loginModel == null) {
            AppLinkRouter.openLoginPage(CirclePageActivity.this, "navigator_activity_booking");
            return false;
        }
        return true;
    }

    /**
     * Stores the new state first, because the next click and the next attention response both read
     * it. State 0 gets the unfollowed background, blue text, attention label and first icon; state
     * 1 gets the followed background, white text, already-followed label and second icon. Bounds
     * come from each drawable's minimum size because setCompoundDrawables draws with whatever
     * bounds are set. Any other value changes the state but leaves the button as it was.
     */
    private void updateAttentionButton(int newState) {
        attentionState = newState;
        Drawable coll = getResources().getDrawable(R.drawable.fenxiang);
        Drawable cancelColl = getResources().getDrawable(R.drawable.circle_guanzhu);
        coll.setBounds(0, 0, coll.getMinimumWidth(), coll.getMinimumHeight());
        cancelColl.setBounds(0, 0, cancelColl.getMinimumWidth(), cancelColl.getMinimumHeight());
        switch (newState) {
            case 0://未关注
                attentionButton.setBackgroundResource(R.drawable.cir_guanzhu_shape);
                attentionButton.setTextColor(getResources().getColor(R.color.blue_color));
                attentionButton.setText(R.string.attention);
                attentionButton.setCompoundDrawables(coll, null, null, null);
                break;
            case 1://已关注
                attentionButton.setBackgroundResource(R.drawable.cir_attention_shape);
                attentionButton.setTextColor(getResources().getColor(R.color.white));
                attentionButton.setText(R.string.attention_already);
                attentionButton.setCompoundDrawables(cancelColl, null, null, null);
                break;
        }
    }

    /**
     * When the extras are missing, cid defaults to 0 and circleName stays null, and onCreate then
     * uses that null as the title.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            cid = intent.getIntExtra("cid", 0);
            circleName = intent.getStringExtra("circle_name");
        }
    }

    /**
     * Puts the circle id and name under the same keys that readIntentExtras reads, so the two
     * methods must change together.
     */
    public static void start(Context context, int cid, String circle_name) {
        Intent intent = new Intent(context, CirclePageActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("circle_name", circle_name);
        context.startActivity(intent);
    }

    /**
     * Any screen that returns RESULT_OK, whatever its request code, triggers a refresh. refreshing
     * is set before loadData so the content stays visible, and the handlers end the refresh with a
     * toast instead of switching views.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            refreshing = true;
            loadData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * ButterKnife.bind must follow setContentView so the bound views exist. readIntentExtras must
     * come before the title is set and before loadData, which use circleName and cid. The publish
     * button starts hidden until fillCircleInfo shows it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_circle_home_page);
        ButterKnife.bind(this);
        readIntentExtras();
        bindReloadButton();
        text_title.setText(circleName);
        button_backward.setOnClickListener(new BackClickListener(this));
        button_forward.setText(R.string.publish);
        button_forward.setVisibility(View.GONE);
        button_forward.setOnClickListener(new PublishClickListener(this));
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated against the list with attachToRoot false, so it gets the list's layout params
        // without being attached. addHeaderView then adds it as a non-selectable header, hidden
        // until the detail arrives.
        headerView = inflater.inflate(R.layout.circle_home_page_header, circlePageList, false);
        initHeaderViews();
        // This header takes position 0 of the list, so onItemClick subtracts one to reach
        // topicAdapter's index.
        circlePageList.addHeaderView(headerView, null, false);
        headerView.setVisibility(View.GONE);
        circlePageList.setLoadMoreListen(this);
        circlePageList.setOnItemClickListener(this);
        topicAdapter = new TopicAdapter(this);
        circlePageList.setAdapter(topicAdapter);
        circlePageSwipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        loadData();
    }

    /**
     * Cancels the detail and topic-list requests by their request types and dismisses any open
     * unfollow dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ApiRequests.cancelRequest(DatabaseRequestType.CircleDetail);
        ApiRequests.cancelRequest(DatabaseRequestType.CircleTopicList);
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void setStatistical() {

    }

    /**
     * Both lists report here and are told apart by the parent's id. Main-list positions include
     * the header, so position 1 maps to topic index 0, and the selected TopicModel is passed on.
     * Pinned positions map directly onto topAdapter, and null is passed instead of a model.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> attr = new HashMap<>();
        switch (parent.getId()) {
            case R.id.circle_page_list://列表的帖子
                TopicModel selectedTopic = topicAdapter.getItemAt(position - 1);
                String topicId = selectedTopic.getId();
                attr.put("不置顶", selectedTopic.getSubject());
                TopicDetailActivty.launch(this, topicId, circleDetail.getCircle_name(),
                        circleDetail.getIcon_url(), selectedTopic, false);
                break;
            case R.id.top_list_view://置顶帖子区域
                TopTopicModel model = topAdapter.getItemAt(position);
                String tid = model.getTid();
                attr.put("置顶", model.getSubject());
                TopicDetailActivty.launch(this, tid, circleDetail.getCircle_name(),
                        circleDetail.getIcon_url(), null, false);
                break;
        }
    }

    /**
     * Picks the failure picture and text by checking connectivity again when the view is shown:
     * the try-again-later text when a network exists, the network error text when it does not. The
     * swipe layout is hidden so only the failure view remains, and nothing happens once the
     * activity is finishing.
     */
    @Override
    public void showErrorView() {
        super.showErrorView();
        if (isFinishing()) {
            return;
        }
        circlePageSwipeRefreshLayout.setVisibility(View.GONE);
        TextView tv = (TextView) loadFailedView.findViewById(R.id
                .load_failed_text);
        ImageView iv = (ImageView) loadFailedView.findViewById(R.id
                .load_failed_imageview);

        if (CookieHelper.isNetworkAvailable(this)) {
            iv.setBackgroundResource(R.drawable.net_error);
            tv.setText(R.string.loading_try_again_later);
        } else {
            iv.setBackgroundResource(R.drawable.network_error);
            tv.setText(R.string.loading_network_error);
        }
        loadFailedView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both the content and the failure view, leaving only what the base class shows while
     * loading.
     */
    @Override
    public void showLoadingView() {
        super.showLoadingView();
        circlePageSwipeRefreshLayout.setVisibility(View.GONE);
        loadFailedView.setVisibility(View.GONE);
    }

    /**
     * Outside a refresh, each successful handler calls this. For example, if the topic list
     * arrives first, nothing happens; when the detail then arrives, both flags are true, so
     * loadingDialog from BaseActivity is dismissed and the content is revealed.
     */
    @Override
    public void showSuccessView() {
        if (isFinishing()) {
            return;
        }
        if (detailLoaded && topicsLoaded) {
            loadingDialog.dismiss();
            circlePageSwipeRefreshLayout.setVisibility(View.VISIBLE);
            loadFailedView.setVisibility(View.GONE);
        }
    }

    /**
     * On failure while a refresh is running or content is already visible, it ends the refresh,
     * shows a toast unless the response is intermediate, and hides the publish button. Otherwise
     * the first load has failed, and the error view is shown.
     */
    private class CircleDetailResponseHandler implements ResponseCallback {

        @Override
        public void onResponse(BaseData data) {
            if (null != data) {
                if (RequestBuilder.checkResponse(CirclePageActivity.this, data, false)) {
                    detailLoaded = true;
                    CircleDetailResultModel resultModel = (CircleDetailResultModel) data.getData();
                    circleDetail = resultModel.getData();
                    // During a refresh, whichever handler finishes first clears refreshing, so the
                    // other one falls through to showSuccessView. The header is refilled after
                    // either branch.
                    if (refreshing) {
                        circlePageSwipeRefreshLayout.setRefreshing(false);
                        showToast("刷新成功");
                        refreshing = false;
                    } else {
                        showSuccessView();
                    }
                    fillCircleInfo();
                } else {
                    if (refreshing || circlePageSwipeRefreshLayout.getVisibility() == View.VISIBLE) {
                        circlePageSwipeRefreshLayout.setRefreshing(false);
                        if (!data.isIntermediate()) {
                            showToast("刷新失败，请重新刷新");
                        }
                        button_forward.setVisibility(View.GONE);
                        refreshing = false;
                    } else {
                        showErrorView();
                    }
                }
            }
        }
    }

    /**
     * Asks for currentPage + 1 through the shared topicListHandler; for example, after pages 1 and
     * 2 have loaded, requestPage becomes 3. Without a network it shows a toast and closes the
     * footer's loading state if it is on.
     */
    @Override
    public void onLoadMore() {
        if (CookieHelper.isNetworkAvailable(this)) {
            requestPage = currentPage + 1;
            ApiRequests.requestCircleTopicList(requestPage, 15, cid, topicListHandler, DatabaseRequestType.CircleTopicList);
        } else {
            showToast("亲，请检查您的手机是否联网");
            if (circlePageList.isLoadingMore()) {
                circlePageList.loadMoreComplete();
            }
        }
    }

    /**
     * Treats code 50000 as a successful empty result alongside normal success. Page 1 replaces the
     * items and later pages append. The footer then shows a no-data text for 50000, or an end text
     * once requestPage reaches total; otherwise it is reset for the next page. With total 3, a
     * page-3 response gives 3 >= 3 and shows the end text, so total is compared as a page count.
     */
    private class TopicListResponseHandler implements ResponseCallback {

        @Override
        public void onResponse(BaseData data) {
            if (null != data) {
                if (RequestBuilder.checkResponse(CirclePageActivity.this, data, false)
                        || data.getCode() == 50000) {
                    topicsLoaded = true;
                    currentPage = requestPage;
                    TopicListResultModel resultModel = (TopicListResultModel) data.getData();
                    int total = resultModel.getTotal();
                    List<TopicModel> topicList = resultModel.getData();

                    if (requestPage == 1) {
                        topicAdapter.setItems(topicList);
                    } else {
                        topicAdapter.addItems(topicList);
                    }
                    if (data.getCode() == 50000) {
                        circlePageList.setLoading(true);
                        circlePageList.showFooterText("暂无数据");
                    } else if (requestPage >= total) {
                        circlePageList.setLoading(true);
                        circlePageList.showFooterText("已经到底了");
                    } else {
                        circlePageList.loadMoreComplete();
                    }
                    if (refreshing) {
                        circlePageSwipeRefreshLayout.setRefreshing(false);
                        showToast("刷新成功");
                        refreshing = false;
                    } else {
                        showSuccessView();
                    }
                } else {
                    // A refresh, or a failed page 1 while content is shown, ends the refresh with
                    // a toast. A failed load-more shows a toast and closes the footer, leaving
                    // currentPage as it was. Anything else is a failed first load and shows the
                    // error view.
                    if (refreshing || (requestPage == 1
                            && circlePageSwipeRefreshLayout.getVisibility() == View.VISIBLE)) {
                        circlePageSwipeRefreshLayout.setRefreshing(false);
                        if (!data.isIntermediate()) {
                            showToast("刷新失败，请重新刷新");
                        }
                        refreshing = false;
                    } else if (circlePageList.isLoadingMore()) {
                        if (!data.isIntermediate()) {
                            showToast("加载失败，请重新加载");
                        }
                        circlePageList.loadMoreComplete();
                    } else {
                        showErrorView();
                    }
                }
            }
        }
    }
}
