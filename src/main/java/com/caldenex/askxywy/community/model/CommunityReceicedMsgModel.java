/*
 * Carries a list of received message entries, each a flat set of text fields exposed through
 * getters only. With no setters or constructor, the fields can only be filled by reflection, for
 * example by a JSON deserializer.
 */
package com.caldenex.askxywy.community.model;

import java.util.List;

public class CommunityReceicedMsgModel {
    /**
     * Stays null when the response has no data, so callers must check before iterating.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String type;
        private String title;
        private String content;
        private String status;
        private String parent_id;
        private String id;
        private String msg_id;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getId() {
            return id;
        }

        public String getMsg_id() {
            return msg_id;
        }
    }
}
