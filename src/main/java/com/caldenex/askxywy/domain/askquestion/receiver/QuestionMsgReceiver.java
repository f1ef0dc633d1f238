package com.caldenex.askxywy.domain.askquestion.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldenex.askxywy.domain.websocket.util.SocketMessageUtil;

/**
 * Hands the socket's messages (broadcast by SocketMessageUtil) and the paid thanks of a question
 * to the open question screen.
 */
public class QuestionMsgReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE_MSG = "ACTOIN_RECEIVE_MSG";
    public static final String ACTION_THANKS_PAY_SUCCESS = "ACTION_ASK_THANKS_PAY_SUCCESS";
    public static final String EXTRA_MESSAGE = "INTENT_DATA_KEY_MSG";

    public interface MessageListener {
        /**
         * content is the text, or the picture's address when type is "image"; kind is
         * SocketMessageUtil.parseMessageKind of the message.
         */
        void onMessage(String content, String questionId, int kind, String type);

        void onThanksPaid();
    }

    private MessageListener listener;

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null || intent == null || intent.getAction() == null) {
            return;
        }
        if (ACTION_RECEIVE_MSG.equals(intent.getAction())) {
            String message = intent.getStringExtra(EXTRA_MESSAGE);
            if (message == null) {
                return;
            }
            String type = SocketMessageUtil.parseContentType(message);
            String content = "image".equals(type) ? SocketMessageUtil.parseFile(message) : SocketMessageUtil.parseText(message);
            listener.onMessage(content, SocketMessageUtil.parseQid(message), SocketMessageUtil.parseMessageKind(message), type);
        } else if (ACTION_THANKS_PAY_SUCCESS.equals(intent.getAction())) {
            listener.onThanksPaid();
        }
    }
}
