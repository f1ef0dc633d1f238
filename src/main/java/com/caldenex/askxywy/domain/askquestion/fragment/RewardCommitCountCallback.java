/*
 * Handles the free-count response for RewardCommitFragment. On success it parses the returned
 * count string as an integer. A positive count clears the first two step labels, sets the third
 * and shows the free-reward prompt view; zero or less hides that prompt. On failure it toasts the
 * server message. After either outcome it asks the fragment to load the reward configuration, so
 * the two requests run one after the other.
 */
package com.caldenex.askxywy.domain.askquestion.fragment;

import android.view.View;

import com.caldenex.askxywy.R;
import com.caldenex.askxywy.model.entity.FreeCount1877Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class RewardCommitCountCallback
        implements ResponseCallback {

    RewardCommitCountCallback(RewardCommitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseData result) {
        if (RequestBuilder.checkResponse(fragment.activity, result, false)) {
            FreeCount1877Entity entity = (FreeCount1877Entity) result.getData();
            String count = entity.getData();
            // A null or empty count leaves the views unchanged. For example, "3" shows the prompt
            // and "0" hides it. A non-numeric string makes parseInt throw NumberFormatException,
            // so loadRewardConfig below is not reached.
            if (count != null && count.length() > 0) {
                int orderCount = Integer.parseInt(count);
                if (orderCount > 0) {
                    fragment.tvStepOne.setText("");
                    fragment.tvStepTwo.setText("");
                    fragment.tvStepThree.setText("吸引高级别医生作答");
                    fragment.rootView
                            .findViewById(R.id.tv_use_reward_free_prompt)
                            .setVisibility(View.VISIBLE);
                } else {
                    fragment.rootView
                            .findViewById(R.id.tv_use_reward_free_prompt)
                            .setVisibility(View.GONE);
                }
            }
        } else {
            String msg = result.getMsg();
            if (msg != null && msg.length() > 0) {
                IconToastUtils
                        .showShortToast(fragment.getActivity()
                                .getApplicationContext(), msg);
            }
        }
        // This runs after both branches, so the configuration is requested even when the count
        // request fails.
        fragment.loadRewardConfig();
    }


    final RewardCommitFragment fragment;
}
