/*
 * Only the nested holder carries data, with depart, id and a show flag; the outer class has no
 * fields of its own.
 */
package com.caldenex.askxywy.model.entity;

public class PopularDepartmentEntity {
    public static class DataEntity {
        private String depart;
        private String id;
        /**
         * Defaults to false until setShow is called.
         */
        private boolean show;

        public String getDepart() {
            return depart;
        }

        public void setDepart(String depart) {
            this.depart = depart;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
