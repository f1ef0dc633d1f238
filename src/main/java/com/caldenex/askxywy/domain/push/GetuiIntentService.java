/*
 * Receives push events from the igexin SDK, hands the client id to the app object, and turns each
 * transparent message payload into a notification. The payload is parsed as JSON, and its type
 * field picks the path. Type "1" shows a plain notification and broadcasts a red-point action.
 * Type "2" picks a target screen from act_code or from the url field; for its two IM cases it
 * resets the red point and notifies only when the app is in the background. Every other type shows
 * a plain notification, and the other callbacks have empty bodies.
 */
package com.caldenex.askxywy.domain.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.askquestion.activity.MyQuestionListActivity;
import com.caldenex.askxywy.domain.askquestion.activity.QuestionDetailForPayActivityNew;
import com.caldenex.askxywy.domain.news.news.NewsDetailActivity;
import com.caldenex.askxywy.domain.redpoint.RedPointHelper;
import com.caldenex.askxywy.domain.web.WebActivity;
import com.caldenex.askxywy.notification.NotificationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GetuiIntentService extends GTIntentService
{
    @Override
    public void onReceiveServicePid(Context context, int pid)
    {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid)
    {
        Log.e(TAG, "onReceiveClientId -> clientid = " + clientid);

        // Each id the SDK reports goes to the app singleton's setPendingUrl; nothing else in this
        // class records it.
        XywyApp.getInstance().setPendingUrl(clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg)
    {
        if (msg ==  null) {
            return ;
        }

        byte[] payload      = msg.getPayload();
        String taskid       = msg.getTaskId();
        String messageid    = msg.getMessageId();

        // Feedback is sent before the payload check, so every non-null message is acknowledged
        // with its task and message ids, even one with no payload.
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

        if (payload ==  null) {
            return;
        }

        // Decoded with the platform default charset, which is UTF-8 on Android.
        String data = new String(payload);
        Log.e(TAG, "receiver payload : " + data);
        try {
            // getString throws JSONException when a key is missing, so ticker, title, content and
            // type are all required. Any such failure lands in the catch, and no notification is
            // shown.
            JSONObject jobj = new JSONObject(data);
            String ticker   = jobj.getString("ticker");
            String title    = jobj.getString("title");
            String content  = jobj.getString("content");
            String type     = jobj.getString("type");
            // act_code is optional and stays null when absent, which sends type "2" messages to
            // the url branch.
            String act_code = null;
            if(jobj.has("act_code")) {
                act_code = jobj.getString("act_code");
            }

            if ("1".equals(type)) {
                // The notification is posted first, then the red-point action is broadcast to any
                // receiver registered for it.
                NotificationHelper.getInstance().showNotification(context, ticker, title, content);
                Intent intent = new Intent();
                intent.setAction("GeiTui_Red_Point");
                context.sendBroadcast(intent);
            } else if ("2".equals(type)) {
                if(act_code!=null && (act_code.equals("IM_DOC_REPLY")
                        || act_code.equals("IM_WYS_DOC_REPLY"))){
                    // The value is discarded, but getString still throws when bid is missing,
                    // which skips the red-point reset and the notification.
                    jobj.getString("bid");
                    RedPointHelper.releaseRedPoint(context);
                    RedPointHelper.resetRedPoint(context);
                    // While the app is in the foreground no notification is posted; only the red
                    // point is reset.
                    if(!XywyApp.getInstance().isInForeground()){
                        Intent gotoMsgAct = new Intent();
                        // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target and
                        // closes the activities above it, instead of stacking a new copy.
                        gotoMsgAct.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        gotoMsgAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        gotoMsgAct.setClass(context, MyQuestionListActivity.class);
                        NotificationHelper.getInstance().showNotificationWithIntent(context, ticker, title, content,gotoMsgAct);
                    }
                }else if(act_code != null
                        && (act_code.equals("IM_ORDER_UNPAY")
                    ||act_code.equals("IM_WYS_ORDER_UNPAY"))){
                    String bid = jobj.getString("bid");
                    RedPointHelper.releaseRedPoint(context);
                    RedPointHelper.resetRedPoint(context);
                    if(!XywyApp.getInstance().isInForeground()){
                        Intent gotoOrderAct = new Intent();
                        gotoOrderAct.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        gotoOrderAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        gotoOrderAct.setClass(context, QuestionDetailForPayActivityNew.class);
                        // The order id arrives as bid and is passed on as the qid extra.
                        gotoOrderAct.putExtra("qid",bid);
                        NotificationHelper.getInstance().showNotificationWithIntent(context, ticker, title, content,gotoOrderAct);
                    }
                }else {
                    // This fallback requires a url key; an empty url posts nothing.
                    String url = jobj.getString("url");
                    if(!TextUtils.isEmpty(url)){
                        // URLs whose first host label contains "3g" open in the web view
                        boolean isWebUrl = true;
                        // The check covers everything before the first dot, scheme included. A url
                        // "a3g.b/c" gives "a3g" and opens WebActivity, while "ab.c" gives "ab" and
                        // opens NewsDetailActivity. A url with no dot is checked whole.
                        if (url != null && url.length() > 0) {
                            int dot = url.indexOf(".");
                            String subStr = dot >= 0 ? url.substring(0, dot) : url;
                            if (subStr.contains("3g")) {
                                isWebUrl = true;
                            } else {
                                isWebUrl = false;
                            }
                        }
                        Intent goIntent = new Intent();
                        goIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        goIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        if(isWebUrl){
                            goIntent.setClass(context,WebActivity.class);
                            goIntent.putExtra("activity_url",url);
                        }else{
                            goIntent.setClass(context, NewsDetailActivity.class);
                            goIntent.putExtra(NewsDetailActivity.urlKey, url);
                        }
                        NotificationHelper.getInstance().showNotificationWithIntent(context, ticker, title, content,goIntent);
                    }
                }
            } else if ("0".equals(type)) {
                NotificationHelper.getInstance().showNotification(context, ticker, title, content);
            } else {
                NotificationHelper.getInstance().showNotification(context, ticker, title, content);
            }
        } catch (JSONException e) {
            // Parse failures are only printed; the feedback already sent for the message stands.
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online)
    {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage)
    {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg)
    {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg)
    {
    }
}
