/*
 * Describes one circle post in full: author details, creation time, circle and topic names and
 * topic id, description, type, price, address, buy and rent types, picture links and a like flag.
 * A caller reads getData() and then each field it needs. Every String and the picture list stay
 * null, and every number stays 0, until its setter runs.
 */
package com.zg.bwky.bean;

import java.util.List;

public class PostDetailBean {

    private int status_code;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String avatar;
        private String nick_name;
        /**
         * sex is an int whose values this class does not define; 0 is also what an unset value
         * reads.
         */
        private int sex;
        private long created_at;
        private String circle_name;
        private String topic_name;
        // long: Act_Topic reads it back with getLongExtra
        private long topic_id;
        private String circle_desc;
        /**
         * type is a String here, while PersonalDynamicBean.ListBean keeps type as an int.
         */
        private String type;
        private String price;
        private String address;
        /**
         * buytype and renttype are separate ints, so nothing here stops both being nonzero at
         * once.
         */
        private int buytype;
        private int renttype;
        /**
         * Stored as given, and getCircle_pic returns the same list, so adding to it changes this
         * bean.
         */
        private List<String> circle_pic;
        /**
         * is_zan is an int, not a boolean, and is written through setIs_zan.
         */
        private int is_zan;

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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public void setCircle_name(String circle_name) {
            this.circle_name = circle_name;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public long getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(long topic_id) {
            this.topic_id = topic_id;
        }

        public String getCircle_desc() {
            return circle_desc;
        }

        public void setCircle_desc(String circle_desc) {
            this.circle_desc = circle_desc;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getBuytype() {
            return buytype;
        }

        public void setBuytype(int buytype) {
            this.buytype = buytype;
        }

        public int getRenttype() {
            return renttype;
        }

        public void setRenttype(int renttype) {
            this.renttype = renttype;
        }

        public List<String> getCircle_pic() {
            return circle_pic;
        }

        public void setCircle_pic(List<String> circle_pic) {
            this.circle_pic = circle_pic;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }
    }
}
