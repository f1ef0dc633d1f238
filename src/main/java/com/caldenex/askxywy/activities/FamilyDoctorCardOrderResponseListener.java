/*
 * Handles the reply to an order request made from the family doctor card screen. It dismisses the
 * loading dialog, then checks the reply with RequestBuilder.checkResponse. On success it reads the
 * order status and either warns that an order already exists or sends the user on and closes the
 * screen. On failure it shows the server message when there is one.
 */
package com.caldenex.askxywy.activities;

import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.model.entity.QuesOrders1715Entity;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.askxywy.util.IconToastUtils;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class FamilyDoctorCardOrderResponseListener implements ResponseCallback {
        final FamilyDoctorCardActivity activity;
        /**
         * "0" sends the user to the question list; any other value, including null, goes to
         * payment with the order id.
         */
        final String entryType;

        FamilyDoctorCardOrderResponseListener(FamilyDoctorCardActivity familyDoctorCardActivity, String entryType) {
            activity = familyDoctorCardActivity;
            this.entryType = entryType;
        }

        @Override
        public void onResponse(BaseData baseData) {
            // The dialog may never have been created, hence the null check.
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            if (RequestBuilder.checkResponse(activity, baseData, true)) {
                QuesOrders1715Entity entity = (QuesOrders1715Entity) baseData.getData();
                // A reply without a data object ends here, with no toast and no navigation.
                if (entity.getData() != null) {
                    String status = entity.getData().getStatus();
                    // parseInt throws NumberFormatException for a null or non-numeric status, so
                    // the status must be a decimal string.
                    int statusInt = Integer.parseInt(status);
                    // Statuses 2 and 3 keep the user here with a toast; for example "1" or "4"
                    // takes the else branch and navigates.
                    if (statusInt == 2 || statusInt == 3) {
                        IconToastUtils.showShortToast(activity, "已存在该医生订单，请去我的问题列表查看");
                    } else {
                        if (entryType!=null && entryType.equals("0")) {
                            MyQuestionListActivity.launch(activity);
                        } else {
                            AskPayLauncher.launchPay(activity, entity.getData().getOrder_id(), entryType);
                        }

                        // The screen is finished after either launch, so it closes only when the
                        // user has been sent on.
                        activity.finish();
                    }
                }

            } else {
                String msg = baseData.getMsg();
                if (msg != null && msg.length() > 0) {
                    IconToastUtils.showShortToast(activity, msg);
                }
            }
        }
    }
