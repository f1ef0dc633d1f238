/*
 * Handles a tap on one question row of HomeQAContainer. It logs an analytics event chosen by the
 * row's tab title and position, then opens the question detail screen with the id that updateTab
 * stored as the row's tag. One instance is created per row, and it uses the owning container's
 * context for both steps.
 */
package com.caldenex.askxywy.domain.home.container;

import android.view.View;

import com.caldenex.askxywy.domain.doctor.activity.DocQuestionDetailIMActivity;
import com.caldenex.askxywy.util.AnalyticsHelper;

class QaItemClickListener implements View.OnClickListener {
    final HomeQAContainer host;
    final String tabTitle;
    final int position;
    /**
     * The row view that the listener is attached to, which is also the v passed to onClick. Its
     * tag holds the item id.
     */
    final View view;


    QaItemClickListener(HomeQAContainer host, String tabTitle, int position, View view) {
        this.host = host;
        this.tabTitle = tabTitle;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if ("妇产科".equals(tabTitle)) {
            // Only positions 0 to 2 have events in each tab. The fourth row (position 3), and any
            // title outside the five tabs, logs nothing but still opens the detail screen.
            if(position==0){
                AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_fck_1");
            }else if(position==1){
                AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_fck_2");
            }else if(position==2){
                AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_fck_3");
            }
        } else if ("皮肤科".equals(tabTitle)) {
            if(position==0){
                AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_pfk_1");
            }else if(position==1){
                AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_pfk_2");
            }else if(position==2){
                AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_pfk_3");
            }
        } else if ("内科".equals(tabTitle)) {
            if(position==0){
                AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_nk_1");
            }else if(position==1){
                AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_nk_2");
            }else if(position==2){
                AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_nk_3");
            }
        } else if ("外科".equals(tabTitle)) {
            if(position==0){
                AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_wk_1");
            }else if(position==1){
                AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_wk_2");
            }else if(position==2){
                AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_wk_3");
            }
        } else if ("儿科".equals(tabTitle)) {
            if(position==0){
                AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_ek_1");
            }else if(position==1){
                AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_ek_2");
            }else if(position==2){
                AnalyticsHelper.trackEvent(host.context,"b_home_rmwd_ek_3");
            }
        }

        // The tag is a String copy of the item id. It is null when the item had no id, and in that
        // case only the event is logged.
        String tag = (String) view.getTag();
        if (tag != null) {
            DocQuestionDetailIMActivity.startActivity(host.context, tag);
        }
    }

}
