/*
 * Applies loaded data to the topic detail screen by message code: 300 refills the header, 100
 * replaces the reply list after a refresh and 200 appends the next page. A page is treated as full
 * at 10 items, so a shorter page marks the end and blocks further load-more. Each branch does
 * nothing if its model holds no data.
 */
package com.caldenex.askxywy.community.activity;

import android.os.Handler;
import android.os.Message;

class TopicDetailHandler extends Handler {
    final TopicDetailActivty activity;

    TopicDetailHandler(TopicDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 300:
                //刷新头布局界面
                if (null != activity.topicHead.getData()) {
                    activity.fillHeader();
                }

                break;
            case 100:
                //下拉刷新，判断是否请求到数据
                if (null != activity.replyList.getData()) {
                    activity.adapter.setItems(activity.replyList.getData());
                    activity.adapter.notifyDataSetChanged();
                    // An empty first page blocks load-more without changing the footer text.
                    if (activity.replyList.getData().size() == 0) {
                        activity.listTopicdetail.setLoading(true);
                    } else {
                        //根据得到的数据条数判断是否显示加载更多
                        if (activity.replyList.getData().size() < 10) {
                            activity.listTopicdetail.setLoading(true);
                            activity.listTopicdetail.setFooterText("已经到底了");
                        } else {
                            // A full first page lets load-more through again after an earlier end.
                            activity.listTopicdetail.setLoading(false);
                            activity.listTopicdetail.showLoadMore();
                        }
                    }

                    // Runs after every refresh that returned data, including an empty list.
                    activity.scrollToSortPosition();
                }
                break;
            case 200:
                //上拉刷新
                if (null != activity.moreReplyList.getData()) {
                    //更新界面
                    activity.replyList.getData().addAll(activity.moreReplyList.getData());
                    // The new page was appended to replyList's own list, so the adapter gets the
                    // merged list; e.g. 10 plus 4 items gives 14, and the short page of 4 then
                    // ends paging.
                    activity.adapter.setItems(activity.replyList.getData());
                    activity.adapter.notifyDataSetChanged();
                    if (activity.moreReplyList.getData().size() < 10) {
                        // A short page (under 10) is the last one, so further load-more requests
                        // are blocked and the footer shows the end text.
                        activity.listTopicdetail.setLoading(true);
                        activity.listTopicdetail.setFooterText("已经到底了");
                    }
                } else {
                    // With no data for the next page, pageNo goes back by one and the end text is
                    // shown, but loading is not blocked here.
                    activity.pageNo--;
                    activity.listTopicdetail.setFooterText("已经到底了");
                }

                break;
        }
    }
}
