/*
 * Describes a points shop: a status code and a DataBean holding the user's point balance and a
 * list of gifts, each with an id, a name, an image link and an int cost.
 */
package com.zg.bwky.bean;

import java.util.List;

public class PointsMallBean {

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

        // String: passed on as a String extra and parsed with Integer.parseInt
        private String integral;
        private List<ListBean> list;

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * id is an int, unlike the String ids used in the order beans.
             */
            private int id;
            private String gift_name;
            private String image;
            /**
             * Each gift's integral is an int while the balance in DataBean is a String, so
             * deciding whether a gift is affordable, say a balance of "500" against a cost of 300,
             * first means turning the String into a number.
             */
            private int integral;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGift_name() {
                return gift_name;
            }

            public void setGift_name(String gift_name) {
                this.gift_name = gift_name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }
        }
    }
}
