/*
 * Carries the head of a topic detail: author, time, subject, content, images and the uid and cid
 * ids. The outer model, DataEntity and ImageModel all implement Serializable, which Java
 * serialization needs of each object it reaches, so the head can be passed wherever a Serializable
 * is required.
 */
package com.caldenex.askxywy.community.model;

import java.io.Serializable;
import java.util.List;

public class TopicDetailHeadModel implements Serializable {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        private String userphoto;
        private String username;
        private String addtime;
        private String subject;
        private String content;
        private String uid;
        private List<ImageModel> image;
        private String cid;

        public String getUserphoto() {
            return userphoto;
        }

        public String getUsername() {
            return username;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getSubject() {
            return subject;
        }

        public String getContent() {
            return content;
        }

        public String getUid() {
            return uid;
        }

        public List<ImageModel> getImage() {
            return image;
        }

        public String getCid() {
            return cid;
        }
    }
}
