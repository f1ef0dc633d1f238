/*
 * Base for fragments that report page start and end to AnalyticsHelper under statPage. A page
 * starts on resume or when the fragment is shown, and ends on pause or when it is hidden.
 * Subclasses name the page by assigning statPage in setPageName.
 */
package com.caldenex.askxywy.domain.askquestion.fragment;

import com.caldenex.askxywy.community.fragment.BaseFragment;
import com.caldenex.askxywy.util.AnalyticsHelper;

public abstract class RewardBaseFragment extends BaseFragment {

    public String statPage = "xywy";

    /**
     * setPageName runs before startPage so the subclass's page name is recorded.
     */
    @Override
    public void onResume() {
        setPageName();
        AnalyticsHelper.startPage(statPage);
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Show and hide of a fragment do not pass through onResume and onPause, so timing here
        // follows visibility.
        if (hidden) {
            AnalyticsHelper.endPage(statPage);
        } else {
            AnalyticsHelper.startPage(statPage);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.endPage(statPage);
    }

    public abstract void setPageName();
}
