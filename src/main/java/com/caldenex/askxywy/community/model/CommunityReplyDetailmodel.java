/*
 * Models the reply detail as one data object holding the reply itself in contentdic and its
 * comments in commentlist. Every value except the image lists arrives as a String, including
 * counts and flags such as likes and islikes, so numeric or boolean use needs parsing by the
 * caller. Only islikes can be changed after loading.
 */
package com.caldenex.askxywy.community.model;

import java.util.List;

/**
 * The backend's answer to {@code quanzi/reply/detail}, filled by Gson.
 */
public class CommunityReplyDetailmodel {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private ContentdicEntity contentdic;
        /**
         * Returned as the stored reference, so it is null when no comments came back and is shared
         * with the caller otherwise.
         */
        private List<CommentlistEntity> commentlist;

        public ContentdicEntity getContentdic() {
            return contentdic;
        }

        public List<CommentlistEntity> getCommentlist() {
            return commentlist;
        }

        public static class ContentdicEntity {
            private List<ImageModel> image;
            private String photo;
            private String username;
            private String addtime;
            private String content;
            /**
             * Kept as text, so Integer.parseInt on it throws NumberFormatException when it is null
             * or not a number.
             */
            private String likes;
            private String islikes;

            public List<ImageModel> getImage() {
                return image;
            }

            public String getPhoto() {
                return photo;
            }

            public String getUsername() {
                return username;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getContent() {
                return content;
            }

            public String getLikes() {
                return likes;
            }

            public String getIslikes() {
                return islikes;
            }

            /**
             * The only setter in this response, letting a caller change the like state in place
             * without a new request.
             */
            public void setIslikes(String islikes) {
                this.islikes = islikes;
            }
        }

        /**
         * One comment under the reply, sent from username to tousername.
         */
        public static class CommentlistEntity {
            private String id;
            private String uid;
            private String username;
            private String addtime;
            private String tousername;
            private String message;

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getUsername() {
                return username;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getTousername() {
                return tousername;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
