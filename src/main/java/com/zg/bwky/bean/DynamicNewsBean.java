/*
 * Holds a status code and a list of feed entries, each with avatar, nick_name, created_at,
 * comment_content, circle_pic and circle_id, all as Strings. The types only store values and
 * return the same references they were given.
 */
package com.zg.bwky.bean;

import java.util.List;

public class DynamicNewsBean {

    private int status_code;
    private List<DataBean> data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String avatar;
        private String nick_name;
        /**
         * created_at is a String, so ordering entries by time needs parsing first, because
         * comparing the raw strings orders them by text, not by time.
         */
        private String created_at;
        private String comment_content;
        private String circle_pic;
        /**
         * circle_id is kept as a String, so it must be parsed before being used as a number.
         */
        private String circle_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getCircle_pic() {
            return circle_pic;
        }

        public void setCircle_pic(String circle_pic) {
            this.circle_pic = circle_pic;
        }

        public String getCircle_id() {
            return circle_id;
        }

        public void setCircle_id(String circle_id) {
            this.circle_id = circle_id;
        }
    }
}
