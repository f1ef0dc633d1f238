/*
 * Maps a response nested three levels deep: data, then evaluation, then a list of entries, each
 * with content, username, a time string and two rating strings. Any level may be null when its key
 * is missing, so callers need a null check at getData(), getEvaluation() and getList() before
 * iterating.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class EvaluationEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private EvaluationBean evaluation;

        public EvaluationBean getEvaluation() {
            return evaluation;
        }

        public static class EvaluationBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String content;
                private String username;
                /**
                 * Holds a preformatted time as text; nothing here parses it.
                 */
                private String addtime_str;
                private String effect;
                private String attitude;

                public String getContent() {
                    return content;
                }

                public String getUsername() {
                    return username;
                }

                public String getAddtime_str() {
                    return addtime_str;
                }

                public String getEffect() {
                    return effect;
                }

                public String getAttitude() {
                    return attitude;
                }
            }
        }
    }
}
