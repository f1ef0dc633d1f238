/*
 * A two-level list: each DataEntity has a pid, a pname and a subs list of SubsEntity items, each
 * an sid and an sname. Every field has only a getter, and a missing subs is null, not empty, so
 * nested loops must check it.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class zhuanjiawangDepartmentEntity {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private List<SubsEntity> subs;
        private String pid;
        private String pname;

        public List<SubsEntity> getSubs() {
            return subs;
        }

        public String getPid() {
            return pid;
        }

        public String getPname() {
            return pname;
        }

        public static class SubsEntity {
            private String sid;
            private String sname;

            public String getSid() {
                return sid;
            }

            public String getSname() {
                return sname;
            }
        }
    }
}
