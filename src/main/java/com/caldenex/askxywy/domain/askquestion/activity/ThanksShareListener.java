/*
 * Records an analytics event for each share target chosen in a ShareDialog on the
 * ThanksSuccessActivity, passing the activity to AnalyticsHelper as context.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import com.caldenex.askxywy.domain.share.ShareDialog;
import com.caldenex.askxywy.util.AnalyticsHelper;

class ThanksShareListener implements ShareDialog.ShareActionListener{
    
    final ThanksSuccessActivity activity;
    
    ThanksShareListener(ThanksSuccessActivity activity){
        this.activity=activity;
    }
    
    @Override
    public void onWeiboShared() {
       
        AnalyticsHelper.trackEvent(activity, "b_rewardask_mind_share_weibo");
    }

    @Override
    public void onWeChatShared() {
        AnalyticsHelper.trackEvent(activity, "b_rewardask_mind_share_friendsCircle");
    }

    /**
     * The first option is logged under the WeChat event name, while onWeChatShared logs the
     * friends-circle one.
     */
    @Override
    public void onFirstOption() {
        AnalyticsHelper.trackEvent(activity, "b_rewardask_mind_share_WeChat");
    }

    @Override
    public void onQqShared() {
        AnalyticsHelper.trackEvent(activity, "b_rewardask_mind_share_QQ");
    }
}
