/*
 * A RelativeLayout tab that lists the signed-in user's received community messages ten at a time,
 * with pull-to-refresh, load-more and a reload button. Every request goes through XywyApiRequests
 * with a ResponseCallback. The callback parses the first page into pageData or a later page into
 * nextPageData, then posts message 100 or 200 to handler, a ReceiverMsgHandler that feeds the
 * adapter and sets the list footer. The page field is shared by onRefresh, onLoadMore,
 * ReloadClickListener, the callback and the handler, and the last two lower it when a later page
 * fails or brings no data. Failures show the load-failed view, with a no-content or a no-network
 * message.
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.caldenex.askxywy.R;
import com.caldenex.askxywy.community.model.CommunityReceicedMsgModel;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.CookieHelper;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.views.MyLoadMoreListView;
import com.caldenex.askxywy.views.pulltorefresh.PullToRefreshView;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.DataResponseListener;

import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区收件箱的每个tab
 */
public class CommunityReceiverMsgView extends RelativeLayout implements MyLoadMoreListView.LoadMoreListener, PullToRefreshView.OnRefreshListener {
    private View rootView;

    @Bind(R.id.list_item)
    MyLoadMoreListView mListView;

    @Bind(R.id.id_swipe_ly)
    PullToRefreshView swipIndex;

    @Bind(R.id.load_failed_imageview)
    ImageView loadFailedImageview;
    @Bind(R.id.load_failed_text)
    TextView loadFailedText;

    @Bind(R.id.reload)
    Button reload;

    @Bind(R.id.load_failed_view)
    LinearLayout loadFailedView;

    @Bind(R.id.progress_symptom)
    RelativeLayout progressSymptom;

    /**
     * Holds pageData's item list once the first page arrives, so a click position read from
     * pageData matches the row that was tapped.
     */
    ReceiverMsgAdapter adapter;

    CommunityReceicedMsgModel pageData;
    CommunityReceicedMsgModel nextPageData;
    /**
     * One-based number of the last page requested, shared with the listeners and the handler.
     */
    int page = 1;
    String userId;
    /**
     * Shared callback with no fixed page, used by the first load and by the reload button; it
     * reads page only when the response arrives.
     */
    ResponseCallback responseCallback;

    private Activity activity;

    /**
     * Caches the three text views of an item_stick row, so a recycled row skips findViewById.
     */
    public static class ItemViewHolder {
        public final View itemView;
        public final TextView titleView;
        public final TextView contentView;
        public final TextView topicView;

        public ItemViewHolder(View view) {
            this.itemView = view;
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.contentView = (TextView) view.findViewById(R.id.tv_content);
            this.topicView = (TextView) view.findViewById(R.id.tv_topic);
        }
    }

    private void initView(){
        // Passing this as the root attaches the layout to this view and returns this view, so
        // rootView is the tab itself.
        rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_community_receiver_msg, this);
        // Binding with rootView makes it both target and source, which fills the @Bind fields
        // above; they are null before this call, so the setup below must come after it.
        ButterKnife.bind(rootView);

        adapter = new ReceiverMsgAdapter(getContext());
        mListView.setAdapter(adapter);
        mListView.setLoadMoreListen(this);
        swipIndex.setOnRefreshListener(this);
        responseCallback = new ResponseCallback();

