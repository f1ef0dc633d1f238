/*
 * Every field is private with only a getter, so values come only from the parsing, and anything
 * absent stays null, or 0 for the ints.
 */
package com.caldenex.askxywy.domain.reward.model;

import java.util.List;

/**
 * The backend's answer to {@code club/askDetail/index}, filled by Gson.
 */
public class AskDetailModel {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Either part can be null when the reply leaves it out; check before reading its fields.
         */
        private QuestionEntity question;
        private AnswerEntity answer;

        public QuestionEntity getQuestion() {
            return question;
        }

        public AnswerEntity getAnswer() {
            return answer;
        }

        public static class QuestionEntity {
            /**
             * Kept as strings exactly as sent; callers compare or parse them themselves.
             */
            private String q_status;
            private String q_type;
            private String give;
            private String title;
            private String nntime;

            public String getQ_status() {
                return q_status;
            }

            public String getQ_type() {
                return q_type;
            }

            public String getGive() {
                return give;
            }

            public String getTitle() {
                return title;
            }

            public String getNntime() {
                return nntime;
            }
        }

        public static class AnswerEntity {
            /**
             * The is_ values are ints, so a missing key reads as 0, the same as an explicit 0.
             */
            private int is_thank;
            private int is_pj;
            private int is_zw;
            /**
             * Null, not empty, when absent; callers must guard before looping.
             */
            private List<ZDataEntity> z_data;

            public int getIs_thank() {
                return is_thank;
            }

            public int getIs_pj() {
                return is_pj;
            }

            public int getIs_zw() {
                return is_zw;
            }

            public List<ZDataEntity> getZ_data() {
                return z_data;
            }

            public static class ZDataEntity {
                private String z_content;
                private String zz_intime;
                private String z_name;
                /**
                 * An int, unlike the string fields beside it; missing means 0.
                 */
                private int q_ts;

                public String getZ_content() {
                    return z_content;
                }

                public String getZz_intime() {
                    return zz_intime;
                }

                public String getZ_name() {
                    return z_name;
                }

                public int getQ_ts() {
                    return q_ts;
                }
            }
        }
    }
}
