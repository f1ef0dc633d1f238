/*
 * Holds one list entry of replies, title, id and content, all strings, with getters only.
 */
package com.caldenex.askxywy.model.entity;

public class QAItem {
    /**
     * replies is text, so parse it before numeric use.
     */
    private String replies;
    private String title;
    private String id;
    private String content;

    public String getReplies() {
        return replies;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
