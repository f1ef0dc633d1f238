/*
 * Starts a medicine search when the keyboard sends or enter is pressed. The page number resets to
 * 1, and an empty keyword only shows a toast. Otherwise a search request is sent with the
 * activity's page size, keyword and callback, and a loading view is shown.
 */
package com.caldenex.askxywy.activities;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.caldenex.oauth.service.constant.DatabaseRequestType;
import com.caldenex.askxywy.request.XywyApiRequests;
import com.caldenex.askxywy.util.ToastUtils;

class SearchMedicineEditorActionListener implements TextView.OnEditorActionListener {
    final SearchMedicineActivity activity;

    SearchMedicineEditorActionListener(SearchMedicineActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Anything but the send action or the enter key returns false, leaving default handling.
        if (actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        // The reset happens even when the keyword is empty, so the next search starts from the
        // first page.
        activity.pageNo = 1;
        // SearchMedicineTextWatcher keeps keyword trimmed, so input of only spaces counts as empty
        // here.
        if (TextUtils.isEmpty(activity.keyword)) {
            ToastUtils.showLongText(activity, "请输入药品名称");
        } else {
            XywyApiRequests.searchMedicineInfo(activity.pageNo, activity.pageSize, activity.keyword, activity.searchCallback, DatabaseRequestType.search_medicine);
            activity.showLoadingView();
        }
        // True is returned in both branches, so the action is consumed whether or not a search was
        // sent.
        return true;
    }
}
