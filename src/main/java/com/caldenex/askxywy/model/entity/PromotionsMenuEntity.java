/*
 * Models a two-level menu: data is a list of groups, each with a name, a string id and a list of
 * sub items.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class PromotionsMenuEntity {
    private List<SubsEntity> data;

    public List<SubsEntity> getData() {
        return data;
    }

    public static class SubsEntity {
        private String name;
        private String id;
        private List<SubEntity> subs;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public List<SubEntity> getSubs() {
            return subs;
        }
    }

    public static class SubEntity {
        private String name;
        /**
         * Unlike the group id, this id is an int, so it reads 0 when the key is missing.
         */
        private int id;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
