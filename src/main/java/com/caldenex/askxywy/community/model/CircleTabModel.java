/*
 * Models the circle-tab response. code, msg and total wrap a DataEntity that holds two lists of
 * circle summaries, atten and recd. CircleAttenItemClickListener and CircleRecdItemClickListener
 * cast adapter items to AttenEntity and RecdEntity and read cid and circle_name from them to open
 * a circle page. Every field is a plain property with a getter and setter. Nothing gets a default
 * value or a check, so data and both inner lists stay null until they are set.
 */
package com.caldenex.askxywy.community.model;

import java.util.List;

public class CircleTabModel {

    /**
     * code is only stored here; this class neither reads nor checks it.
     */
    private int code;
    private String msg;
    private DataEntity data;
    /**
     * total is stored on its own, and nothing keeps it in step with the sizes of atten or recd.
     */
    private int total;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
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

    public int getTotal() {
        return total;
    }

    /**
     * Groups the two circle lists. Either one can be null or empty regardless of the other.
     */
    public static class DataEntity {

        private List<AttenEntity> atten;

        private List<RecdEntity> recd;

        public void setAtten(List<AttenEntity> atten) {
            this.atten = atten;
        }

        public void setRecd(List<RecdEntity> recd) {
            this.recd = recd;
        }

        public List<AttenEntity> getAtten() {
            return atten;
        }

        public List<RecdEntity> getRecd() {
            return recd;
        }

        /**
         * One followed circle. Its cid is later parsed with Integer.parseInt, so it must be a
         * decimal integer string for the click handler to work.
         */
        public static class AttenEntity {
            private String cid;
            private String circle_name;
            private String createtime;
            private String attentiontime;
            /**
             * newtopic is the only int field in AttenEntity. Its accessors sit above the others
             * but behave the same way.
             */
            private int newtopic;

            public int getNewtopic() {
                return newtopic;
            }

            public void setNewtopic(int newtopic) {
                this.newtopic = newtopic;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setCircle_name(String circle_name) {
                this.circle_name = circle_name;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setAttentiontime(String attentiontime) {
                this.attentiontime = attentiontime;
            }

            public String getCid() {
                return cid;
            }

            public String getCircle_name() {
                return circle_name;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getAttentiontime() {
                return attentiontime;
            }
        }

        /**
         * One recommended circle. It carries icon_url and circle_desc where AttenEntity has
         * attentiontime and newtopic. Its cid follows the same integer-string rule when the circle
         * is opened.
         */
        public static class RecdEntity {
            private String cid;
            private String circle_name;
            private String icon_url;
            private String circle_desc;
            private String createtime;

            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setCircle_name(String circle_name) {
                this.circle_name = circle_name;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public void setCircle_desc(String circle_desc) {
                this.circle_desc = circle_desc;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getCid() {
                return cid;
            }

            public String getCircle_name() {
                return circle_name;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public String getCircle_desc() {
                return circle_desc;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
