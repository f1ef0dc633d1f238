/*
 * Static helpers that read fields out of raw socket message text parsed as JSON, and that announce
 * socket events to the app through broadcasts. The id and act fields are read from the top level,
 * qid and the message kind from "body", and text, type and file from "body.content". Each parser
 * catches its own failures and returns a fallback: null, ActType.ERROR or 0. The two broadcast
 * methods send intents through the application context, and only broadcastMessage also touches the
 * red point state.
 */
package com.caldenex.askxywy.domain.websocket.util;

import android.content.Intent;

import com.caldenex.askxywy.app.XywyApp;
import com.caldenex.askxywy.domain.redpoint.RedPointHelper;
import com.caldenex.askxywy.domain.websocket.type.ActType;

import org.json.JSONObject;

public class SocketMessageUtil {

    /**
     * A null message does nothing. Otherwise the raw text is broadcast unchanged, and then
     * RedPointHelper release and reset run in that order.
     */
    public static void broadcastMessage(String message){
        if (message != null) {
            Intent intent = new Intent();
            // Receivers must register for this exact action string and read the extra under the
            // exact key below, both spelled as written.
            intent.setAction("ACTOIN_RECEIVE_MSG");
            intent.putExtra("INTENT_DATA_KEY_MSG", message);
            XywyApp.getAppContext().sendBroadcast(intent);
            RedPointHelper.releaseRedPoint(XywyApp.getAppContext());
            RedPointHelper.resetRedPoint(XywyApp.getAppContext());
        }
    }

    /**
     * Expects {"body":{"content":{"text":...}}}. A missing level, a missing key or text that is
     * not JSON is caught and gives null.
     */
    public static String parseText(String message) {

        String msgContent = null;
        if (message != null) {
            try {
                JSONObject json = new JSONObject(message);
                JSONObject jsonObject = json.getJSONObject("body");
                JSONObject content = jsonObject.getJSONObject("content");
                msgContent = content.getString("text");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msgContent;
    }

    /**
     * Uses the same path as parseText but reads "type" under body.content, which differs from the
     * body-level type read by parseMessageKind.
     */
    public static String parseContentType(String message) {
        String msgType = null;
        if (message != null) {
            try {
                JSONObject json = new JSONObject(message);
                JSONObject jsonObject = json.getJSONObject("body");
                JSONObject content = jsonObject.getJSONObject("content");
                msgType = content.getString("type");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msgType;
    }

    /**
     * Reads the top-level "id". Any parse failure is caught and gives null.
     */
    public static String parseId(String message){
        String msgId = null;
        try {
            JSONObject json = new JSONObject(message);
            msgId = json.getString("id");
        }catch (Exception e){
            e.printStackTrace();
        }
        return msgId;
    }

    /**
     * Follows the body.content path and reads "file", returning null on any failure.
     */
    public static String parseFile(String message){
        String file = null;
        if (message != null) {
            try {
                JSONObject json = new JSONObject(message);
                JSONObject jsonObject = json.getJSONObject("body");
                JSONObject content = jsonObject.getJSONObject("content");
                file = content.getString("file");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Reads "qid" directly under body, one level above the content fields.
     */
    public static String parseQid(String message){
        String id = null;
        try {
            JSONObject json = new JSONObject(message);
            JSONObject jsonObject = json.getJSONObject("body");
            id = jsonObject.getString("qid");
        }catch (Exception e){
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Input that fails to parse, or has no "act", is caught and returns ERROR.
     */
    public static ActType parseActType(String message) {
        String act = null;
        try {
            JSONObject json = new JSONObject(message);
            act = json.getString("act");
        } catch (Exception e) {
            return ActType.ERROR;
        }

        if (act == null) {
            return ActType.ERROR;
        } else if (act.equals("PUB")) {
            return ActType.PUB;
        } else if (act.equals("PING")) {
            return ActType.PING;
        } else if (act.equals("CONNECT_ACK")) {
            return ActType.CONNECT_ACK;
        } else if (act.equals("CONNECT")) {
            return ActType.CONNECT;
        } else if (act.equals("CONNECT_FAIL")) {
            return ActType.CONNECT_FAIL;
        } else if (act.equals("PUB_ACK")) {
            return ActType.PUB_ACK;
        } else if (act.equals("READ")) {
            return ActType.READ;
        } else if (act.equals("PONG")) {
            return ActType.PONG;
        } else {
            return ActType.ERROR;
        }
    }

    // 0 when the body type is missing or not one of the known ones
    public static int parseMessageKind(String message) {
        // Reads body.type. For example, "101009" gives 2, "101002" gives 1 and "image" gives 3.
        int kind = 0;
        if (message != null) {
            try {
                JSONObject json = new JSONObject(message);
                JSONObject jsonObject = json.getJSONObject("body");
                String type = jsonObject.getString("type");
                if (type != null && type.equals("101009")) {
                    kind = 2;
                } else if (type != null && type.equals("101002")) {
                    kind = 1;
                } else if (type != null && type.equals("image")) {
                    kind = 3;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return kind;
    }

    /**
     * Sends the action with no extras, and unlike broadcastMessage it leaves the red point
     * untouched.
     */
    public static void broadcastDisconnect(){
        Intent intent = new Intent();
        intent.setAction("ACTOIN_CONNECT_DISCONNECT");
        XywyApp.getAppContext().sendBroadcast(intent);
    }
}
