package com.caldenex.askxywy.model.entity;

public class HospitalData {
    private String name;
    private String introduce;
    private String city;
    private String province_id;
    private String city_id;
    private String id;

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
        private String sub;
        private String id;

        public String getName() {
            return name;
        }

        public String getDoc_num() {
            return doc_num;
        }

        public String getSub() {
            return sub;
        }

        public String getId() {
            return id;
        }
    }
}
