package com.caldenex.askxywy.domain.askquestion.fragment;

import com.caldenex.askxywy.community.fragment.BaseFragment;
import com.caldenex.askxywy.util.AnalyticsHelper;

public abstract class RewardBaseFragment extends BaseFragment {

    public String statPage = "xywy";

    @Override
    public void onResume() {
        AnalyticsHelper.endPage(statPage);
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            AnalyticsHelper.endPage(statPage);
        } else {
            AnalyticsHelper.startPage(statPage);
        }
    }

    /**
     * setPageName runs before startPage so the subclass's page name is recorded; until the first
     * pause statPage is still "xywy".
     */
    @Override
    public void onPause() {
        super.onPause();
        setPageName();
        AnalyticsHelper.startPage(statPage);
    }

    public abstract void setPageName();
}
