package com.caldenex.askxywy.domain.base;

import android.support.v4.app.Fragment;

import com.caldenex.askxywy.util.AnalyticsHelper;

/**
 * A plain fragment that reports its page name to statistics while it is shown.
 */
public abstract class BaseFragmentBasic extends Fragment {

    public abstract String getPageName();

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.startPage(getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.endPage(getPageName());
    }
}
