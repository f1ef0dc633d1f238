/*
 * A two-level node: an id and name with a list of SubsEntity children, each only an id and name;
 * subs is returned as held and is null, not empty, when never set.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class SearchHospitalEntity {
    private List<SubsEntity> subs;
    private String id;
    private String name;

    public List<SubsEntity> getSubs() {
        return subs;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static class SubsEntity {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
