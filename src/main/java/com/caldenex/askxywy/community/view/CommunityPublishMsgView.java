/*
 * Shows the messages that getSendMsgList returns for the session user as a list, loaded ten at a
 * time, with pull-to-refresh and load-more. initView inflates the layout into this RelativeLayout,
 * binds the views, sets up the adapter and listeners, and requests page 1. onRefresh goes back to
 * page 1, and onLoadMore moves pageIndex forward. Each request carries a PublishResponseCallback
 * that remembers which page it asked for. With that page the response can step pageIndex back on
 * failure, and it can store page 1 in firstPage and later pages in nextPage. Parsed pages are
 * passed on through handler messages 100 and 200. Errors show a load-failed panel with a retry
 * button.
 */
package com.caldenex.askxywy.community.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.model.CommunityPublishMsgModel;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CommonUtil;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.views.MyLoadMoreListView;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

import app.session.UserSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CommunityPublishMsgView  extends RelativeLayout implements  MyLoadMoreListView.LoadMoreListener,
        PullToRefreshView.OnRefreshListener {

    private View rootView;
    String userId;
    @Bind(R.id.mListView)
    MyLoadMoreListView mMListView;
    @Bind(R.id.swip_index)
    PullToRefreshView swipIndex;

    /**
     * Each response that matches overwrites one of these fields before its handler message is
     * sent.
     */
    CommunityPublishMsgModel firstPage;
    CommunityPublishMsgModel nextPage;

    @Bind(R.id.load_failed_imageview)
    ImageView loadFailedImageview;
    @Bind(R.id.load_failed_text)
    TextView loadFailedText;
    @Bind(R.id.reload)
    Button reload;
    @Bind(R.id.load_failed_view)
    LinearLayout loadFailedView;
    @Bind(R.id.progressSymptom)
    RelativeLayout progressSymptom;
    PublishMsgAdapter adapter;
    PublishResponseCallback responseCallback;

    /**
     * Holds the page most recently asked for, starting at 1. onLoadMore raises it before each
     * request, and later-page failures can lower it again.
     */
    int pageIndex = 1;
    /**
     * Callbacks first store a parsed page in a field and then send this handler message 100 for
     * page 1 or message 200 for a later page.
     */
    public Handler handler = new PublishMsgHandler(this);

    private Activity activity;
    /**
     * Takes an Activity because checkResponse needs one. Creating the view starts the first
     * request right away.
     */
    public CommunityPublishMsgView(Activity context,AttributeSet attrs) {
        super(context, attrs);
        this.activity = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout and returns this same view, so
        // binding rootView fills in the fields of this object. Binding has to come first, because
        // every bound field is used below.
        rootView = LayoutInflater.from(activity).inflate(R.layout.circle_publish_msg_frg, this);
        ButterKnife.bind(rootView);
        View separator = new View(activity);
        separator.setBackgroundColor(getResources().getColor(R.color.bg_grey2));
        // The separator is a grey strip 20 pixels tall, added as a header that cannot be selected.
        // As a header it takes list position 0, so item-click positions are one higher than
        // adapter rows. It is added before setAdapter, as older Android releases require.
        separator.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
        mMListView.addHeaderView(separator,null,false);
        adapter = new PublishMsgAdapter(getContext());

        mMListView.setAdapter(adapter);
        mMListView.setLoadMoreListen(this);
        responseCallback = new PublishResponseCallback();
        userId = UserSession.getInstance().getUserId();
        swipIndex.setOnRefreshListener(this);

        mMListView.setOnItemClickListener(new PublishItemClickListener(this));
        // The first request uses the shared callback with requestPage 0, so its response reads
        // pageIndex, which is 1 at this point. Pages hold 10 rows.
        XywyApiRequests.getSendMsgList(userId, "" + pageIndex, "" + 10, responseCallback, "");
        reload.setOnClickListener(new PublishRetryListener(this));
    }

    /**
     * When the panel is shown, its picture and text depend on connectivity: the load-failed pair
     * when a network is available, the no-network pair when it is not.
     */
    public void showLoadFailed(boolean isVisible) {
        if (isVisible) {
            loadFailedView.setVisibility(View.VISIBLE);
            if (CookieHelper.isNetworkAvailable(getContext())) {
                loadFailedImageview
                        .setBackgroundResource(R.drawable.pic_unopen);
                loadFailedText.setText(R.string.loading_failed_failed);
            } else {
                loadFailedImageview
                        .setBackgroundResource(R.drawable.pic_with_no_net);
                loadFailedText.setText(R.string.network_is_not_available);
            }
        } else {
            loadFailedView.setVisibility(View.GONE);
        }
    }
    @Override
    public void onLoadMore() {

        // With no network, pageIndex stays the same and onLoadMoreComplete closes the load-more
        // state the list had entered.
        if (CookieHelper.isNetworkAvailable(getContext())) {
            pageIndex++;
            // Example: after page 1, pageIndex becomes 2 and the callback records 2. If that
            // response fails, pageIndex drops back to 1, so the next load-more asks for page 2
            // again.
            XywyApiRequests.getSendMsgList(userId, "" + pageIndex, "" + 10, new PublishResponseCallback(pageIndex), "");
        } else {

            IconToastUtils.showToast(getContext(), "亲，请检查您的手机是否联网", 1);
            mMListView.onLoadMoreComplete();
        }

    }

    @Override
    public void onRefresh() {
        if (CookieHelper.isNetworkAvailable(getContext())) {
            // Resetting to 1 first sends this response down the page-1 branch. Any later-page
            // callback still in flight will then find pageIndex different from its own page and
            // leave it alone.
            pageIndex = 1;
            XywyApiRequests.getSendMsgList(userId, "" + pageIndex, "" + 10, new PublishResponseCallback(pageIndex), "");
        } else {

            IconToastUtils.showToast(getContext(), "亲，请检查您的手机是否联网", 1);
            // With no network, the refresh spinner is stopped here, because no response will come
            // to stop it.
            swipIndex.setRefreshing(false);
        }
    }

    /**
     * Every request in this file except the first one from initView gets its own instance.
     * Recording the page lets a late or failed response act on the page it asked for, not on
     * whatever pageIndex holds when it arrives.
     */
    public class PublishResponseCallback implements ResponseCallback {
        /**
         * Page this callback's request asked for, or 0 to use the current page.
         */
        private final int requestPage;

        public PublishResponseCallback() {
            this(0);
        }

        public PublishResponseCallback(int requestPage) {
            this.requestPage = requestPage;
        }

        @Override
        public void onResponse(BaseData responsedata) {
            // The first-load progress view is hidden on every response, whether it succeeded or
            // not.
            progressSymptom.setVisibility(View.GONE);
            // requestPage 0 falls back to the current pageIndex. Every other request in this file
            // passes an explicit page number.
            int requested = requestPage > 0 ? requestPage : pageIndex;
            if (!RequestBuilder.checkResponse(activity, responsedata, false)) {
                // pageIndex is stepped back only if no newer request has changed it. For example,
                // page 3 fails while pageIndex is 3, so it drops to 2; if a refresh had already
                // reset it to 1, it stays at 1. Page 1 is never stepped back.
                if (requested > 1 && pageIndex == requested) {
                    pageIndex--;
                }
                // Both loading indicators are stopped, because the failed request may have come
                // from a pull or from load-more.
                swipIndex.setRefreshing(false);
                mMListView.onLoadMoreComplete();
                showLoadFailed(true);
                return;
            } else {
                showLoadFailed(false);
            }

            Gson gson = new Gson();
            if (requested == 1) {
                // The data payload is decoded into the model only when the code equals 10000.
                if (responsedata.getCode() == 10000) {
                    firstPage = gson.fromJson(responsedata.getData()
                            .toString(), CommunityPublishMsgModel.class);
                    handler.sendEmptyMessage(100);
                } else {
                    // A page-1 response with any other code shows the failure panel and keeps the
                    // previous firstPage.
                    showLoadFailed(true);
                }
                // Page 1 comes from the first load or a pull, so the refresh state ends here
                // whatever the code was.
                swipIndex.setRefreshing(false);
            } else {
                if (responsedata.getCode() == 10000) {
                    nextPage = gson
                            .fromJson(responsedata.getData().toString(),
                                    CommunityPublishMsgModel.class);
                    handler.sendEmptyMessage(200);
                } else if (pageIndex == requested) {
                    pageIndex--;
                }
                // The load-more state ends after every later-page response.
                mMListView.onLoadMoreComplete();
            }

        }
    }

    /**
     * A list adapter over DataEntity rows. The caller replaces the whole list through setItems.
     */
    class PublishMsgAdapter extends BaseAdapter {
        List<CommunityPublishMsgModel.DataEntity> items = new ArrayList<CommunityPublishMsgModel.DataEntity>();
        private Context context;

        public PublishMsgAdapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps the caller's list object itself, not a copy, and then redraws. A null list shows
         * as zero rows through getCount.
         */
        public void setItems(List<CommunityPublishMsgModel.DataEntity> items) {
            this.items = items;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        /**
         * Keeps the five text views of one row so that recycled rows skip findViewById.
         * replyContent is read from the replay_content id.
         */
        public class ViewHolder {
            public final TextView replyContent;
            public final TextView content;
            public final TextView circleName;
            public final TextView publicTime;
            public final TextView num;

            public final View itemView;

            public ViewHolder(View itemView) {
                content = (TextView) itemView.findViewById(R.id.content);
                circleName = (TextView) itemView.findViewById(R.id.circle_name);
                publicTime = (TextView) itemView.findViewById(R.id.public_time);
                num = (TextView) itemView.findViewById(R.id.num);
                replyContent = (TextView) itemView.findViewById(R.id.replay_content);

                this.itemView = itemView;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means a new row, so the row is inflated and tagged with a new
            // holder. Otherwise the row is being reused and its tag already holds the holder made
            // for it earlier.
            if (convertView == null) {
                convertView = View.inflate(context,
                        R.layout.circle_publish_msg_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (items != null) {
                CommunityPublishMsgModel.DataEntity data = items.get(position);
                String strCircleName = data.getCircle_name();
                String strContent = data.getContent();
                String strPublicTime = data.getPublic_time();
                String strNum = data.getNum();
                SimpleDateFormat format = new SimpleDateFormat(
                        "yyyy-MM-dd");
                // public_time must hold a whole number as text; a null or non-numeric value makes
                // parseLong throw. The parsed number goes to CommonUtil.formatRelativeTime for
                // display.
                long lPublicTime = Long.parseLong(strPublicTime);

                holder.content.setText(strContent);// 设置内容
                holder.circleName.setText(strCircleName);
                holder.publicTime.setText(CommonUtil.formatRelativeTime(lPublicTime));
                holder.num.setText(strNum);
            }

            // Reply text is only shown for messages of type "2"
            String msgType = items.get(position).getMsg_type();
            // Every branch sets the visibility of replyContent, because this row may be reused
            // from a type "2" row whose reply was visible.
            if (!TextUtils.isEmpty(msgType)) {
                if ("2".equals(msgType)) {
                    String strReplyContent = items.get(position).getReply_content();
                    if (!TextUtils.isEmpty(strReplyContent)) {
                        holder.replyContent.setVisibility(VISIBLE);
                        holder.replyContent.setText(strReplyContent);
                    } else {
                        // On a type "2" row with an empty reply, the reply view is hidden and its
                        // text cleared.
                        holder.replyContent.setVisibility(GONE);
                        holder.replyContent.setText("");
                    }
                } else {
                    holder.replyContent.setVisibility(GONE);
                }
            } else {
                holder.replyContent.setVisibility(GONE);
            }



            return convertView;
        }
    }
}
