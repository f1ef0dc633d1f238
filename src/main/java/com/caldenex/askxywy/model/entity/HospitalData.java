/*
 * Maps a hospital record: flat String details plus a service list, a statistics object with
 * subject and doctor counts, a main_subject object holding a list of id and name pairs, and a
 * subject list where each subject has its own sub list. All values are Strings or nested holders
 * with getters only. The nested class named List shadows java.util.List inside this file, which is
 * why the fields spell out java.util.List in full.
 */
package com.caldenex.askxywy.model.entity;

import java.util.ArrayList;

public class HospitalData {
    private String name;
    private String introduce;
    private String city;
    private String province_id;
    private String city_id;
    private String id;
    private String rank;
    private String nature;
    private String picture;
    private String address;
    private String tel;
    private java.util.List<ServiceData> service;
    private StatisticsBean statistics;
    private MainSubjectBean main_subject;
    private java.util.List<Subject> subject;

    public String getName() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getCity() {
        return city;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getId() {
        return id;
    }

    public String getRank() {
        return rank;
    }

    public String getNature() {
        return nature;
    }

    public String getPicture() {
        return picture;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public java.util.List<ServiceData> getService() {
        return service;
    }

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public MainSubjectBean getMain_subject() {
        return main_subject;
    }

    public java.util.List<Subject> getSubject() {
        return subject;
    }

    public static class Sub {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Same shape as Sub, but a separate class; it is the element type of MainSubjectBean's list.
     */
    public static class List {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Subject {
        private String name;
        private String doc_num;
        /**
         * Each subject's own sub list; null when absent, so check it before iterating.
         */
        private ArrayList<Sub> sub;
        private String id;

        public String getName() {
            return name;
        }

        public String getDoc_num() {
            return doc_num;
        }

        public ArrayList<Sub> getSub() {
            return sub;
        }

        public String getId() {
            return id;
        }
    }

    public static class StatisticsBean {
        private String subject_num;
        /**
         * doc_num is text here and in Subject and MainSubjectBean; parse it before summing or
         * comparing.
         */
        private String doc_num;

        public String getSubject_num() {
            return subject_num;
        }

        public String getDoc_num() {
            return doc_num;
        }
    }

    public static class MainSubjectBean {
        /**
         * ArrayList<List> means a list of the nested List pairs, not a list of lists.
         */
        private ArrayList<List> list;
        private String doc_num;

        public ArrayList<List> getList() {
            return list;
        }

        public String getDoc_num() {
            return doc_num;
        }
    }
}
