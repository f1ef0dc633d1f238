/*
 * Handles the reply to a paid-inquiry request for PayedInquiryDetailActivity. When
 * RequestBuilder.checkResponse accepts the reply, it shows the success view and starts payment
 * with the returned question id and the inquiry price; otherwise it shows the error view.
 */
package com.caldenex.askxywy.domain.askquestion.activity;

import lib.core.base.data.json.JsonUtil;
import com.caldenex.askxywy.domain.askquestion.control.AskPayLauncher;
import com.caldenex.askxywy.request.RequestBuilder;
import com.caldenex.component.datarequest.neworkWrapper.BaseData;
import com.caldenex.component.datarequest.neworkWrapper.ResponseCallback;

class PayedInquiryResponseCallback implements ResponseCallback {

  final PayedInquiryDetailActivity activity;

  PayedInquiryResponseCallback(PayedInquiryDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(BaseData object) {
    if (RequestBuilder.checkResponse(activity, object, true)) {
      // Here the payload is a raw JSON string, and qid is read from its nested "data" object.
      String qid = JsonUtil.getString(JsonUtil.getObject(JsonUtil.parse((String) object.getData()), "data"), "qid");
      activity.showSuccessView();
      AskPayLauncher.launchPay(this.activity, qid, String.valueOf(activity.inquiryData.price));
    } else {
      activity.showErrorView();
    }
  }

}