        // The user id is read once here and reused by every later request, including refresh and
        // load-more.
        userId = UserSession.getInstance().getUserId();
        // The first load asks for page 1 with the shared callback, so the response takes the
        // first-page branch.
        XywyApiRequests.getCommunityReceivedMsg(userId, page + "", "10", responseCallback, "");
        mListView.setOnItemClickListener(new ReceiverItemClickListener(this));
        reload.setOnClickListener(new ReloadClickListener(this));
    }

    /**
     * Field initializers run before the constructor body, so handler already exists when initView
     * sends the first request; it handles messages on the Looper of the thread that builds this
     * view.
     */
    public Handler handler = new ReceiverMsgHandler(this);

    /**
     * The page a request asked for picks the branch that handles the data; a callback made without
     * one reads page when the response arrives. The code 10000 is checked only for the first page.
     */
    public class ResponseCallback implements DataResponseListener {
        /**
         * Page this callback's request asked for, or 0 to use the current page.
         */
        private final int requestPage;

        public ResponseCallback() {
            this(0);
        }

        public ResponseCallback(int requestPage) {
            this.requestPage = requestPage;
        }

        @Override
        public void onResponse(BaseData response) {
            progressSymptom.setVisibility(View.GONE);
            // A fixed page wins over the current one. For example, load-more raises page to 3 and
            // sends ResponseCallback(3); if a refresh then resets page to 1, that later response
            // is still appended as page 3.
            int requested = requestPage > 0 ? requestPage : page;
            // On failure both the refresh spinner and the load-more state are ended, because the
            // request may have come from either one.
            if(!RequestBuilder.checkResponse(activity, response,false)){
                swipIndex.setRefreshing(false);
                mListView.loadComplete();
                showLoadFailedView(true);
                // Only undoes a load-more that is still current. A failed page 3 with page still 3
                // sets page to 2, so the next load-more asks for 3 again; a failure after a
                // refresh reset page to 1 leaves page unchanged.
                if (requested > 1 && page == requested) {
                    page--;
                }
                return;
            }
            showLoadFailedView(false);
            Gson gson = new Gson();
            if (requested == 1) {
                // Only the first page checks the code. Any code other than 10000 shows the failed
                // view and leaves pageData and the list unchanged.
                if (response.getCode() == 10000){
                    // The parsed model replaces pageData, which drops every appended page before
                    // the handler gets message 100.
                    pageData = gson.fromJson(response.getData().toString(), CommunityReceicedMsgModel.class);
                    handler.sendEmptyMessage(100);
                } else {
                    showLoadFailedView(true);
                }
                swipIndex.setRefreshing(false);
            } else {
                // nextPageData only holds this page; the handler appends it to pageData's list on
                // message 200.
                nextPageData = gson.fromJson(response.getData().toString(), CommunityReceicedMsgModel.class);
                handler.sendEmptyMessage(200);
                mListView.loadComplete();
            }
        }
    };

    class ReceiverMsgAdapter extends BaseAdapter{
        private Context context;
        /**
         * Starts as an empty list so the view can count rows before the first page arrives;
         * setItems keeps the passed list itself, not a copy.
         */
        private List<CommunityReceicedMsgModel.DataEntity> items = new ArrayList<>();

        public ReceiverMsgAdapter(Context context) {
            this.context = context;
        }

        public void setItems(List<CommunityReceicedMsgModel.DataEntity> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the entity; the click listener reads the entity from
            // pageData instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ItemViewHolder viewHolder;
            if(convertView == null){
                convertView = View.inflate(context, R.layout.item_stick, null);
                viewHolder = new ItemViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ItemViewHolder) convertView.getTag();
            }

            if(items != null){
                // Type "1" shows the item title in the content line and hides the topic line;
                // types "2" and "3" show the title, prefixed with "话题：", as the topic and the item
                // content below it. Empty titles and contents are shown as empty text.
                CommunityReceicedMsgModel.DataEntity item = items.get(position);
                String type = item.getType();
                if(!TextUtils.isEmpty(type)){
                    if("1".equals(type)){
                        viewHolder.titleView.setText("该话题收到新回复");
                        if(!TextUtils.isEmpty(item.getTitle())){
                            viewHolder.contentView.setText(item.getTitle());
                            viewHolder.contentView.setVisibility(View.VISIBLE);
                            viewHolder.topicView.setVisibility(View.GONE);
                        } else {
                            viewHolder.contentView.setText("");
                            viewHolder.contentView.setVisibility(View.VISIBLE);
                            viewHolder.topicView.setVisibility(View.GONE);
                        }
                    }else{
                        if("2".equals(type)){
                            viewHolder.titleView.setText("你在该回复下收到新评论");
                        }else if("3".equals(type)){
                            viewHolder.titleView.setText("该回复收到新的赞");
                        }
                        viewHolder.contentView.setVisibility(View.VISIBLE);
                        viewHolder.topicView.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(item.getTitle())){
                            viewHolder.topicView.setText("话题：" + item.getTitle());
                        } else {
                            viewHolder.topicView.setText("");
                        }
                        if(!TextUtils.isEmpty(item.getContent())){
                            viewHolder.contentView.setText(item.getContent());
                        } else {
                            viewHolder.contentView.setText("");
                        }
                    }
                }
                // The status must parse as an integer. A status of 0 gives the content the
                // main_txt colour, and any other number gives it default_line; an empty status
                // keeps the colour the recycled row had.
                String status = item.getStatus();
                if(!TextUtils.isEmpty(status)){
                    if(Integer.valueOf(status) == 0){
                        viewHolder.contentView.setTextColor(getResources().getColor(R.color.main_txt));
                    }else{
                        viewHolder.contentView.setTextColor(getResources().getColor(R.color.default_line));

                    }
                }
            }
            return convertView;
        }
    }



    /**
     * activity is stored before initView runs, because initView inflates from it and the callback
     * passes it to checkResponse.
     */
    public CommunityReceiverMsgView(Activity activity, AttributeSet attrs) {
        super(activity, attrs);
        this.activity = activity;
        initView();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request so the response takes the later-page branch.
        if (CookieHelper.isNetworkAvailable(getContext())) {
            page++;
            XywyApiRequests.getCommunityReceivedMsg(userId, page + "", "10", new ResponseCallback(page), "");
        } else {
            // Offline, page is left unchanged and the load-more state is ended, so the same page
            // can be asked for again.
            IconToastUtils.showToast(getContext(), "亲，请检查您的手机是否联网", Toast.LENGTH_LONG);
            mListView.loadComplete();
        }
    }

    /**
     * Picks the message when it is shown: with a network the failure is shown as no content,
     * without one as no connection.
     */
    public void showLoadFailedView(boolean isShow) {
        if(isShow){
            loadFailedView.setVisibility(View.VISIBLE);

            if (CookieHelper.isNetworkAvailable(getContext())) {
                loadFailedImageview.setBackgroundResource(R.drawable.none_content_ic);
                loadFailedText.setText(R.string.none_content_tip);
            } else {
                loadFailedImageview.setBackgroundResource(R.drawable.none_wifi_ic);
                loadFailedText.setText(R.string.none_wifi_tip);
            }
        } else {
            loadFailedView.setVisibility(View.GONE);
        }


    }

    @Override
    public void onRefresh() {
        if (CookieHelper.isNetworkAvailable(getContext())) {
            // Resetting page to 1 and fixing 1 in the callback makes the response replace pageData
            // through message 100, even if a load-more changes page before it arrives.
            page = 1;
            XywyApiRequests.getCommunityReceivedMsg(userId, page + "", "10", new ResponseCallback(page), "");
        } else {
            IconToastUtils.showToast(getContext(), "亲，请检查您的手机是否联网", Toast.LENGTH_LONG);
            swipIndex.setRefreshing(false);
        }
    }
}
