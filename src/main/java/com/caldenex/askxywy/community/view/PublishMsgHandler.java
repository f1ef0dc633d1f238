/*
 * Applies loaded pages to a CommunityPublishMsgView on the handler's thread. Message 100 shows
 * firstPage, and message 200 appends nextPage to it; the owner's list footer and pageIndex are
 * updated to match.
 */
package com.caldenex.askxywy.community.view;

import android.os.Handler;
import android.os.Message;

class PublishMsgHandler extends Handler {
    private final CommunityPublishMsgView owner;

    PublishMsgHandler(CommunityPublishMsgView owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            // With no data list nothing is changed, not even the footer.
            case 100:
                //第一页数据
                if(owner.firstPage.getData() != null){
                    owner.adapter.setItems(owner.firstPage.getData());
                    // The size picks the footer. For example, 0 items show "暂无数据", 7 items show
                    // the end text, and both block load-more; exactly 10 items end the load so
                    // another page can be asked for.
                    if(owner.firstPage.getData().size() == 0){
                        owner.mMListView.setLoading(true);
                        owner.mMListView.showFooterText("暂无数据");
                    }else if(owner.firstPage.getData().size() < 10){
                        owner.mMListView.setLoading(true);
                        owner.mMListView.showFooterText("已经到底了");
                    }else{
                        owner.mMListView.loadComplete();
                    }
                }
                break;
            case 200:
                //非第一页数据
                if(owner.nextPage.getData() != null){
                    // Appends into firstPage's own list, which the adapter already holds; setItems
                    // is called again so the adapter notifies its observers.
                    owner.firstPage.getData().addAll(owner.nextPage.getData());
                    owner.adapter.setItems(owner.firstPage.getData());
                    if(owner.nextPage.getData().size() < 10){
                        // A short or empty page is the last one, so further load-more requests
                        // are blocked. For example, page 3 returning 4 items ends the list.
                        owner.mMListView.setLoading(true);
                        owner.mMListView.showFooterText("已经到底了");
                    }
                }else{
                    // A page without a data list is not counted, so pageIndex goes back by one and
                    // the end text is shown.
                    owner.pageIndex--;
                    owner.mMListView.showFooterText("已经到底了");
                }
                break;
        }
    }
}
