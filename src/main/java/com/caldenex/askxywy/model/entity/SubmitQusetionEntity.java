/*
 * Models a response made of an int code, a msg string and a DataEntity, which in turn nests two
 * kinds of account detail. Each class is a plain field holder with setters and getters; nothing
 * here validates or derives values. The nested classes are static, so a DataEntity, HxuserEntity
 * or ImUserInfoEntity can be created on its own without an enclosing instance.
 */
package com.caldenex.askxywy.model.entity;

public class SubmitQusetionEntity {

    /**
     * code is an int, so it reads 0 when never set; data stays null until setData is called, so
     * check it before reading nested fields.
     */
    private int code;
    private String msg;
    private DataEntity data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Holds the fields found under data; asktype is its only int and defaults to 0, while the rest
     * start null.
     */
    public static class DataEntity {

        private String inserid;
        private String state_id;
        private int asktype;
        private String qaid;
        private String qus;
        /**
         * hxuser and im_user_info are separate objects, so filling one does not fill the other,
         * even though both carry hx_uname and hx_password.
         */
        private HxuserEntity hxuser;
        private ImUserInfoEntity im_user_info;

        public void setInserid(String inserid) {
            this.inserid = inserid;
        }

        public void setState_id(String state_id) {
            this.state_id = state_id;
        }

        public void setAsktype(int asktype) {
            this.asktype = asktype;
        }

        public void setQaid(String qaid) {
            this.qaid = qaid;
        }

        public void setQus(String qus) {
            this.qus = qus;
        }

        public void setHxuser(HxuserEntity hxuser) {
            this.hxuser = hxuser;
        }

        public void setIm_user_info(ImUserInfoEntity im_user_info) {
            this.im_user_info = im_user_info;
        }

        public String getInserid() {
            return inserid;
        }

        public String getState_id() {
            return state_id;
        }

        public int getAsktype() {
            return asktype;
        }

        public String getQaid() {
            return qaid;
        }

        public String getQus() {
            return qus;
        }

        public HxuserEntity getHxuser() {
            return hxuser;
        }

        public ImUserInfoEntity getIm_user_info() {
            return im_user_info;
        }

        /**
         * Holds hx_uname and hx_password as Strings, exactly as set.
         */
        public static class HxuserEntity {

            private String hx_uname;
            private String hx_password;

            public void setHx_uname(String hx_uname) {
                this.hx_uname = hx_uname;
            }

            public void setHx_password(String hx_password) {
                this.hx_password = hx_password;
            }

            public String getHx_uname() {
                return hx_uname;
            }

            public String getHx_password() {
                return hx_password;
            }
        }

        /**
         * Unlike HxuserEntity, this class types hx_uname and hx_password as Object, so a reader
         * must check the runtime type before treating them as text.
         */
        public static class ImUserInfoEntity {

            private String apptype;
            private String phone;
            private String xywy_uname;
            private String xywy_userid;
            private String devicetoken;
            private String deviceid;
            private String status;
            private String addtime;
            /**
             * Typed Object, so any value can be stored here; calling toString on a null value
             * throws NullPointerException.
             */
            private Object hx_uname;
            private Object hx_password;

            public void setApptype(String apptype) {
                this.apptype = apptype;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setXywy_uname(String xywy_uname) {
                this.xywy_uname = xywy_uname;
            }

            public void setXywy_userid(String xywy_userid) {
                this.xywy_userid = xywy_userid;
            }

            public void setDevicetoken(String devicetoken) {
                this.devicetoken = devicetoken;
            }

            public void setDeviceid(String deviceid) {
                this.deviceid = deviceid;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            /**
             * Accepts any Object; no conversion to String happens here.
             */
            public void setHx_uname(Object hx_uname) {
                this.hx_uname = hx_uname;
            }

            public void setHx_password(Object hx_password) {
                this.hx_password = hx_password;
            }

            public String getApptype() {
                return apptype;
            }

            public String getPhone() {
                return phone;
            }

            public String getXywy_uname() {
                return xywy_uname;
            }

            public String getXywy_userid() {
                return xywy_userid;
            }

            public String getDevicetoken() {
                return devicetoken;
            }

            public String getDeviceid() {
                return deviceid;
            }

            public String getStatus() {
                return status;
            }

            public String getAddtime() {
                return addtime;
            }

            /**
             * Returns the stored Object unchanged; a cast to String throws ClassCastException if
             * another type was stored.
             */
            public Object getHx_uname() {
                return hx_uname;
            }

            public Object getHx_password() {
                return hx_password;
            }
        }
    }
}
