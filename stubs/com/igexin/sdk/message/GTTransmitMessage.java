// Plain stand-in for the Getui push SDK, which can't be had here: no push server, no messages.
package com.igexin.sdk.message;

/**
 * Plain stand-in for the Getui push SDK, which can't be had here: a transparent (pass-through)
 * message, its task and message ids and its payload.
 */
public class GTTransmitMessage {
    private final String taskId;
    private final String messageId;
    private final byte[] payload;

    public GTTransmitMessage(String taskId, String messageId, byte[] payload) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.payload = payload;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
