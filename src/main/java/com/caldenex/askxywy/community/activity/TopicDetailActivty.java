/*
 * Shows one community topic as a header with the post, followed by a paged list of replies, with
 * pull-to-refresh, load-more, sort choices, replying with photos, and deletion of one's own topic.
 * onCreate builds the header view and the list. The header detail comes either from the launching
 * intent or from getThreadDetail through HeadListener. Reply pages are requested with getReplyList
 * and a sort code, and ReplyListListener parses them and signals the handler, while pageNo and
 * shownPageNo track the page asked for and the last page that succeeded. loadMode records where
 * the list should scroll after a load.
 */
package com.caldenex.askxywy.community.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.adapter.TopicReplyAdapter;
import com.caldenex.askxywy.community.model.ImageModel;
import com.caldenex.askxywy.community.model.TopicDetailHeadModel;
import com.caldenex.askxywy.community.model.TopicDetailReplyListModel;
import com.caldenex.askxywy.community.model.TopicModel;
import com.caldenex.askxywy.domain.base.BaseActivity;
import com.caldenex.askxywy.image.ImageDisplayHelper;
import com.caldenex.askxywy.cache.CommunityCache;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.DensityUtil;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.util.ScreenUtils;
import com.caldenex.askxywy.views.MyLoadMoreListView;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;
import com.caldenex.component.uimodules.photoPicker.model.PhotoInfo;

import app.session.UserSession;
import app.image.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, load-more and refresh listener, so onClick dispatches on view id across
 * toolbar, header, popup and failure-view buttons.
 */
public class TopicDetailActivty extends BaseActivity implements View.OnClickListener, MyLoadMoreListView.LoadMoreListener, PullToRefreshView.OnRefreshListener
{

