/*
 * Forwards the pending list's load-more event to the container, which asks its pending request for
 * the next page through requestNextPage.
 */
package com.caldenex.askxywy.domain.doctor.container;

import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;
/**
 * Calls loadMore on pendingRequest. Does nothing while that request is null.
 */
class DocQuestionListPendingLoadMoreListener implements OnLoadMoreListener
{
    final DocQuestionListActivityContainer container;

    DocQuestionListPendingLoadMoreListener(DocQuestionListActivityContainer container)
    {
        this.container = container;
    }

    @Override
    public void onLoadMore()
    {
        // The container's field is read at each event, so a request set after this listener was
        // made is still used; while it is null the event is dropped.
        if (container.pendingRequest != null)
        {
            container.pendingRequest.requestNextPage();
        }
    }
}
