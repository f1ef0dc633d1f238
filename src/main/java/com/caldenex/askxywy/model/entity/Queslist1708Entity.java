/*
 * Models a three-level response: data holds new_ques, which holds a list of entries of eight
 * strings each. Readers go through getData().getNew_ques().getList(), and any step can be null
 * when its key is missing.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class Queslist1708Entity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An object that wraps the list rather than the list itself, so the array sits one level
         * below data.
         */
        private NewQuesBean new_ques;

        public NewQuesBean getNew_ques() {
            return new_ques;
        }

        public static class NewQuesBean {
            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {
                /**
                 * All eight values, createtime and price included, are strings, so parse them
                 * before sorting or arithmetic; as text, "10" sorts before "9".
                 */
                private String createtime;
                private String message;
                private String orderid;
                /**
                 * qid, orderid and did are separate keys, and nothing here links them.
                 */
                private String qid;
                private String status;
                private String did;
                private String price;
                private String type;

                public String getCreatetime() {
                    return createtime;
                }

                public String getMessage() {
                    return message;
                }

                public String getOrderid() {
                    return orderid;
                }

                public String getQid() {
                    return qid;
                }

                public String getStatus() {
                    return status;
                }

                public String getDid() {
                    return did;
                }

                public String getPrice() {
                    return price;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }
}
