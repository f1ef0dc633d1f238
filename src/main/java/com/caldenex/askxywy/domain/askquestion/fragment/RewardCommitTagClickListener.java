/*
 * Tag click handler for RewardCommitFragment. If an option is already selected, it returns that
 * money view to the unselected colour and state. It then passes the clicked view, cast to
 * TextView, to selectOption.
 */
package com.caldenex.askxywy.domain.askquestion.fragment;

import android.view.View;
import android.widget.TextView;

import com.caldenex.askxywy.R;

class RewardCommitTagClickListener implements View.OnClickListener {

    RewardCommitTagClickListener(RewardCommitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.selectedMoneyView != null) {
            fragment.selectedMoneyView.setTextColor(fragment.getResources().getColor(R.color
                    .txt_category_unselect));
            fragment.selectedMoneyView.setSelected(false);
        }
        fragment.selectOption((TextView) v);
    }


    final RewardCommitFragment fragment;
}
