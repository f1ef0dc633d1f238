/*
 * Maps a question list as data → list → entries, each describing one question with status, order,
 * patient and content fields. Gson fills the fixed fields by name, so each field must keep the
 * spelling of its response key, underscores included.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

/**
 * The backend's answer to {@code club/myQuestion/list}, filled by Gson.
 */
public class MyQuestionListEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String age;
            private String createtime;
            private String detail;
            private String give;
            private String orderid;
            /**
             * qgrade and qid are int, so Gson throws JsonSyntaxException if the response sends a
             * non-numeric string, and a missing key reads as 0.
             */
            private int qgrade;
            private int qid;
            /**
             * qstatus and status are separate keys kept as Strings; this class neither combines
             * nor interprets them.
             */
            private String qstatus;
            private String sex;
            private String title;
            private String status;
            private String ques_from;

            public String getAge() {
                return age;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getDetail() {
                return detail;
            }

            public String getGive() {
                return give;
            }

            public String getOrderid() {
                return orderid;
            }

            public int getQgrade() {
                return qgrade;
            }

            public int getQid() {
                return qid;
            }

            public String getQstatus() {
                return qstatus;
            }

            public String getSex() {
                return sex;
            }

            public String getTitle() {
                return title;
            }

            public String getStatus() {
                return status;
            }

            public String getQues_from() {
                return ques_from;
            }
        }
    }
}