    static int defaultCount = 8;

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.button_backward)
    ImageView buttonBackward;
    @Bind(R.id.button_forward)
    TextView buttonForward;
    @Bind(R.id.load_failed_imageview)
    ImageView loadFailedImageview;
    @Bind(R.id.load_failed_text)
    TextView loadFailedText;
    @Bind(R.id.retry_bt)
    Button reload;
    @Bind(R.id.load_failed_view)
    LinearLayout loadFailedView;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.list_topicdetail)
    MyLoadMoreListView listTopicdetail;
    @Bind(R.id.swip_index)
    PullToRefreshView swipIndex;

    /**
     * Holds reply rows only. The header view sits at list position 0 in front of it, so list
     * position n shows adapter item n - 1.
     */
    TopicReplyAdapter adapter;
    /**
     * Replaced by each showDialog call and dismissed by the header and reply-list callbacks.
     */
    public Dialog loadingDialog;
    PopupWindow popupWindow;
    View popupView;
    View headerView;
    private ImageView circleImageView;
    private TextView circleNameView;

    /**
     * Built anew on each tap of the reply bar. ReplyListener reads its input text and dismisses it
     * after a successful post.
     */
    ReplyDialog replyDialog;

    /**
     * Set by submitReply before the upload starts. The list and head callbacks are created once in
     * initHeaderView.
     */
    ReplyListener replyCallback;
    ReplyListListener listCallback;
    HeadListener headCallback;
    DeleteListener deleteCallback;

    /**
     * Photos chosen for the pending reply. The same list is handed to ReplyDialog, changed by
     * onActivityResult and cleared after a successful reply.
     */
    List<PhotoInfo> photos = new ArrayList<>();

    private RelativeLayout headerLayout;
    private ImageView avatarView;
    private TextView nameView;
    private TextView timeView;
    private TextView subjectView;
    private TextView contentView;
    private TextView deleteView;
    private LinearLayout imageContainer;
    private boolean isAuthor = false;

    private Button allRepliesButton;
    private Button ownerOnlyButton;
    private Button sortButton;

    /**
     * Filled from the intent in initHeaderView, with a fixed fallback when the extra is empty.
     */
    String topicId = "";
    private String circleImageUrl;
    private String circleName;
    private String uid = "";
    /**
     * Replaced by the session's user id in onCreate and compared with the topic author's uid to
     * decide ownership.
     */
    String currentUserId = "1";

    /**
     * Page size and number are sent as strings with every reply-list request. pageNo 1 means the
     * response replaces replyList rather than going to moreReplyList.
     */
    private String pageSize = "10";
    int pageNo = 1;
    /**
     * The last reply page that loaded; a failed request goes back to it.
     */
    private int shownPageNo = 1;
    /**
     * Read from the intent; fillHeader shows the circle row only when it is true.
     */
    private boolean isSquare = false;

    private int loadMode = 0;   //滚动位置：0:顶部，1:第一条回复，2:末尾，-1:不滚动

    /**
     * replyList holds page 1 plus any reply posted from this screen, moreReplyList holds the
     * latest further page, and topicHead holds the parsed header.
     */
    TopicDetailReplyListModel replyList = new TopicDetailReplyListModel();
    TopicDetailReplyListModel moreReplyList = new TopicDetailReplyListModel();
    TopicDetailHeadModel topicHead = new TopicDetailHeadModel();

    /**
     * Receives message 100 after page 1, 200 after a later page and 300 after the header is
     * parsed.
     */
    protected Handler handler = new TopicDetailHandler(this);

    /**
     * Sort code "0" is used by onResume, refresh, the sort toggle when it reads 顺序查看, and
     * load-more while the sort button is null or reads 倒序查看.
     */
    private void loadRepliesByTime()
    {
        XywyApiRequests.getReplyList(topicId, "0",
                pageNo + "", pageSize, listCallback, null);
    }

    /**
     * Sort code "2" is used only by the owner-only popup choice.
     */
    private void loadRepliesByOwner()
    {
        XywyApiRequests.getReplyList(topicId, "2",
                pageNo + "", pageSize, listCallback, null);
    }

    /**
     * Sort code "3" is used by retry, by the sort toggle when it reads 倒序查看, and by load-more
     * after that toggle.
     */
    private void loadRepliesReverse()
    {
        XywyApiRequests.getReplyList(topicId, "3",
                pageNo + "", pageSize, listCallback, null);
    }

    final boolean isLoggedIn()
    {
        // Being logged in only means the session holds a login model.
        return UserSession.getInstance().getLoginModel() != null;
    }

    /**
     * Scrolls only when the adapter has more than one row, and loadMode -1 matches no case, so the
     * position stays. Example: with 5 replies and loadMode 2 it calls setSelection(4).
     */
    final void scrollToSortPosition()
    {
        if (adapter.getCount() > 1)
        {
            switch (loadMode)
            {
                case 0:
                    listTopicdetail.setSelection(0);
                    break;

                case 1:
                    listTopicdetail.setSelection(1);
                    break;

                case 2:
                    listTopicdetail.setSelection(adapter.getCount() - 1);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result leaves photos and the dialog unchanged.
        if (data != null)
        {
            String finishOrBack = data.getStringExtra("finish_or_back");
            // A missing or empty finish_or_back extra counts as a normal finish and appends the
            // returned photos.
            if (TextUtils.isEmpty(finishOrBack))
            {
                photos.addAll((List<PhotoInfo>) data.getSerializableExtra("list"));
            }
            else
            {
                //"delete"时用返回的列表替换原有图片，否则追加
                if ("delete".equals(finishOrBack))
                {
                    photos.clear();
                    photos = (List<PhotoInfo>) data.getSerializableExtra("list");
                }
                else
                {
                    photos.addAll((List<PhotoInfo>) data.getSerializableExtra("list"));
                }
            }
            if (replyDialog != null)
            {
                // Pushes the current list to an open dialog, including after the delete branch has
                // put a new list object into photos.
                replyDialog.updateImages(photos);
            }
        }
    }

    /**
     * Both listeners receive this activity, and the reply dialog gets them in onClick.
     */
    private ReplyDialog.OnDialogActionListener replyClickListener = new TopicDetailActionListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new TopicDetailGridItemListener(this);

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.button_backward:
                this.finish();
                break;

            case R.id.tv_commit:
                // A fresh dialog is built for every tap. It shares the photos list, so picks kept
                // after a failed post stay selected.
                replyDialog = new ReplyDialog(this, R.style.styledialog);
                replyDialog.setCallbacks(itemClickListener, replyClickListener,
                        photos);
                replyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                replyDialog.setHint("回复楼主");
                replyDialog.showReply(topicId, uid);
                break;

            case R.id.button_forward:
                showSortPopup();
                break;

            case R.id.retry_bt:
                // Retry refetches the header only when none is held, refills it when its data
                // exists, and then requests replies with sort code 3.
                if (CookieHelper.isNetworkAvailable(this))
                {
                    if (topicHead == null)
                    {
                        XywyApiRequests.getThreadDetail(topicId, headCallback, null);
                    }
                    else if (topicHead.getData() != null)
                    {
                        fillHeader();
                    }
                    loadRepliesReverse();
                }
                else
                {
                    showToast("亲，请检查您的手机是否联网");
                }
                break;

            case R.id.rlayout_header:
                // Opens the circle page only for a non-empty circle id, which Integer.valueOf must
                // be able to parse.
                if (!TextUtils.isEmpty(topicHead.getData().getCid()))
                {
                    CirclePageActivity.start(this, Integer.valueOf(topicHead.getData().getCid()),
                            circleName);
                }
                break;

            case R.id.tv_delete:
                // Nothing is deleted here. Only the dialog's positive button, handled by
                // TopicDetailDialogConfirmListener, goes further.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("是否确定删除话题？");
                builder.setPositiveButton("确定", new TopicDetailDialogConfirmListener(this));
                builder.setNegativeButton("取消", new DialogDismissListener(this));
                builder.show();
                break;

            case R.id.order_newest:
                if (CookieHelper.isNetworkAvailable(this))
                {
                    // All-replies loads page 1 with sort code "1" and leaves loadMode unchanged,
                    // so the scroll after loading follows the previous choice.
                    pageNo = 1;
                    XywyApiRequests.getReplyList(topicId, "1",
                            pageNo + "", pageSize, listCallback, null);
                    // The popup is closed only when a request went out. Offline, it stays open
                    // under the toast.
                    if (popupWindow != null)
                    {
                        popupWindow.dismiss();
                    }
                }
                else
                {
                    showToast("亲，请检查您的手机是否联网");
                }
                break;

            case R.id.order_owner:
                if (CookieHelper.isNetworkAvailable(this))
                {
                    pageNo = 1;
                    // loadMode 1 scrolls to the first reply, which sits just below the header.
                    loadMode = 1;
                    loadRepliesByOwner();
                    if (popupWindow != null)
                    {
                        popupWindow.dismiss();
                    }
                }
                else
                {
                    showToast("亲，请检查您的手机是否联网");
                }
                break;

            case R.id.order_sort:
                if (CookieHelper.isNetworkAvailable(this))
                {
                    // The button text holds the sort state: 顺序查看 flips to 倒序查看 and loads sort 0,
                    // while 倒序查看 flips back and loads sort 3. loadMode 2 scrolls to the last row
                    // either way, and onLoadMore reads the same text so later pages keep that
                    // order.
                    if ("顺序查看".equals(sortButton.getText()))
                    {
                        sortButton.setText("倒序查看");
                        pageNo = 1;
                        loadMode = 2;
                        loadRepliesByTime();
                    }
                    else if ("倒序查看".equals(sortButton.getText()))
                    {
                        sortButton.setText("顺序查看");
                        pageNo = 1;
                        loadMode = 2;
                        loadRepliesReverse();
                    }
                    if (popupWindow != null)
                    {
                        popupWindow.dismiss();
                    }
                }
                else
                {
                    showToast("亲，请检查您的手机是否联网");
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topicedetail);
        // Read before initHeaderView because fillHeader, which it may call, compares the author's
        // uid with this id.
        currentUserId = UserSession.getInstance().getUserId();
        // Binding must come before initHeaderView and initList, which use the bound failure view,
        // list and title views. bindListeners runs last because it needs deleteView and
        // headerLayout from the inflated header.
        ButterKnife.bind(this);
        initHeaderView();
        initList();
        bindListeners();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    /**
     * Handles the delete-topic response. On success it returns RESULT_OK to the caller, which
     * launch starts with startActivityForResult, and closes the screen.
     */
    class DeleteListener implements ResponseCallback
    {

        @Override
        public void onResponse(BaseData data)
        {
            if (!RequestBuilder.checkResponse(TopicDetailActivty.this, data, false))
            {
                // Intermediate responses show no failure toast.
                if (!data.isIntermediate())
                {
                    IconToastUtils
                            .showIconToast(TopicDetailActivty.this, "删除失败", R.drawable.close_icon);
                }
            }
            else
            {
                IconToastUtils.showIconToast(TopicDetailActivty.this, "删除成功",
                        R.drawable.win_icon);

                TopicDetailActivty.this.setResult(RESULT_OK);
                TopicDetailActivty.this.finish();
            }
        }
    }

    class ReplyListener implements ResponseCallback
    {

        private ReplyListener()
        {
        }

        @Override
        public void onResponse(BaseData data)
        {
            // Only code 10000 adds a row. Any other accepted code does nothing.
            if (!RequestBuilder.checkResponse(TopicDetailActivty.this, data, false))
            {
                if (!data.isIntermediate())
                {
                    IconToastUtils
                            .showIconToast(TopicDetailActivty.this, "回复失败", R.drawable.close_icon);
                }
            }
            else if (data.getCode() == 10000)
            {
                IconToastUtils.showIconToast(TopicDetailActivty.this, "回复成功",
                        R.drawable.win_icon);
                try
                {
                    // The reply id comes from data.replyid in the response JSON. A missing key
                    // throws JSONException, which is printed and skips the dismiss and the
                    // clearing of photos below.
                    JSONObject jsonObject = new JSONObject((String) data.getData());
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    String id = dataObject.getString("replyid");

                    TopicDetailReplyListModel.DataEntity item = new TopicDetailReplyListModel
                            .DataEntity();

                    // The add time is the local clock in milliseconds as a string.
                    item.setAddtime(System.currentTimeMillis() + "");
                    item.setUid(uid);
                    item.setLikes("0");
                    item.setComments("0");
                    item.setId(id);
                    item.setUserphoto(UserSession.getInstance().getLoginModel().getPhoto());

                    // isAuthor is set by fillHeader when the topic belongs to the current user, so
                    // the new row is marked as the author's.
                    if (isAuthor)
                    {
                        item.setIsauthor("1");
                    }
                    else
                    {
                        item.setIsauthor("0");
                    }

                    item.setUsername(UserSession.getInstance().getLoginModel().getNickname());
                    // This later call overrides the uid set above, so the row carries
                    // currentUserId.
                    item.setUid(currentUserId);
                    item.setMessage(replyDialog.getInputText());

                    List<ImageModel> images = new ArrayList<>();

                    // Each photo contributes its network url. With no photos the row's image list
                    // is left unset.
                    if (!photos.isEmpty())
                    {
                        for (PhotoInfo photo : photos)
                        {
                            ImageModel image = new ImageModel();
                            image.setImg_url(photo.getNetWorkUrl());
                            images.add(image);
                        }
                        item.setImage(images);
                    }

                    // The row is appended to replyList, and the whole list is set on the adapter
                    // again.
                    replyList.getData().add(item);

                    adapter.setItems(replyList.getData());
                    adapter.notifyDataSetChanged();

                    if (listTopicdetail != null)
                    {
                        // Position 1 is the first row after the header.
                        listTopicdetail.setSelection(1);
                    }

                    // Cleared after the row is built, so the image urls above are kept and the
                    // next reply starts with no selection.
                    photos.clear();
                    replyDialog.dismiss();
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    private class ReplyListListener implements ResponseCallback
    {

        @Override
        public void onResponse(BaseData data)
        {
            // Every response closes the loading dialog first, whatever its outcome.
            if (loadingDialog != null)
            {
                loadingDialog.dismiss();
            }

            // Code 30107 is treated as success even when checkResponse rejects it.
            if (!RequestBuilder.checkResponse(TopicDetailActivty.this, data, false)
                    && data.getCode() != 30107)
            {
                swipIndex.setRefreshing(false);
                // The load-more footer is reset only for pages after the first.
                if (pageNo > 1 && !data.isIntermediate())
                {
                    listTopicdetail.loadMoreComplete();
                }
                if (!data.isIntermediate())
                {
                    // Rolls pageNo back to the last page that loaded. Example: shownPageNo is 2
                    // and onLoadMore asks for page 3. If it fails, pageNo returns to 2, so the
                    // next load-more asks for page 3 again.
                    pageNo = shownPageNo;
                }
            }
            else
            {
                shownPageNo = pageNo;
                Gson gson = new Gson();
                // Page 1 replaces replyList and posts 100. Later pages go to moreReplyList and
                // post 200, leaving replyList untouched here.
                if (pageNo == 1)
                {
                    replyList = gson.fromJson((String) data.getData(),
                            TopicDetailReplyListModel.class);
                    handler.sendEmptyMessage(100);
                    swipIndex.setRefreshing(false);
                }
                else
                {
                    moreReplyList = gson.fromJson((String) data.getData(),
                            TopicDetailReplyListModel.class);
                    handler.sendEmptyMessage(200);
                    swipIndex.setRefreshing(false);
                    listTopicdetail.loadMoreComplete();
                }
            }
        }
    }

    private class HeadListener implements ResponseCallback
    {

        @Override
        public void onResponse(BaseData data)
        {
            if (loadingDialog != null)
            {
                loadingDialog.dismiss();
            }
            if (!RequestBuilder.checkResponse(TopicDetailActivty.this, data, false))
            {
                // Code 30106 shows the topic-may-be-deleted text and image and hides the retry
                // button. Other failures use the generic failure view.
                if (data.getCode() == 30106)
                {
                    loadFailedText.setText("该话题可能已经被删除");
                    loadFailedImageview.setBackgroundResource(R.drawable.bug_del);
                    reload.setVisibility(View.GONE);
                    loadFailedView.setVisibility(View.VISIBLE);
                }
                else
                {
                    showLoadFailed(true);
                }

            }
            else if (data.getCode() == 10000)
            {
                // Only code 10000 parses the header. Any other accepted code leaves the view as it
                // is.
                showLoadFailed(false);
                Gson gson = new Gson();
                topicHead = gson
                        .fromJson((String) data.getData(), TopicDetailHeadModel.class);
                // Gson returns null for empty input, and in that case no message is posted.
                if (topicHead != null)
                {
                    handler.sendEmptyMessage(300);
                }
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Each return to the screen reloads page 1 in time order with loadMode -1, so no sort
        // scroll case applies.
        loadMode = -1;
        if (CookieHelper.isNetworkAvailable(this))
        {
            pageNo = 1;
            // The loading dialog opened here is closed by ReplyListListener.
            showDialog();
            loadRepliesByTime();
        }
        else
        {
            showLoadFailed(true);
        }
    }

    @Override
    public void setStatistical()
    {

    }

    @Override
    public void showDialog()
    {
        // A new dialog is created on every call. Because setCancelable(false) stops the default
        // back dismissal, key presses go through TopicDetailLoadingDialogKeyListener.
        loadingDialog = new Dialog(TopicDetailActivty.this, R.style.DialogNobgStyle);
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(
                TopicDetailActivty.this)
                .inflate(R.layout.activity_uploading_video_interactive, null)
                .findViewById(R.id.loading_root);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(relativeLayout,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.setOnKeyListener(new TopicDetailLoadingDialogKeyListener(TopicDetailActivty.this));
        loadingDialog.show();
    }

    public void initHeaderView()
    {
        headerView = LayoutInflater.from(TopicDetailActivty.this)
                .inflate(R.layout.lay_topicdetail_header, null);
        circleImageView = (ImageView) headerView.findViewById(R.id.iv_circle_icon);
        circleNameView = (TextView) headerView.findViewById(R.id.circle_name);
        headerLayout = (RelativeLayout) headerView.findViewById(R.id.rlayout_header);
        nameView = (TextView) headerView.findViewById(R.id.name);
        contentView = (TextView) headerView.findViewById(R.id.content);
        subjectView = (TextView) headerView.findViewById(R.id.textview_subject);
        deleteView = (TextView) headerView.findViewById(R.id.tv_delete);
        avatarView = (ImageView) headerView.findViewById(R.id.img_portrait);
        timeView = (TextView) headerView.findViewById(R.id.time);
        imageContainer = (LinearLayout) headerView.findViewById(R.id.imglay_container);
        Intent intent = getIntent();

        // Callbacks are created before any request below can need them.
        if (headCallback == null)
        {
            headCallback = new HeadListener();
        }
        if (listCallback == null)
        {
            listCallback = new ReplyListListener();
        }

        topicId = intent.getStringExtra("topicID");
        circleName = intent.getStringExtra("circleName");
        circleImageUrl = intent.getStringExtra("circleImgUrl");
        isSquare = intent.getBooleanExtra("isSquare", false);
        circleNameView.setText(circleName);
        ImageDisplayHelper.getInstance().displayPhoto(circleImageUrl, circleImageView);
        // An empty or missing topicID extra falls back to a fixed id.
        if (TextUtils.isEmpty(topicId))
        {
            topicId = "631";
        }

        // A header passed in the toppicdetail extra skips the detail request. Without it, the
        // header arrives through HeadListener.
        topicHead = (TopicDetailHeadModel) intent.getSerializableExtra("toppicdetail");

        if (CookieHelper.isNetworkAvailable(this))
        {
            if (topicHead == null)
            {
                XywyApiRequests.getThreadDetail(topicId, headCallback, null);
            }
            else if (topicHead.getData() != null)
            {
                // A passed header with null data leaves the header views empty.
                fillHeader();
            }
        }
        else
        {
            // Offline, the failure view shows the no-network image and text.
            showLoadFailed(true);
        }
    }

    public void fillHeader()
    {
        // The circle row is shown only on the square variant.
        if (isSquare)
        {
            headerLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            headerLayout.setVisibility(View.GONE);
        }

        TopicDetailHeadModel.DataEntity data = topicHead.getData();
        String portraitUrl = data.getUserphoto();
        String userName = data.getUsername();
        String addTime = data.getAddtime();
        String subject = data.getSubject();
        String content = data.getContent();
        String uid = data.getUid();


        // Each field is set only when non-empty, so blank values keep the layout's defaults.
        if (!TextUtils.isEmpty(portraitUrl))
        {
            ImageDisplayHelper.getInstance().displayPhoto(portraitUrl, avatarView);

        }
        if (!TextUtils.isEmpty(userName))
        {
            nameView.setText(userName);
        }
        if (!TextUtils.isEmpty(addTime))
        {
            // addTime must parse as a long before it goes to CommonUtil.formatRelativeTime. A
            // non-numeric value throws NumberFormatException.
            long time = Long.parseLong(addTime);
            String timeStamp = CommonUtil.formatRelativeTime(time);
            timeView.setText(timeStamp);
        }
        if (!TextUtils.isEmpty(subject))
        {
            subjectView.setText(subject);
        }
        if (!TextUtils.isEmpty(content))
        {
            contentView.setText(content);
        }
        if (data.getImage() != null)
        {

            // Each image gets its own ImageView, added to imageContainer in list order.
            int length = data.getImage().size();
            for (int i = 0; i < length; i++)
            {
                int width = 0;
                int height = 0;
                if (!TextUtils.isEmpty(data.getImage().get(i).getWidth()))
                {
                    width = Integer.valueOf(data.getImage().get(i).getWidth());
                }
                if (!TextUtils.isEmpty(data.getImage().get(i).getHeight()))
                {
                    height = Integer.valueOf(data.getImage().get(i).getHeight());
                }
                String url = data.getImage().get(i).getImg_url();
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.default_img));
                LinearLayout.LayoutParams params;
                // Both sizes must be non-zero to size the view. If the image is wider than the
                // screen, it takes full width at the given height; otherwise it uses the exact
                // size. Example: 1200x800 on a 1080-wide screen gives MATCH_PARENT x 800, and
                // 600x400 stays 600x400. Missing sizes fall back to wrap content.
                if (width != 0 & height != 0)
                {
                    if (ScreenUtils.getScreenWidth(this) < width)
                    {
                        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                    }
                    else
                    {
                        params = new LinearLayout.LayoutParams(width, height);
                    }
                }
                else
                {
                    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
                            .WRAP_CONTENT);
                }

                params.setMargins(DensityUtil.dpToPx(10), DensityUtil.dpToPx(5),
                        DensityUtil.dpToPx(10), DensityUtil.dpToPx(5));
                params.gravity = Gravity.LEFT;
                imageView.setLayoutParams(params);

                ImageLoaderHelper.getInstance().display(url, imageView);
                // The listener gets the header data and index i, so it knows which image was
                // tapped.
                imageView.setOnClickListener(new TopicImageClickListener(this, data, i));

                imageContainer.addView(imageView);
            }
        }

        // Here uid is the local author uid from the header, not the field. A match shows the
        // delete button and sets isAuthor for rows added by ReplyListener.
        if (uid.equals(currentUserId))
        {
            deleteView.setVisibility(View.VISIBLE);
            isAuthor = true;
        }
    }

    public void bindListeners()
    {
        swipIndex.setOnRefreshListener(this);
        listTopicdetail.setLoadMoreListen(this);
        buttonBackward.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        buttonForward.setOnClickListener(this);
        listTopicdetail.setOnItemClickListener(new ItemClickListener());
        reload.setOnClickListener(this);
        // deleteView and headerLayout belong to the inflated header, so initHeaderView must have
        // run.
        deleteView.setOnClickListener(this);
        headerLayout.setOnClickListener(this);
    }

    public void initList()
    {
        listTopicdetail.setFadingEdgeLength(0);
        textTitle.setText("话题详情");
        buttonForward.setText("排序");
        // The header is added before setAdapter, which older ListView versions require.
        listTopicdetail.addHeaderView(headerView);
        adapter = new TopicReplyAdapter(TopicDetailActivty.this);
        // When CommunityCache holds text for this topic and uid, the reply bar's text is blanked.
        if (!TextUtils.isEmpty(CommunityCache.getInstance().get(topicId, uid)))
        {
            tvCommit.setText("");
        }
        listTopicdetail.setAdapter(adapter);
    }

    public void showSortPopup()
    {
        // The popup and its view are built once and reused.
        if (popupWindow == null)
        {
            popupView = LayoutInflater.from(TopicDetailActivty.this)
                    .inflate(R.layout.lay_appointselect_window, null);
            popupWindow = new PopupWindow(TopicDetailActivty.this);
            popupWindow.setContentView(popupView);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(buttonForward, 0, 0);

        // Button references are refreshed on every show. sortButton stays null until the first
        // show, and onLoadMore treats that as time order.
        allRepliesButton = (Button) popupView.findViewById(R.id.order_newest);
        allRepliesButton.setOnClickListener(this);
        ownerOnlyButton = (Button) popupView.findViewById(R.id.order_owner);
        ownerOnlyButton.setOnClickListener(this);
        sortButton = (Button) popupView.findViewById(R.id.order_sort);
        sortButton.setOnClickListener(this);
    }

    /**
     * Joins url|width|height per photo with commas and drops the trailing comma. Example: photos a
     * at 100x50 and b at 20x30 give a|100|50,b|20|30, and an empty list gives an empty string.
     */
    String joinPhotoUrls(List<PhotoInfo> photos)
    {
        StringBuffer sb = new StringBuffer();
        int length = photos.size();
        for (int i = 0; i < length; i++)
        {
            sb.append(photos.get(i).getNetWorkUrl() + "|" + photos.get(i).getWidth() + "|" +
                    photos.get(i).getHeight() + ",");
        }

        return sb.length() > 0 ? sb.substring(0, sb.lastIndexOf(",")) : "";
    }

    final void submitReply(List<PhotoInfo> photos)
    {
        // A new ReplyListener is stored before the upload starts, and the upload listener receives
        // this activity.
        replyCallback = new ReplyListener();

        XywyApiRequests.uploadPhotos(this, "200_", photos, "false", "200", null,
                new TopicDetailUploadListener(this));
    }

    public void showLoadFailed(boolean show)
    {
        if (show)
        {
            loadFailedView.setVisibility(View.VISIBLE);
            // The image and text depend on the network state at the time of the call, not on which
            // request failed.
            if (CookieHelper.isNetworkAvailable(this))
            {
                this.loadFailedImageview.setBackgroundResource(R.drawable.error45);
                this.loadFailedText.setText(R.string.error_hint);
            }
            else
            {
                this.loadFailedImageview.setBackgroundResource(R.drawable.error_net15);
                this.loadFailedText.setText(R.string.error_net);

            }
        }
        else
        {
            loadFailedView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore()
    {
        // loadMode -1 keeps the appended page from triggering a sort scroll.
        loadMode = -1;
        if (CookieHelper.isNetworkAvailable(this))
        {
            // pageNo advances before the request, and ReplyListListener rolls it back if the page
            // fails.
            pageNo++;
            if (sortButton == null || "倒序查看".equals(sortButton.getText()))
            {
                loadRepliesByTime();
            }
            else
            {
                loadRepliesReverse();
            }
        }
        else
        {
            showToast("亲，请检查您的手机是否联网");
            // Offline, the footer is reset and pageNo is left unchanged.
            listTopicdetail.loadMoreComplete();
        }
    }

    private class ItemClickListener implements AdapterView.OnItemClickListener
    {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
        {
            // Position 0 is the header view, so the reply at a position sits at index position - 1.
            if (position > 0)
            {
                String replyId = replyList.getData().get(position - 1).getId();
                String uid = replyList.getData().get(position - 1).getUid();
                // Opens the reply detail with the topic subject and the tapped reply's author uid
                // and id.
                TopicReplyDetailActivity.start(TopicDetailActivty.this, topicHead.getData()
                        .getSubject(), uid, replyId, "", false);
            }
        }
    }


    public static void launch(Context context, String topicId, String circleName, String
            circleImgUrl, TopicModel
                                      data, boolean isSquare)
    {
        // context must be an Activity, because it is cast to start this screen for a result with
        // request code 1. DeleteListener returns RESULT_OK after a deletion.
        Intent intent = new Intent(context, TopicDetailActivty.class);
        intent.putExtra("topicID", topicId);
        intent.putExtra("circleName", circleName);
        intent.putExtra("circleImgUrl", circleImgUrl);
        intent.putExtra("isSquare", isSquare);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    public void onRefresh()
    {
        // Pull-to-refresh sets loadMode 0 for the top and reloads page 1 in time order. Offline,
        // it stops the spinner at once.
        loadMode = 0;
        if (CookieHelper.isNetworkAvailable(this))
        {
            pageNo = 1;
            loadRepliesByTime();
        }
        else
        {
            showToast("亲，请检查您的手机是否联网");
            swipIndex.setRefreshing(false);
        }
    }
}
