/*
 * Gson maps the getSendMsgList response into this model: CommunityPublishMsgView decodes the
 * response data into it and reads code, msg, total and a list of DataEntity rows. Each DataEntity
 * is one message row. The view's adapter reads circle_name, content, public_time, num, msg_type
 * and reply_content from it.
 */
package com.caldenex.askxywy.community.model;

import java.util.List;

public class CommunityPublishMsgModel {

    private int code;
    private String msg;
    private int total;

    /**
     * data stays null when the payload has no such list. An adapter given a null list reports zero
     * rows.
     */
    private List<DataEntity> data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String msg_id;
        private String circle_name;
        /**
         * msg_type is kept as a string. The view shows reply_content only when msg_type equals
         * "2".
         */
        private String msg_type;
        private String content;
        /**
         * public_time must hold a whole number as text, because the adapter parses it with
         * Long.parseLong before showing it.
         */
        private String public_time;
        private String reply_content;
        /**
         * num is shown as given, as text, and is never parsed.
         */
        private String num;

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public void setCircle_name(String circle_name) {
            this.circle_name = circle_name;
        }

        public void setMsg_type(String msg_type) {
            this.msg_type = msg_type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPublic_time(String public_time) {
            this.public_time = public_time;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public String getContent() {
            return content;
        }

        public String getPublic_time() {
            return public_time;
        }

        public String getReply_content() {
            return reply_content;
        }

        public String getNum() {
            return num;
        }

        public String getUid() {
            return uid;
        }

        /**
         * uid is declared after its accessors. Gson maps fields by name, so where a field is
         * declared has no effect.
         */
        private String uid;
    }
}
