/*
 * Holds a topic's id and subject, exposed through getters only.
 */
package com.caldenex.askxywy.community.model;

public class TopTopicModel {
    private String tid;
    private String subject;

    public String getTid() {
        return tid;
    }

    public String getSubject() {
        return subject;
    }
}
