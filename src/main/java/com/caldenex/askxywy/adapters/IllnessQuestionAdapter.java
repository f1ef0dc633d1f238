/*
 * Shows illness questions in a list, each row with a title, content and a detail view whose click
 * opens that question. The list is empty until setQuestions installs one. Rows reuse inflated
 * views through a holder kept in the tag, and each bind attaches a new QuestionClickListener that
 * looks the question up by position when clicked.
 */
package com.caldenex.askxywy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.IllnessResultDetail;

import java.util.ArrayList;

public class IllnessQuestionAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is zero before setQuestions. It is package-visible so that
     * QuestionClickListener can read it.
     */
    ArrayList<IllnessResultDetail.Question> questions = new ArrayList<>();

    Context context;

    public IllnessQuestionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_question, parent, false);
            holder = new QuestionViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.contentView = (TextView) convertView.findViewById(R.id.content);
            holder.detailView = convertView.findViewById(R.id.detail_view);
            convertView.setTag(holder);
        } else {
            holder = (QuestionViewHolder) convertView.getTag();
        }
        holder.titleView.setText(questions.get(position).getTitle());
        holder.contentView.setText(questions.get(position).getContent());
        // The listener stores only the position, so it reads the question from whatever list the
        // adapter holds at click time.
        holder.detailView.setOnClickListener(new QuestionClickListener(this, position));
        return convertView;
    }


    /**
     * Keeps the given list itself, not a copy, and then redraws.
     */
    public void setQuestions(ArrayList<IllnessResultDetail.Question> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    private class QuestionViewHolder {
        private TextView titleView;
        private TextView contentView;
        private View detailView;
    }
}
