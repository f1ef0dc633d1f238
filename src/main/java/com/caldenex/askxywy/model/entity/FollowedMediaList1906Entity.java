/*
 * Maps a response whose data is a bare list of followed entries, each with five String fields:
 * media_intro, media_name, media_logo, media_id and follow_time. Getters only; follow_time stays
 * text and is not parsed here.
 */
package com.caldenex.askxywy.model.entity;

import java.util.List;

public class FollowedMediaList1906Entity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String media_intro;
        private String media_name;
        private String media_logo;
        private String media_id;
        private String follow_time;

        public String getMedia_intro() {
            return media_intro;
        }

        public String getMedia_name() {
            return media_name;
        }

        public String getMedia_logo() {
            return media_logo;
        }

        public String getMedia_id() {
            return media_id;
        }

        public String getFollow_time() {
            return follow_time;
        }
    }
}
