/*
 * Holds one data object with two parts: topic_info, a single header with topic picture, name and
 * count, and topiclist, the list of posts. Each post carries author fields, a long created_at,
 * pricing and type values, circle and topic identity, a city, a list of picture strings and
 * counters for clicks and shares. Posts are reached through getData().getTopiclist(), and both
 * steps can return null until set.
 */
package com.zg.bwky.bean;

import java.util.List;

public class CircleListBean {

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

        private TopicInfoBean topic_info;
        /**
         * The list reference is stored as given; null means unset, while an empty list means no
         * posts.
         */
        private List<TopiclistBean> topiclist;

        public TopicInfoBean getTopic_info() {
            return topic_info;
        }

        public void setTopic_info(TopicInfoBean topic_info) {
            this.topic_info = topic_info;
        }

        public List<TopiclistBean> getTopiclist() {
            return topiclist;
        }

        public void setTopiclist(List<TopiclistBean> topiclist) {
            this.topiclist = topiclist;
        }

        /**
         * Describes the topic as a whole, one per bean, while each TopiclistBean repeats
         * topic_name on its own.
         */
        public static class TopicInfoBean {

            private String topic_pic;
            private String topic_name;
            /**
             * num is text, so a count such as "25" needs parsing before any arithmetic.
             */
            private String num;

            public String getTopic_pic() {
                return topic_pic;
            }

            public void setTopic_pic(String topic_pic) {
                this.topic_pic = topic_pic;
            }

            public String getTopic_name() {
                return topic_name;
            }

            public void setTopic_name(String topic_name) {
                this.topic_name = topic_name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }

        /**
         * Each post holds both circle_id as a String and topic_id as a long, so the two
         * identifiers compare differently: equals for circle_id, == for topic_id.
         */
        public static class TopiclistBean {

            private String circle_id;
            private String avatar;
            private String nick_name;
            /**
             * created_at is a long, so values above the int limit of 2147483647 fit without
             * overflow.
             */
            private long created_at;
            /**
             * type and price are Strings while renttype and buytype are ints; the ints read as 0
             * when absent.
             */
            private String type;
            private String price;
            private int renttype;
            private int buytype;
            private String circle_name;
            private String topic_name;
            // long: Act_Topic reads it back with getLongExtra
            private long topic_id;
            private String city;
            /**
             * Picture list per post; it may be null or empty, so reading index 0 needs a size
             * check first.
             */
            private List<String> circle_pic;
            private int circle_click;
            private int is_zan;
            /**
             * circle_click and circle_share_num are plain ints, so unset counts read as 0.
             */
            private int circle_share_num;

            public String getCircle_id() {
                return circle_id;
            }

            public void setCircle_id(String circle_id) {
                this.circle_id = circle_id;
            }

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

            public long getCreated_at() {
                return created_at;
            }

            public void setCreated_at(long created_at) {
                this.created_at = created_at;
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

            public int getRenttype() {
                return renttype;
            }

            public void setRenttype(int renttype) {
                this.renttype = renttype;
            }

            public int getBuytype() {
                return buytype;
            }

            public void setBuytype(int buytype) {
                this.buytype = buytype;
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

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public List<String> getCircle_pic() {
                return circle_pic;
            }

            public void setCircle_pic(List<String> circle_pic) {
                this.circle_pic = circle_pic;
            }

            public int getCircle_click() {
                return circle_click;
            }

            public void setCircle_click(int circle_click) {
                this.circle_click = circle_click;
            }

            public void setIs_zan(int is_zan) {
                this.is_zan = is_zan;
            }

            public int getCircle_share_num() {
                return circle_share_num;
            }

            public void setCircle_share_num(int circle_share_num) {
                this.circle_share_num = circle_share_num;
            }
        }
    }
}
