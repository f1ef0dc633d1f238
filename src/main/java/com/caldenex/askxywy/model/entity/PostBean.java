/*
 * Mutable holder for one post: subject, content, circle name and URL, comment count, cid and url,
 * each with a setter so callers can build it piece by piece.
 */
package com.caldenex.askxywy.model.entity;

public class PostBean {
    private String subject;
    private String content;
    private String circle_name;
    /**
     * The only numeric field, an int that starts at 0 when never set, which reads the same as a
     * real count of zero.
     */
    private int comments;
    private String cid;
    /**
     * circle_url and url are separate fields; one is not derived from the other.
     */
    private String circle_url;
    private String url;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCircle_url() {
        return circle_url;
    }

    public void setCircle_url(String circle_url) {
        this.circle_url = circle_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
