package com.caldenex.askxywy.domain.doctor.container;

/**
 * Calls loadMore on pendingRequest. Does nothing while that request is null.
 */
class DocQuestionListLoadMoreListener implements b.i.a.a.c.d.a_2
{
    final DocQuestionListActivityContainer container;

    DocQuestionListLoadMoreListener(DocQuestionListActivityContainer container)
    {
        this.container = container;
    }

    @Override
    public void e()
    {
        if (container.pendingRequest != null)
        {
            container.pendingRequest.loadMore();
        }
    }
}
