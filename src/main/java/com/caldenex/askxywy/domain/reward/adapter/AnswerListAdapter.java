/*
 * Lists the answers of one question detail. The rows come from data.getAnswer() at construction.
 * Every row holder gets the whole DataBean plus the photo refresh listener, so a holder can read
 * question-level fields such as the give value it sends when adopting an answer.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.reward.model.QuesDetailEntity;
import com.caldenex.askxywy.photo.PhotoRefreshListener;
import com.caldenex.askxywy.views.recyclerView.BaseRecyclerAdapter;
import com.caldenex.askxywy.views.recyclerView.BaseViewHolder;

public class AnswerListAdapter extends BaseRecyclerAdapter<QuesDetailEntity.DataBean.AnswerBean> {

    private QuesDetailEntity.DataBean data;
    private PhotoRefreshListener listener;

    public AnswerListAdapter(Context context, QuesDetailEntity.DataBean data, PhotoRefreshListener listener) {
        // data must be non-null, and the answer list it returns becomes the adapter's item list.
        super(context, data.getAnswer());
        this.data = data;
        this.listener = listener;
    }

    /**
     * Only the DataBean seen by holders changes here. The item list given to the base class stays
     * the one from construction, and holders pick up the new bean on their next bind.
     */
    public void setData(QuesDetailEntity.DataBean bean) {
        this.data = bean;
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(
                parent.getContext()).inflate(
                R.layout.b_question_answer_detail_item, parent, false);
        QuesDetailHolder holder = new QuesDetailHolder(layout, data);
        holder.setRefreshListener(listener);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        ((QuesDetailHolder) holder).setDataBean(data);
        super.onBindItemViewHolder(holder, position);
    }
}
