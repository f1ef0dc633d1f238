/*
 * Click handler for one reward amount row in RewardCommitFragment's option list. It stores the
 * amount at its position in the shared RewardModel singleton and gives its own row the selected
 * icon. It gives the previously selected holder the unselected icon. It then records its position
 * and holder as the adapter's selection and refreshes the list.
 */
package com.caldenex.askxywy.domain.askquestion.fragment;

import android.graphics.Color;
import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.domain.reward.model.RewardModel;

/**
 * 选择金额
 */
class RewardMoneyOptionClickListener implements View.OnClickListener {

    RewardMoneyOptionClickListener(RewardCommitFragment.OptionAdapter adapter, int position, RewardCommitFragment.OptionViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        RewardModel.getInstance().setRewardMoney(adapter.options.get(position));
        holder.checkIcon.setImageResource(R.drawable.ask_question_select);
        holder.itemLayout.setBackgroundColor(Color.parseColor(""));
        // Assumes the adapter's selectedHolder is non-null whenever a row is clicked.
        adapter.selectedHolder.checkIcon.setImageResource(R.drawable.ask_question_unselect);
        adapter.selectedHolder.itemLayout.setBackgroundColor(Color.parseColor(""));
        adapter.selectedPosition = position;
        adapter.selectedHolder = holder;
        adapter.notifyDataSetChanged();
    }


    final RewardCommitFragment.OptionAdapter adapter;

    final int position;

    final RewardCommitFragment.OptionViewHolder holder;
}
