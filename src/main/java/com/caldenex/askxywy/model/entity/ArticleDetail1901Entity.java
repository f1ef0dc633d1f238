/*
 * One article's page: its title, content and creation time, plus its comments, source media, share
 * text, follow state and recommended articles, each kept in its own nested type. Every field has
 * only a getter, so anything left out stays null, or 0 for the follow ints.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class ArticleDetail1901Entity {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * CommentBean wraps the comment list one level down, in its own data field.
         */
        private CommentBean comment;
        private MediaBean media;
        private String content;
        private String create_time;
        private String title;
        /**
         * The title, content, link and image used when the article is shared, separate from the
         * article's own title and content.
         */
        private ShareBean share;
        private FollowInfoBean follow_info;
        /**
         * Null when no recommendations were given; each entry carries the id of another article.
         */
        private List<RecommendBean> recommend;

        public CommentBean getComment() {
            return comment;
        }

        public MediaBean getMedia() {
            return media;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }

        public ShareBean getShare() {
            return share;
        }

        public FollowInfoBean getFollow_info() {
            return follow_info;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public static class CommentBean {
            /**
             * The element type is CommentBean.DataBean, nested here and separate from the
             * DataBeanX that holds it.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String content;
                private String user_photo;
                private String user_nickname;
                /**
                 * Kept as a string exactly as received; no date parsing happens here.
                 */
                private String time;

                public String getContent() {
                    return content;
                }

                public String getUser_photo() {
                    return user_photo;
                }

                public String getUser_nickname() {
                    return user_nickname;
                }

                public String getTime() {
                    return time;
                }
            }
        }

        public static class ShareBean {
            private String title;
            private String content;
            private String link;
            private String img;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getLink() {
                return link;
            }

            public String getImg() {
                return img;
            }
        }

        public static class RecommendBean {
            private String title;
            private String create_time;
            private String author;
            private String id;
            /**
             * Named image here but img in ShareBean and in the collect list entries, so each class
             * reads its own key.
             */
            private String image;

            public String getTitle() {
                return title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAuthor() {
                return author;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }
        }

        public static class MediaBean {
            private String media_name;
            private String media_logo;
            /**
             * A string id, read as is.
             */
            private String media_id;

            public String getMedia_name() {
                return media_name;
            }

            public String getMedia_logo() {
                return media_logo;
            }

            public String getMedia_id() {
                return media_id;
            }
        }

        public static class FollowInfoBean {
            /**
             * Plain ints, so a missing value and an explicit 0 read the same.
             */
            private int follow_article;
            private int follow_media;

            public int getFollow_article() {
                return follow_article;
            }

            public int getFollow_media() {
                return follow_media;
            }
        }
    }
}
