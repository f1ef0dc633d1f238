/*
 * Describes one illness as returned under data: a flat IllnessData of string fields plus lists of
 * Doctor and Question entries. Gson fills each object by matching field names to response keys, so
 * renaming any field, including the underscored ones, leaves it null without an error. Callers
 * reach everything through getData(), which is null if the response lacks a data key.
 */
package com.caldenex.askxywy.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend's answer to {@code jib/illness/detail}, filled by Gson.
 */
public class IllnessResultDetail {
    private IllnessData data;

    public IllnessData getData() {
        return data;
    }

    /**
     * Every text field is a String; a key missing from the response makes its getter return null
     * rather than an empty string.
     */
    public static class IllnessData {
        private String depart2_id;
        private String depart_id;
        private String keshi_2;
        private String keshi;
        private String gaishu;
        private String yibao;
        private String bili;
        private String renqun;
        private String chuanran;
        private String bingfa;
        private String zhiliao;
        private String zhouqi;
        private String zhiyu;
        private String yaopin;
        private String feiyong;
        /**
         * Declared as List, this field gets an ArrayList from Gson; a missing or null doctor key
         * yields null, so callers must check before iterating.
         */
        private List<Doctor> doctor;
        /**
         * Declared as the concrete ArrayList, unlike doctor, so getQuestion() exposes that type
         * and callers can rely on ArrayList methods.
         */
        private ArrayList<Question> question;

        public String getDepart2_id() {
            return depart2_id;
        }

        public String getDepart_id() {
            return depart_id;
        }

        public String getKeshi_2() {
            return keshi_2;
        }

        public String getKeshi() {
            return keshi;
        }

        public String getGaishu() {
            return gaishu;
        }

        public String getYibao() {
            return yibao;
        }

        public String getBili() {
            return bili;
        }

        public String getRenqun() {
            return renqun;
        }

        public String getChuanran() {
            return chuanran;
        }

        public String getBingfa() {
            return bingfa;
        }

        public String getZhiliao() {
            return zhiliao;
        }

        public String getZhouqi() {
            return zhouqi;
        }

        public String getZhiyu() {
            return zhiyu;
        }

        public String getYaopin() {
            return yaopin;
        }

        public String getFeiyong() {
            return feiyong;
        }

        public List<Doctor> getDoctor() {
            return doctor;
        }

        public ArrayList<Question> getQuestion() {
            return question;
        }
    }

    /**
     * Doctor entries keep club_id as a String, so a numeric id in the response arrives as text.
     */
    public static class Doctor {
        private String app_image;
        private String name;
        private String title;
        private String depart;
        private String club_id;

        public String getApp_image() {
            return app_image;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getDepart() {
            return depart;
        }

        public String getClub_id() {
            return club_id;
        }
    }

    public static class Question {
        private String title;
        private String content;
        private String qid;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getQid() {
            return qid;
        }
    }
}
