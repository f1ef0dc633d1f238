/*
 * Builds the footer row under a question's answer list. When showAskButton is set, the footer
 * shows a button that opens the follow-up question screen for questionId through
 * AskMoreClickListener. Otherwise the button is hidden and the footer text is replaced.
 */
package com.caldenex.askxywy.domain.reward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.views.recyclerView.BaseRecyclerAdapter;

public class AnswerFooterViewFactory implements BaseRecyclerAdapter.ItemRenderer {

    /**
     * These fields are package-visible so AskMoreClickListener can read them when the ask button
     * is tapped.
     */
    int     questionId;
    Context context;
    /**
     * 是否提供追问按钮
     */
    private boolean showAskButton;

    public AnswerFooterViewFactory(Context context, int id, boolean isDoc) {
        this.questionId = id;
        this.context = context;
        // The isDoc argument becomes showAskButton.
        this.showAskButton = isDoc;
    }

    @Override
    public View createView(ViewGroup parent) {
        View view = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.b_ask_question_v240_footer_answer_item, parent, false);
        TextView askButton = (TextView) view.findViewById(R.id.btn_ask);
        TextView tv_no_doc = (TextView) view.findViewById(R.id.tv_no_doc);
        if (showAskButton) {
            askButton.setVisibility(View.VISIBLE);
            askButton.setOnClickListener(new AskMoreClickListener(this));
        } else {
            askButton.setVisibility(View.GONE);
            tv_no_doc.setText("还没有医生回答~");
        }
        return view;
    }

    /**
     * The footer keeps nothing per view, so recycling needs no cleanup.
     */
    @Override
    public void onViewRecycled(View view) {

    }
}
