/*
 * Holds an int code, a msg and a DataBean that pairs a WysBean with a XywyBean, each carrying
 * index, cf_order and wzyy_order as Strings. The nested classes are inner rather than static, so
 * each instance needs an enclosing SwitchsWZYY, for example outer.new DataBean().
 */
package com.caldenex.askxywy.model.entity;

public class SwitchsWZYY {

    private int code;
    private String msg;
    private DataBean data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * WysBean and XywyBean have the same three fields but are distinct types, so one cannot be
     * passed where the other is expected.
     */
    public class WysBean {

        private String index;
        private String cf_order;
        /**
         * Order values are text; comparing them as Strings puts "10" before "2", so parse them
         * before sorting.
         */
        private String wzyy_order;

        public void setIndex(String index) {
            this.index = index;
        }

        public void setCf_order(String cf_order) {
            this.cf_order = cf_order;
        }

        public void setWzyy_order(String wzyy_order) {
            this.wzyy_order = wzyy_order;
        }

        public String getIndex() {
            return index;
        }

        public String getCf_order() {
            return cf_order;
        }

        public String getWzyy_order() {
            return wzyy_order;
        }
    }

    public class XywyBean {

        private String index;
        private String cf_order;
        private String wzyy_order;

        public void setIndex(String index) {
            this.index = index;
        }

        public void setCf_order(String cf_order) {
            this.cf_order = cf_order;
        }

        public void setWzyy_order(String wzyy_order) {
            this.wzyy_order = wzyy_order;
        }

        public String getIndex() {
            return index;
        }

        public String getCf_order() {
            return cf_order;
        }

        public String getWzyy_order() {
            return wzyy_order;
        }
    }

    /**
     * data is null until setData runs, and its wys and xywy are null until set, so check each
     * level before reading the orders.
     */
    public class DataBean {

        private WysBean wys;
        private XywyBean xywy;

        public void setWys(WysBean wys) {
            this.wys = wys;
        }

        public void setXywy(XywyBean xywy) {
            this.xywy = xywy;
        }

        public WysBean getWys() {
            return wys;
        }

        public XywyBean getXywy() {
            return xywy;
        }
    }

}
