package com.caldenex.askxywy.domain.doctor.container;

/**
 * Calls loadMore on answeredRequest. Does nothing while that request is null.
 */
class DocQuestionListRefreshListener implements b.i.a.a.c.d.a_2
{
    final DocQuestionListActivityContainer container;

    DocQuestionListRefreshListener(DocQuestionListActivityContainer container)
    {
        this.container = container;
    }

    @Override
    public void e()
    {
        if (container.answeredRequest != null)
        {
            container.answeredRequest.loadMore();
        }
    }
}
