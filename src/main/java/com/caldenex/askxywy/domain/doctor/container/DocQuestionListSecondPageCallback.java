/*
 * Paged-loading callback for the second tab of a doctor's question list. It fills pendingItems and
 * pendingAdapter from DocReplyListEntity results, which are built as type 2 items. onData replaces
 * the list on a first or refreshed load and onPageData appends a later page. Both return 1 when
 * items were added, 3 when the entity gave none, and 2 when nothing was stored under the entity's
 * class-name key.
 */
package com.caldenex.askxywy.domain.doctor.container;

import com.caldenex.askxywy.request.PagedCallback;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.model.entity.DocReplyListEntity;
import com.caldenex.askxywy.model.entity.DocAnswerListEntity;

import java.util.HashMap;
import java.util.List;

class DocQuestionListSecondPageCallback implements PagedCallback {
    final DocQuestionListActivityContainer container;

    DocQuestionListSecondPageCallback(DocQuestionListActivityContainer container) {
        this.container = container;
    }

    @Override
    public void onLoadMoreStart() {

    }

    @Override
    public void onStart() {
        container.notifyConsultClicked();

    }

    @Override
    public int onPageData(HashMap<String, Object> data) {
        //获取数据、添加到适配器、通知适配器刷新
        DocReplyListEntity entity = (DocReplyListEntity) data.get(DocReplyListEntity.class
                .getName());
        // Later pages are read under the DocReplyListEntity key, like the first load.
        // Data stored under the other name gives result 2.
        if (entity != null) {
            List<DocQuestionListActivityContainer.QuestionItem> items = DocQuestionListActivityContainer.buildItemsFor(container, entity, 2);
            if (items != null && items.size() > 0) {
                container.pendingItems.appendItems(items);
                container.pendingAdapter.notifyDataSetChanged();
                return 1;
            } else {
                return 3;
            }
        } else {
            return 2;
        }
    }

    @Override
    public int onData(HashMap<String, Object> data) {
        // Runs before parsing, so the container is notified on empty and missing results too.
        container.notifyPageSelected();
        //获取数据、添加到适配器、通知适配器刷新
        DocReplyListEntity entity = (DocReplyListEntity) data.get(DocReplyListEntity.class.getName());
        if (entity != null) {
            List<DocQuestionListActivityContainer.QuestionItem> items = DocQuestionListActivityContainer.buildItemsFor(container, entity, 2);
            if (items != null && items.size() > 0) {
                // Replacing rather than appending resets this tab to exactly this result.
                container.pendingItems.replaceItems(items);
                container.pendingAdapter.notifyDataSetChanged();
                return 1;
            } else {
                return 3;
            }
        } else {
            return 2;
        }
    }

    @Override
    public void onDataInvalid() {
        container.pendingAdapter.setNoMoreData(true);

    }

    @Override
    public void onError(int code, String msg) {
        container.notifyPageSelected();
        // Unlike the first tab's callback, code -2 is not filtered here, so such an error with a
        // message other than "无数据" shows a toast.
        if (msg != null && msg.length() > 0 && !msg.equals("无数据")) {
            IconToastUtils.showShortToast(container.context, msg);
        }
        // Every error, whether or not it showed a toast, sets the no-more-data flag.
        container.pendingAdapter.setNoMoreData(true);
    }
}
