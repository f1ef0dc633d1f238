/*
 * Groups search hits by kind: data holds five beans (doctor, hospital, jib, ques and topline), and
 * each bean wraps one items list of SearchResultItems. A reader goes from data to a bean to its
 * items, and any of the three can be null when the JSON lacks that key, so each level needs its
 * own check.
 */
package com.caldenex.askxywy.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend's answer to {@code search/all/index} and {@code zhuanjia/doctor/search}, filled by Gson.
 */
public class SearchResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each group is its own class even though all of them hold the same kind of items list, so
     * code meant for every group must handle each type separately.
     */
    public static class DataBean {
        private DoctorBean doctor;
        private HospitalBean hospital;
        private JibBean jib;
        private QuesBean ques;
        private ToplineBean topline;

        public DoctorBean getDoctor() {
            return doctor;
        }

        public HospitalBean getHospital() {
            return hospital;
        }

        public JibBean getJib() {
            return jib;
        }

        public QuesBean getQues() {
            return ques;
        }

        public ToplineBean getTopline() {
            return topline;
        }

        public static class DoctorBean {
            /**
             * DoctorBean alone declares its list as ArrayList while the others use List, so code
             * reading getItems() here can use ArrayList methods without a cast.
             */
            private ArrayList<SearchResultItems> items;

            public ArrayList<SearchResultItems> getItems() {
                return items;
            }
        }

        public static class HospitalBean {
            private List<SearchResultItems> items;

            public List<SearchResultItems> getItems() {
                return items;
            }
        }

        public static class JibBean {
            private List<SearchResultItems> items;

            public List<SearchResultItems> getItems() {
                return items;
            }
        }

        public static class QuesBean {
            private List<SearchResultItems> items;

            public List<SearchResultItems> getItems() {
                return items;
            }
        }

        public static class ToplineBean {
            private List<SearchResultItems> items;

            public List<SearchResultItems> getItems() {
                return items;
            }
        }
    }
}
