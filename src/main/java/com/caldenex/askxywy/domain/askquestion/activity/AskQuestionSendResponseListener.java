/*
 * Handles the server reply to a sent text question. On success it clears the input box, appends
 * the sent text to the list as a type 1 item, refreshes the footer and scrolls to the new last
 * row. On failure it shows the error view.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.domain.askquestion.control.AskQuestionBean;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

/**
 * 发送问题回调
 */
class AskQuestionSendResponseListener implements ResponseCallback {
    final AskQuestionActivity activity;
    /**
     * The text that was sent, which becomes the new list item; the reply itself is not read for
     * it.
     */
    final String content;

    AskQuestionSendResponseListener(AskQuestionActivity activity,
                                    String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onResponse(BaseData baseData) {
        if (RequestBuilder.checkResponse(activity, baseData, true)) {
            activity.contentEdit.setText("");
            //追加一条问题到数据集合
            AskQuestionBean item = new AskQuestionBean();
            item.setContent(content);
            item.setType(1);
            activity.contentAdapter.addItem(item);
            activity.footerAdapter.notifyDataSetChanged();
            activity.showSuccessView();
            //定位列表到底部
            activity.recyclerView.smoothScrollToPosition(activity.contentAdapter.getItemCount() - 1);
        } else {
            activity.showErrorView();
        }
    }
}
