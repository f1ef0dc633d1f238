package com.caldenex.askxywy.community.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.cache.CommunityCache;
import com.caldenex.askxywy.community.adapter.CommentAdapter;
import com.caldenex.askxywy.community.model.CommunityReplyDetailmodel;
import com.caldenex.askxywy.community.model.ImageModel;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.request.CommunityRequests;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.web.AppLinkRouter;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoaderHelper;
import app.session.UserSession;

/**
 * One reply of a community topic with the comments under it. The header shows the reply (author,
 * time, text, pictures and its like), the list its comments. The bar at the bottom comments on the
 * reply; tapping a comment answers that comment, and a long press on one's own comment offers to
 * delete it. Opened from a topic's reply list and from the community messages; a message id, when
 * given, is marked read.
 */
public class TopicReplyDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_USER_ID = "uid";
    private static final String EXTRA_REPLY_ID = "cid";
    private static final String EXTRA_MESSAGE_ID = "msg_id";
    private static final String EXTRA_FROM_MESSAGE = "from_message";

    /** The reply shown, as last loaded; null until the first answer. */
    CommunityReplyDetailmodel replyDetail;
    /** Id of the reply shown; comments on the reply itself are sent to it. */
    String replyCid;
    /** The comment being answered (the reply itself when commenting from the bottom bar). */
    String replyCidCopy = "";
    /** Uid of the comment's author being answered, empty when commenting on the reply. */
    String replyPrefix = "";
    String currentUserId = "";
    ReplyDialog replyDialog;
    CommentAdapter replyAdapter;
    /** Set by a delete request, answered by DeleteReplyCallback. */
    Object deleteCallback;

    private String topicTitle;
    private String messageId;
    private boolean fromMessage;
    private final List<CommunityReplyDetailmodel.DataEntity.CommentlistEntity> comments = new ArrayList<>();
    private ResponseCallback loadCallback;
    private ReplyDetailCallback detailCallback;

    private ListView listView;
    private TextView commentBar;
    private TextView titleView;
    private View headerView;
    private ImageView avatarView;
    private TextView nameView;
    private TextView timeView;
    private TextView topicView;
    private TextView contentView;
    private LinearLayout imageContainer;
    private TextView likeView;
    private View loadFailedView;

    /**
     * @param title     the topic's title, shown above the reply when opened from a message
     * @param userId    the signed-in user's id
     * @param replyId   the reply to show
     * @param messageId the community message that led here, marked read; empty for none
     * @param fromMessage true when opened from the community messages
     */
    public static void start(Context context, String title, String userId, String replyId, String messageId, boolean fromMessage) {
        Intent intent = new Intent(context, TopicReplyDetailActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_REPLY_ID, replyId);
        intent.putExtra(EXTRA_MESSAGE_ID, messageId);
        intent.putExtra(EXTRA_FROM_MESSAGE, fromMessage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_reply_detail);
        readIntent();
        initViews();
        if (fromMessage && !TextUtils.isEmpty(messageId) && isLoggedIn()) {
            CommunityRequests.markMessageRead(messageId, currentUserId, new ReplyDetailResponseListener(this), null);
        }
        showLoadingView();
        loadReplyDetail();
    }

    private void readIntent() {
        Intent intent = getIntent();
        topicTitle = intent.getStringExtra(EXTRA_TITLE);
        replyCid = intent.getStringExtra(EXTRA_REPLY_ID);
        messageId = intent.getStringExtra(EXTRA_MESSAGE_ID);
        fromMessage = intent.getBooleanExtra(EXTRA_FROM_MESSAGE, false);
        currentUserId = UserSession.getInstance().getUserId();
        if (TextUtils.isEmpty(currentUserId)) {
            String given = intent.getStringExtra(EXTRA_USER_ID);
            currentUserId = given == null ? "" : given;
        }
    }

    private void initViews() {
        findViewById(R.id.topic_reply_back).setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.topic_reply_title);
        titleView.setText("回复详情");
        listView = (ListView) findViewById(R.id.topic_reply_list);
        commentBar = (TextView) findViewById(R.id.topic_reply_comment_bar);
        commentBar.setOnClickListener(this);
        loadFailedView = findViewById(R.id.topic_reply_load_failed);
        loadFailedView.setOnClickListener(this);

        headerView = LayoutInflater.from(this).inflate(R.layout.topic_reply_detail_header, listView, false);
        avatarView = (ImageView) headerView.findViewById(R.id.topic_reply_avatar);
        nameView = (TextView) headerView.findViewById(R.id.topic_reply_name);
        timeView = (TextView) headerView.findViewById(R.id.topic_reply_time);
        topicView = (TextView) headerView.findViewById(R.id.topic_reply_topic);
        contentView = (TextView) headerView.findViewById(R.id.topic_reply_content);
        imageContainer = (LinearLayout) headerView.findViewById(R.id.topic_reply_images);
        likeView = (TextView) headerView.findViewById(R.id.topic_reply_like);
        likeView.setOnClickListener(this);
        // The header is row 0, which is why the list listeners read comment position - 1.
        listView.addHeaderView(headerView, null, false);
        replyAdapter = new CommentAdapter(this, comments);
        listView.setAdapter(replyAdapter);
        listView.setOnItemClickListener(new TopicReplyItemClickListener(this));
        listView.setOnItemLongClickListener(new ReplyLongClickListener(this));
        updateCommentHint();
    }

    /** Asks for the reply and its comments again; the answer fills the screen. */
    final void loadReplyDetail() {
        if (!CookieHelper.isNetworkAvailable(this)) {
            if (replyDetail == null) {
                showErrorView();
            } else {
                showToast("亲，请检查您的手机是否联网");
            }
            return;
        }
        if (detailCallback == null) {
            detailCallback = new ReplyDetailCallback(this);
        }
        CommunityRequests.getReplyDetail(replyCid, currentUserId, detailCallback, TopicReplyDetailActivity.class.getName());
    }

    final boolean isLoggedIn() {
        return UserSession.getInstance().getLoginModel() != null;
    }

    /** The callback of comment and answer requests sent from this screen. */
    final ResponseCallback getLoadCallback() {
        if (loadCallback == null) {
            loadCallback = new ReplySubmitCallback(this);
        }
        return loadCallback;
    }

    /**
     * Opens the comment dialog. The text typed is kept as a draft per reply and answered user, so
     * the bottom bar can show it after a cancel.
     *
     * @param cid       the reply commented on
     * @param prefix    uid of the user answered, empty when commenting on the reply itself
     * @param target    name of the one answered, for the hint
     * @param listener  sends or cancels
     * @param onReply   true when commenting on the reply itself, false when answering a comment
     */
    final void showReplyDialog(String cid, String prefix, String target, ReplyDialog.OnDialogActionListener listener, boolean onReply) {
        dismissReplyDialog();
        replyDialog = new ReplyDialog(this, R.style.styledialog);
        replyDialog.setCallbacks(null, listener, null);
        replyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (onReply || TextUtils.isEmpty(target)) {
            replyDialog.setHint("写评论...");
        } else {
            replyDialog.setHint("回复" + target + ":");
        }
        replyDialog.showReply(cid, prefix);
    }

    final void dismissReplyDialog() {
        if (replyDialog != null && replyDialog.isShowing()) {
            replyDialog.dismiss();
        }
    }

    /** The bottom bar shows the draft left for this reply, or the plain hint. */
    final void updateCommentHint() {
        String draft = CommunityCache.getInstance().get(replyCid, "");
        if (TextUtils.isEmpty(draft)) {
            commentBar.setText("写评论...");
        } else {
            commentBar.setText("[草稿]" + draft);
        }
    }

    /**
     * Shows the like state of the reply. After a like or its withdrawal (changed), the count moves
     * by one with it.
     */
    final void refreshLikeState(boolean changed) {
        if (replyDetail == null || replyDetail.getData() == null || replyDetail.getData().getContentdic() == null) {
            return;
        }
        boolean liked = "1".equals(replyDetail.getData().getContentdic().getIslikes());
        likeView.setSelected(liked);
        if (changed) {
            int count = parseCount(likeView.getText().toString());
            count = liked ? count + 1 : Math.max(0, count - 1);
            likeView.setText(String.valueOf(count));
        }
    }

    private static int parseCount(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Fills the header and the comment list from the loaded reply. */
    final void fillReply(ReplyDetailCallback callback) {
        CommunityReplyDetailmodel.DataEntity data = replyDetail.getData();
        if (data == null) {
            return;
        }
        CommunityReplyDetailmodel.DataEntity.ContentdicEntity reply = data.getContentdic();
        if (reply != null) {
            if (!TextUtils.isEmpty(reply.getPhoto())) {
                ImageDisplayHelper.getInstance().displayPhoto(reply.getPhoto(), avatarView);
            }
            nameView.setText(reply.getUsername());
            if (!TextUtils.isEmpty(reply.getAddtime())) {
                timeView.setText(CommonUtil.formatRelativeTime(parseCount(reply.getAddtime())));
            }
            contentView.setText(reply.getContent());
            likeView.setText(TextUtils.isEmpty(reply.getLikes()) ? "0" : reply.getLikes());
            refreshLikeState(false);
            fillImages(callback, reply);
        }
        if (fromMessage && !TextUtils.isEmpty(topicTitle)) {
            topicView.setVisibility(View.VISIBLE);
            topicView.setText(topicTitle);
        } else {
            topicView.setVisibility(View.GONE);
        }
        comments.clear();
        if (data.getCommentlist() != null) {
            comments.addAll(data.getCommentlist());
        }
        replyAdapter.setComments(comments);
    }

    private void fillImages(ReplyDetailCallback callback, CommunityReplyDetailmodel.DataEntity.ContentdicEntity reply) {
        imageContainer.removeAllViews();
        List<ImageModel> images = reply.getImage();
        if (images == null) {
            return;
        }
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setAdjustViewBounds(true);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, DensityUtil.dpToPx(5), 0, DensityUtil.dpToPx(5));
            params.gravity = Gravity.LEFT;
            imageView.setLayoutParams(params);
            ImageLoaderHelper.getInstance().display(images.get(i).getImg_url(), imageView);
            imageView.setOnClickListener(new ImageClickListener(callback, reply, i));
            imageContainer.addView(imageView);
        }
    }

    @Override
    public void showLoadingView() {
        super.showLoadingView();
        if (loadingDialog != null) {
            // The loading dialog closes with the back key, leaving the screen as it is.
            loadingDialog.setOnKeyListener(new LoadingDialogKeyListener(this));
        }
    }

    @Override
    public void showSuccessView() {
        super.showSuccessView();
        loadFailedView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        listView.setVisibility(View.GONE);
        loadFailedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.topic_reply_back) {
            finish();
        } else if (id == R.id.topic_reply_comment_bar) {
            if (!isLoggedIn()) {
                AppLinkRouter.openLoginPage(this, "navigator_activity_booking");
                return;
            }
            replyCidCopy = replyCid;
            replyPrefix = "";
            String author = replyDetail == null || replyDetail.getData() == null || replyDetail.getData().getContentdic() == null
                    ? "" : replyDetail.getData().getContentdic().getUsername();
            showReplyDialog(replyCid, replyPrefix, author, new ReplyActionListener(this), true);
        } else if (id == R.id.topic_reply_like) {
            if (!isLoggedIn()) {
                AppLinkRouter.openLoginPage(this, "navigator_activity_booking");
                return;
            }
            if (replyDetail == null) {
                return;
            }
            if (CookieHelper.isNetworkAvailable(this)) {
                CommunityRequests.likeReply(replyCid, currentUserId, new LikeResponseCallback(this), null);
            } else {
                showToast("亲，请检查您的手机是否联网");
            }
        } else if (id == R.id.topic_reply_load_failed) {
            showLoadingView();
            loadReplyDetail();
        }
    }

    @Override
    protected void onDestroy() {
        dismissReplyDialog();
        CommunityRequests.cancel(TopicReplyDetailActivity.class.getName());
        super.onDestroy();
    }

    @Override
    public void setStatistical() {
        statistical = "p_quanzi_reply_detail";
    }

    /**
     * Answers the reply detail request: keeps the reply and fills the screen, or shows the failure
     * view when nothing was shown yet.
     */
    class ReplyDetailCallback implements ResponseCallback {
        final TopicReplyDetailActivity activity;

        ReplyDetailCallback(TopicReplyDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(BaseData data) {
            if (activity.isFinishing()) {
                return;
            }
            if (RequestBuilder.checkResponse(activity, data, false)) {
                activity.replyDetail = (CommunityReplyDetailmodel) data.getData();
                activity.showSuccessView();
                activity.fillReply(this);
            } else if (!data.isIntermediate()) {
                if (activity.replyDetail == null) {
                    activity.showErrorView();
                } else {
                    activity.dismissLoadingDialog();
                }
            }
        }
    }

    /**
     * Answers the deletion of one of the user's comments: reloads the reply on success.
     */
    class DeleteReplyCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseData data) {
            if (RequestBuilder.checkResponse(TopicReplyDetailActivity.this, data, true)) {
                showToast("删除成功");
                loadReplyDetail();
            }
        }
    }
}
