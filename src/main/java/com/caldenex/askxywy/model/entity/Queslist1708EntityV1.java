/*
 * Follows the same data, new_ques and list path as Queslist1708Entity, but each entry adds
 * is_read, patient fields, repliesNum and a nested doctor_info object. The two are separate
 * classes with their own nested beans, so neither can stand in for the other, and a change to one
 * is not carried over to the other. Every step from data down is null when its key is absent.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class Queslist1708EntityV1 {
    /**
     * Null when the reply has no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when data has no new_ques key; the list sits one level lower.
         */
        private NewQuesBean new_ques;

        public NewQuesBean getNew_ques() {
            return new_ques;
        }

        public static class NewQuesBean {
            /**
             * Keeps JSON order; null rather than empty when the key is missing.
             */
            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX {
                /**
                 * is_read is a raw string, so checks must compare the exact text sent.
                 */
                private String is_read;
                private String createtime;
                private String message;
                private String orderid;
                private String qid;
                private String status;
                private String did;
                private String price;
                private String type;
                /**
                 * Patient fields are strings, age included, so parse age before numeric use.
                 */
                private String patient_age;
                private String patient_sex;
                private String patient_name;
                /**
                 * repliesNum is camelCase while its neighbours are snake_case; the field binds by
                 * its own spelling, so renaming it detaches it from its key.
                 */
                private String repliesNum;
                /**
                 * Null when an entry has no doctor_info key, so guard it before reading its
                 * fields.
                 */
                private DoctorInfoBean doctor_info;

                public String getIs_read() {
                    return is_read;
                }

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

                public String getPatient_age() {
                    return patient_age;
                }

                public String getPatient_sex() {
                    return patient_sex;
                }

                public String getPatient_name() {
                    return patient_name;
                }

                public String getRepliesNum() {
                    return repliesNum;
                }

                public DoctorInfoBean getDoctor_info() {
                    return doctor_info;
                }

                public static class DoctorInfoBean {
                    private String name;
                    private String photo;
                    private String depart;
                    /**
                     * This type reads the hos_name key, which differs from the hospital key in
                     * other responses here.
                     */
                    private String hos_name;

                    public String getName() {
                        return name;
                    }

                    public String getPhoto() {
                        return photo;
                    }

                    public String getDepart() {
                        return depart;
                    }

                    public String getHos_name() {
                        return hos_name;
                    }
                }
            }
        }
    }
}
