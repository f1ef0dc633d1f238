/*
 * Models one page of a news feed: data holds an index and a list of views, and each view holds an
 * id, two times and a t_json bean with images, title, article id, name, url and a share bean. A
 * reader goes from data to views to t_json to share, and every object or list on that path can be
 * null when its key is missing.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code news/feed/index}, filled by Gson.
 */
public class ToplineNews1678Entity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * index is an int, so an absent key reads as 0, the same as a real 0.
         */
        private int index;
        private List<ViewsBean> views;

        public int getIndex() {
            return index;
        }

        public List<ViewsBean> getViews() {
            return views;
        }

        public static class ViewsBean {
            private TJsonBean t_json;
            private String id;
            private long createtime;
            /**
             * createtime is a long but intime is an int, so a value over 2147483647 fits
             * createtime but makes Gson fail to parse intime.
             */
            private int intime;

            public TJsonBean getT_json() {
                return t_json;
            }

            public String getId() {
                return id;
            }

            public long getCreatetime() {
                return createtime;
            }

            public int getIntime() {
                return intime;
            }

            public static class TJsonBean {
                /**
                 * image may be null or empty, so code that shows the first image must check the
                 * list and its size first.
                 */
                private List<String> image;
                private String title;
                private String article_id;
                private String name;
                private String url;
                private ShareBean share;

                public List<String> getImage() {
                    return image;
                }

                public String getTitle() {
                    return title;
                }

                public String getArticle_id() {
                    return article_id;
                }

                public String getName() {
                    return name;
                }

                public String getUrl() {
                    return url;
                }

                public ShareBean getShare() {
                    return share;
                }

                /**
                 * The three share strings are independent, so any one of them may be null while
                 * the others are set.
                 */
                public static class ShareBean {
                    private String img;
                    private String content;
                    private String link;

                    public String getImg() {
                        return img;
                    }

                    public String getContent() {
                        return content;
                    }

                    public String getLink() {
                        return link;
                    }
                }
            }
        }
    }
}
