/*
 * Applies loaded pages to a CommunityReceiverMsgView on the handler's thread. ResponseCallback
 * sends 100 after parsing the first page into pageData, and 200 after parsing a later page into
 * nextPageData. The handler updates the adapter and the list footer, and lowers the owner's page
 * when a later page has no data list.
 */
package com.caldenex.askxywy.community.view;

import android.os.Handler;
import android.os.Message;

class ReceiverMsgHandler extends Handler {
    private final CommunityReceiverMsgView owner;

    ReceiverMsgHandler(CommunityReceiverMsgView owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case 100:
                //第一页数据
                if(owner.pageData.getData() != null){
                    owner.adapter.setItems(owner.pageData.getData());
                    // Worked case: 0 items show "暂无数据" and 6 items show the end text, and both
                    // block load-more; exactly 10 items end the load so onLoadMore can ask for
                    // page 2.
                    if(owner.pageData.getData().size() == 0){
                        owner.mListView.setLoading(true);
                        owner.mListView.showFooterText("暂无数据");
                    }else if(owner.pageData.getData().size() < 10){
                        owner.mListView.setLoading(true);
                        owner.mListView.showFooterText("已经到底了");
                    }else{
                        owner.mListView.loadComplete();
                    }
                }
                break;
            case 200:
                //非第一页数据
                if(owner.nextPageData.getData() != null){
                    // The new items are added to pageData's own list, which the adapter already
                    // holds, so item clicks and rows stay in the same order.
                    owner.pageData.getData().addAll(owner.nextPageData.getData());
                    owner.adapter.setItems(owner.pageData.getData());
                    if(owner.nextPageData.getData().size() < 10){
                        // A short or empty page is the last one, so further load-more requests
                        // are blocked. For example, page 3 returning 4 items ends the list.
                        owner.mListView.setLoading(true);
                        owner.mListView.showFooterText("已经到底了");
                    }
                }else {
                    // A page without a data list is not counted. For example, page 4 returning
                    // none sets page back to 3, so the next onLoadMore asks for 4 again.
                    owner.page--;
                    owner.mListView.showFooterText("已经到底了");
                }
                break;
        }
    }
}
