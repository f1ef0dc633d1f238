/*
 * Handles the title bar of the screen for choosing who takes the medicine. Back finishes the
 * screen. The right action reads the typed name and checks it. When the name is valid, it is sent
 * through the activity's saveCallback and returned to the caller with result code 1000 under the
 * key eatmMedicineName.
 */
package com.caldenex.askxywy.activities;

import android.content.Intent;
import android.text.TextUtils;

import com.caldenex.askxywy.request.ApiRequests;
import com.caldenex.askxywy.util.TextUtil;
import com.caldenex.askxywy.util.ToastUtils;
import com.caldenex.oauth.widget.title.TitleBarActionListener;

class AddEatMedicineTitleListener implements TitleBarActionListener{

    private final AddEatMedicineActivity activity;

    AddEatMedicineTitleListener(AddEatMedicineActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onBackClick() {
        activity.finish();
        return true;
    }

    @Override
    public boolean onTitleClick() {
        // Title and second right actions return false; back and right always return true.
        return false;
    }

    @Override
    public boolean onRightSecondClick() {
        return false;
    }

    @Override
    public boolean onRightClick() {
        // The field read depends on the persons list: a non-empty list reads
        // addEatMedicineEditNodata, an empty one reads addEatMedicineEdit; either value is
        // trimmed.
        if (!activity.persons.isEmpty()) {
            activity.currentPerson = activity.addEatMedicineEditNodata.getText()
                    .toString().trim();
        } else {
            activity.currentPerson = activity.addEatMedicineEdit.getText()
                    .toString().trim();
        }

        if (!TextUtils.isEmpty(activity.currentPerson)) {
            // A name failing TextUtil.isChineseOrEnglish only shows a toast and keeps the screen
            // open.
            boolean inputChinese = TextUtil.isChineseOrEnglish(activity.currentPerson);
            if (!inputChinese) {
                ToastUtils.showLongText(activity, "请输入中英文");
            } else {
                // The screen finishes right after the request is sent, without waiting for
                // saveCallback.
                ApiRequests.addAddress(activity.currentPerson, activity.saveCallback,
                        false);
                Intent intent = new Intent();
                intent.putExtra("eatmMedicineName", activity.currentPerson);
                activity.setResult(1000, intent);
                activity.finish();
            }
        } else {
            ToastUtils.showLongText(activity, "请输入服药人姓名~");
        }
        return true;
    }
}
