/*
 * Paged-loading callback for the first tab of a doctor's question list. It fills answeredItems and
 * answeredAdapter on the container from DocAnswerListEntity results, which are built as type 1
 * items. A first or refreshed load (onData) replaces the list and a later page (onPageData)
 * appends to it. Invalid or failed loads mark the adapter as having no more data.
 */
package com.caldenex.askxywy.domain.doctor.container;

import com.caldenex.askxywy.request.PagedCallback;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.askxywy.model.entity.DocAnswerListEntity;

import java.util.HashMap;
import java.util.List;

class DocQuestionListFirstPageCallback implements PagedCallback {
    final DocQuestionListActivityContainer container;

    DocQuestionListFirstPageCallback(DocQuestionListActivityContainer container) {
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
        DocAnswerListEntity entity = (DocAnswerListEntity) data.get(DocAnswerListEntity.class
                .getName());
        // Returns 1 when items were added, 3 when the entity held no items, and 2 when nothing is
        // stored under the DocAnswerListEntity class-name key.
        if (entity != null) {
            List<DocQuestionListActivityContainer.QuestionItem> items = DocQuestionListActivityContainer.buildItemsFor(container, entity, 1);
            if (items != null && items.size() > 0) {
                container.answeredItems.appendItems(items);
                container.answeredAdapter.notifyDataSetChanged();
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
        // The container is notified before parsing, so this runs even when the result is empty or
        // missing.
        container.notifyPageSelected();
        //获取数据、添加到适配器、通知适配器刷新
        DocAnswerListEntity entity = (DocAnswerListEntity) data.get(DocAnswerListEntity.class
                .getName());
        // Returns the same codes as onPageData, but a successful load replaces the current items
        // instead of appending to them.
        if (entity != null) {
            List<DocQuestionListActivityContainer.QuestionItem> items = DocQuestionListActivityContainer.buildItemsFor(container, entity, 1);
            if (items != null && items.size() > 0) {
                container.answeredItems.replaceItems(items);
                container.answeredAdapter.notifyDataSetChanged();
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
        container.answeredAdapter.setNoMoreData(true);

    }

    @Override
    public void onError(int code, String msg) {
        container.notifyPageSelected();
        // No toast is shown for the "无数据" message or for code -2; for example, code -2 with any
        // text shows nothing. Either way the adapter is still marked as having no more data.
        if (msg != null && msg.length() > 0 && !msg.equals("无数据") && code != -2) {
            IconToastUtils.showShortToast(container.context, msg);
        }
        container.answeredAdapter.setNoMoreData(true);
    }
}
