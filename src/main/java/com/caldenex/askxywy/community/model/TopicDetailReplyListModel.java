/*
 * Models a page of topic replies. Each DataEntity is one reply with its author, time, counts,
 * text, images and a nested list of sub-replies in ReplyczlistBean. Every reply field except
 * replyczlist has a setter, so a caller can build or edit a reply in place, while sub-replies are
 * read-only. Counts and flags such as likes, comments and isauthor are strings.
 */
package com.caldenex.askxywy.community.model;

import java.util.List;

public class TopicDetailReplyListModel {
    /**
     * Null, not empty, when the response carries no data.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String addtime;
        private String uid;
        /**
         * Counts are text, and Integer.parseInt throws NumberFormatException on null or
         * non-numeric values, so check them before converting.
         */
        private String likes;
        private String comments;
        private String id;
        private String userphoto;
        private String isauthor;
        private String username;
        private String message;
        private List<ImageModel> image;
        private List<ReplyczlistBean> replyczlist;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getLikes() {
            return likes;
        }

        public void setLikes(String likes) {
            this.likes = likes;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserphoto() {
            return userphoto;
        }

        public void setUserphoto(String userphoto) {
            this.userphoto = userphoto;
        }

        public String getIsauthor() {
            return isauthor;
        }

        public void setIsauthor(String isauthor) {
            this.isauthor = isauthor;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<ImageModel> getImage() {
            return image;
        }

        /**
         * Stores the list reference rather than a copy, so later changes to the passed list show
         * through this reply.
         */
        public void setImage(List<ImageModel> image) {
            this.image = image;
        }

        /**
         * No setter exists for this list. A caller can still change its contents through the
         * returned reference, and gets null when the field was absent.
         */
        public List<ReplyczlistBean> getReplyczlist() {
            return replyczlist;
        }

        /**
         * One sub-reply, sent from username to tousername, with no id of its own in this model.
         */
        public static class ReplyczlistBean {
            private String username;
            private String uid;
            private String message;
            private String addtime;
            private String tousername;

            public String getUsername() {
                return username;
            }

            public String getUid() {
                return uid;
            }

            public String getMessage() {
                return message;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getTousername() {
                return tousername;
            }
        }
    }
}
