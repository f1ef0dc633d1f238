/*
 * Forwards the answered list's load-more event to the container, which asks its answered request
 * for the next page through requestNextPage.
 */
package com.caldenex.askxywy.domain.doctor.container;

import lib.recycler.adapter.base.wrapper.loadmore.OnLoadMoreListener;
/**
 * Calls loadMore on answeredRequest. Does nothing while that request is null.
 */
class DocQuestionListAnsweredLoadMoreListener implements OnLoadMoreListener
{
    final DocQuestionListActivityContainer container;

    DocQuestionListAnsweredLoadMoreListener(DocQuestionListActivityContainer container)
    {
        this.container = container;
    }

    @Override
    public void onLoadMore()
    {
        // The container's field is read at each event, so a request set after this listener was
        // made is still used; while it is null the event is dropped.
        if (container.answeredRequest != null)
        {
            container.answeredRequest.requestNextPage();
        }
    }
}
