/*
 * Read-only holder for one community topic, the element type of TopicListResultModel's data list.
 * Gson fills it by field name, so the field names must match the reply's keys, as there are no
 * setters.
 */
package com.caldenex.askxywy.community.model;

import java.util.List;

public class TopicModel {
    private String id;
    private String subject;
    private String userphoto;
    private String username;
    private String addtime;
    private String crnum;
    private String content;
    /**
     * Left null when the reply has no image key, since Gson keeps the default of any absent field.
     */
    private List<ImageModel> image;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public String getUsername() {
        return username;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getCrnum() {
        return crnum;
    }

    public String getContent() {
        return content;
    }

    public List<ImageModel> getImage() {
        return image;
    }
}
