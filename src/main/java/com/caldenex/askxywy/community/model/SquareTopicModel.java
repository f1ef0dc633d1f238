/*
 * Holds one topic card: its circle, author, subject, content, reply number and images, nearly all
 * of it read-only text.
 */
package com.caldenex.askxywy.community.model;

import java.util.List;

public class SquareTopicModel {
    /**
     * Backs both isTopTopic() and setIsTopTopic, and is the only field a caller can change after
     * loading, so a caller can set the top flag itself.
     */
    private boolean topTopic;
    private String circle_name;
    private String id;
    private String icon_url;
    private boolean isTopTopic;
    private String userphoto;
    private String username;
    /**
     * Kept as text; parse it before any numeric use.
     */
    private String crnum;
    private String subject;
    private String content;
    private List<ImageModel> image;

    public boolean isTopTopic() {
        return topTopic;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public String getId() {
        return id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIsTopTopic(boolean isTopTopic) {
        this.topTopic = isTopTopic;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public String getUsername() {
        return username;
    }

    public String getCrnum() {
        return crnum;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public List<ImageModel> getImage() {
        return image;
    }
}
