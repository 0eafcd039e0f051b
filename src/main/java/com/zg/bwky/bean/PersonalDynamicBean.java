/*
 * Holds a user's list of circle posts: a status code and a DataBean whose list holds ListBean
 * entries, each with an id, names, a creation time, a type, price text, picture links and a check
 * flag. Callers go from getData() to getList() to each entry, and either of the first two steps
 * can return null if its setter was never called.
 */
package com.zg.bwky.bean;

import java.util.List;

public class PersonalDynamicBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * circle_id is a long, like topic_id in PostDetailBean, rather than the String ids
             * used in the order beans.
             */
            private long circle_id;
            private String circle_name;
            private String topic_name;
            private long created_at;
            /**
             * type is an int here but a String in PostDetailBean.DataBean, so the same value needs
             * converting when it moves between the two.
             */
            private int type;
            private String price;
            /**
             * circle_pic can be null or empty; a caller showing the first picture must check it
             * and its size before calling get(0).
             */
            private List<String> circle_pic;
            /**
             * is_check is an int that reads 0 until set.
             */
            private int is_check;

            public long getCircle_id() {
                return circle_id;
            }

            public void setCircle_id(long circle_id) {
                this.circle_id = circle_id;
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

            public long getCreated_at() {
                return created_at;
            }

            public void setCreated_at(long created_at) {
                this.created_at = created_at;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public List<String> getCircle_pic() {
                return circle_pic;
            }

            public void setCircle_pic(List<String> circle_pic) {
                this.circle_pic = circle_pic;
            }

            public int getIs_check() {
                return is_check;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }
        }
    }
}
