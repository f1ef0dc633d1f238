/*
 * Nests a name-and-id pair, CatListBean, inside DataBean inside NewsTabEntity; the two outer
 * classes hold no fields.
 */
package com.caldenex.askxywy.domain.news.model;

public class NewsTabEntity {
    public static class DataBean {
        /**
         * Being static, CatListBean can be created without a DataBean or NewsTabEntity instance.
         */
        public static class CatListBean {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
