/*
 * Holds one follow record: a pair of touserid and userid with a nested user profile. Unlike the
 * response entities, every field has a setter, so callers can build or change instances by hand,
 * but only user and the profile's name can be read back through getters.
 */
package com.caldenex.askxywy.model.entity;

public class MyFansBean {
    private UserBean user;
    private String touserid;
    private String userid;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setTouserid(String touserid) {
        this.touserid = touserid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public static class UserBean {
        private String name;
        private String userid;
        private String state;
        /**
         * The field names match LiveUserFanslistInteractorEntity's UserBean, including lever.
         */
        private String lever;
        private String sex;
        private String synopsis;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setLever(String lever) {
            this.lever = lever;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }
    }
}
