/*
 * Makes a group of rating check boxes act as a single choice. Checking one box unchecks the
 * previous box, and the activity's rating becomes the checked box's String tag.
 */
package com.caldenex.askxywy.domain.reward.activity;

import android.widget.CompoundButton;

class RewardEvaluateCheckListener implements CompoundButton.OnCheckedChangeListener {

    final RewardEvaluateActivity activity;

    RewardEvaluateCheckListener(RewardEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking a box clears the selection only if that box is the selected one.
        if (!isChecked) {
            if (buttonView == activity.selectedRatingBox) {
                activity.selectedRatingBox = null;
                activity.rating = null;
            }
            return;
        }
        if (activity.selectedRatingBox != null) {
            activity.selectedRatingBox.setChecked(false);
        }
        // This is assigned after the old box is unchecked, because that call re-enters this
        // listener and nulls both fields while the old box is still selected.
        activity.selectedRatingBox = buttonView;
        activity.rating = (String) activity.selectedRatingBox.getTag();
    }
}
