/*
 * Shows up to five of a doctor's recent questions in an inflated panel, with a more text and an
 * arrow that open the doctor's full question list. The panel is built in the constructor; setItems
 * then adds one row per item, showing title and content, tagging the row with its qid and giving
 * it a click listener built from the panel. The doctor for the list screen comes from the
 * DoctorSource at click time, not when the panel is built.
 */
package com.caldenex.askxywy.domain.doctor.container;

import com.caldenex.askxywy.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldenex.askxywy.doctor.presenter.DocQuestionListPresenter;
import com.caldenex.askxywy.model.entity.DoctorBean;

import java.util.List;

public class RecentQuestionsPanel implements View.OnClickListener {
    Context context;
    private LinearLayout itemsLayout;
    /**
     * May be null, in which case clicks on more do nothing.
     */
    private DoctorSource listener;
    private TextView moreText;
    private View rootView;
    private final int maxItems = 5;

    public interface DoctorSource {
        DoctorBean getDoctor();
    }

    public static class RecentQuestionItem {
        private String content;
        private String qid;
        private String title;

        public void setContent(String content) {
            this.content = content;
        }

        public void setQid(String qid) {
            this.qid = qid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return this.content;
        }

        public String getQid() {
            return this.qid;
        }

        public String getTitle() {
            return this.title;
        }
    }

    public RecentQuestionsPanel(Context context, DoctorSource listener) {
        this.context = context;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        // Inflated without a parent; the caller places getRootView into its own layout.
        this.rootView = LayoutInflater.from(this.context).inflate(R.layout.panel_recent_questions, null, false);
        this.itemsLayout = (LinearLayout) this.rootView.findViewById(R.id.questions_items_layout);
        this.moreText = (TextView) this.rootView.findViewById(R.id.questions_more_text);
        this.moreText.setOnClickListener(this);
        this.rootView.findViewById(R.id.more_questions_arrow).setOnClickListener(this);
    }

    public void onClick(View v) {
        // The more text and the arrow open the same screen.
        if ((v.getId() == R.id.questions_more_text || v.getId() == R.id.more_questions_arrow) && this.listener != null) {
            DocQuestionListPresenter.start(this.context, this.listener.getDoctor());
        }
    }

    public View getRootView() {
        return this.rootView;
    }

    /**
     * Rows are appended to itemsLayout, and rows from earlier calls are not removed. Null or empty
     * input hides the whole panel.
     */
    public void setItems(List<RecentQuestionItem> items) {
        if (items == null || items.size() <= 0) {
            this.rootView.setVisibility(View.GONE);
            return;
        }
        int count = 0;
        for (RecentQuestionItem item : items) {
            // Caps the panel at five rows: with eight items the loop returns after the fifth row
            // is built.
            if (count >= 5) {
                return;
            }
            count++;
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_recent_question, null, false);
            itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            // The row is added before its texts are set; a null title or content shows as empty
            // text.
            this.itemsLayout.addView(itemView);
            if (item.getTitle() != null) {
                ((TextView) itemView.findViewById(R.id.question_title_text)).setText(item.getTitle());
            } else {
                ((TextView) itemView.findViewById(R.id.question_title_text)).setText("");
            }
            if (item.getContent() != null) {
                ((TextView) itemView.findViewById(R.id.question_content_text)).setText(item.getContent());
            } else {
                ((TextView) itemView.findViewById(R.id.question_content_text)).setText("");
            }
            if (item.getQid() != null) {
                // A row with a null qid gets no tag; otherwise the tag is a new String copy of the
                // qid.
                itemView.setTag(new String(item.getQid()));
            }
            // Each row gets its own listener, built from the panel alone.
            itemView.setOnClickListener(new RecentItemClickListener(this));
        }
    }
}
