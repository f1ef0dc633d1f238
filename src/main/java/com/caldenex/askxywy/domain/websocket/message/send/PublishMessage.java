/*
 * Deprecated outbound socket message that holds a topic, a message id, a payload string and a
 * single key/value header. Its constructor always sets the act type to PUB, so callers supply only
 * the content fields.
 */
package com.caldenex.askxywy.domain.websocket.message.send;

import com.caldenex.askxywy.domain.websocket.message.SocketMessage;
import com.caldenex.askxywy.domain.websocket.type.ActType;

@Deprecated
public class PublishMessage extends SocketMessage {

    private String topic;               //主题
    private String messageId;          //标识
    private String payload;            //消息体
    private PublishHeader header;      //消息头

    public PublishMessage(String topic, String messageId, String payload, PublishHeader header){
        // actType is inherited from SocketMessage, so every instance reports PUB whatever
        // arguments are passed.
        this.actType = ActType.PUB;
        this.topic = topic;
        this.messageId = messageId;
        this.payload = payload;
        this.header = header;
    }

    public static class PublishHeader {
        private String key;
        private String value;

        public PublishHeader(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

}
