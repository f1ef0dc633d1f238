/*
 * Applies a choice made in the feedback popup for one entity. The entity is removed from the
 * presenter's list and the view is refreshed. After that, a delete request is sent with the entity
 * id and the selected string, and nothing handles its result.
 */
package com.caldenex.askxywy.news.list;

import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.widget.popup.FeedbackPopup;

class ReportSubmitListener implements FeedbackPopup.SelectionListener {
    final ReportMenuClickListener owner;

    ReportSubmitListener(ReportMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(String selected) {
        this.owner.owner.presenter.removeItem(this.owner.entity);
        this.owner.owner.presenter.viewListener.notifyDataSetChanged();
        XywyApiRequests.deleteArticle("", this.owner.entity.getId(), selected, null, null);
    }

    @Override
    public void onDismiss() {
    }
}
