/*
 * Maps a news feed nested two data levels deep: the outer data object wraps another data object,
 * which carries a method number and three item sources, cms_list, health_list and feed_list. The
 * first two are plain lists of image, title, date and link, while feed_list wraps a views array
 * whose entries nest their display fields under t_json, with share details one level below. Fields
 * have only getters and are filled reflectively from JSON, so a field renamed here stops receiving
 * its key.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class NewsFeed1851Entity {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Exists only to reach the inner data; callers go through getData().getData(), and either step
     * is null if its key is absent.
     */
    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * An int that reads 0 when the key is absent; this class does not interpret it.
             */
            private int method;
            private List<CmsListBean> cms_list;
            private List<HealthListBean> health_list;
            private FeedListBean feed_list;

            public int getMethod() {
                return method;
            }

            public List<CmsListBean> getCms_list() {
                return cms_list;
            }

            public List<HealthListBean> getHealth_list() {
                return health_list;
            }

            public FeedListBean getFeed_list() {
                return feed_list;
            }

            /**
             * cms_list and health_list entries carry the same four kinds of value under different
             * keys: pubdate and arcurl here, createtime and wap_url in HealthListBean.
             */
            public static class CmsListBean {
                private String img;
                private String title;
                private String pubdate;
                private String arcurl;

                public String getImg() {
                    return img;
                }

                public String getTitle() {
                    return title;
                }

                public String getPubdate() {
                    return pubdate;
                }

                public String getArcurl() {
                    return arcurl;
                }
            }

            public static class HealthListBean {
                private String img;
                private String title;
                private String createtime;
                private String wap_url;

                public String getImg() {
                    return img;
                }

                public String getTitle() {
                    return title;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public String getWap_url() {
                    return wap_url;
                }
            }

            /**
             * Unlike the two lists beside it, feed_list is an object, so its items are reached
             * through getViews().
             */
            public static class FeedListBean {
                private List<ViewsBean> views;

                public List<ViewsBean> getViews() {
                    return views;
                }

                public static class ViewsBean {
                    private TJsonBean t_json;
                    private String id;
                    /**
                     * createtime is read as a long and intime as an int, both 0 when their keys
                     * are absent, while HealthListBean keeps its createtime as a String.
                     */
                    private long createtime;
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
                         * A list of strings, null rather than empty when the key is absent.
                         */
                        private List<String> image;
                        private String title;
                        private String name;
                        private String url;
                        /**
                         * share nests one more level, so reaching a link needs
                         * getT_json().getShare().getLink() with a null check at each step.
                         */
                        private ShareBean share;

                        public List<String> getImage() {
                            return image;
                        }

                        public String getTitle() {
                            return title;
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
    }
}
