/*
 * Holds a status code and a list of coupon entries, each with a name, price, minimum price, end
 * time and a list of strings in c_name. The outer object only carries the list and the code, and
 * all access is plain get and set with no checks.
 */
package com.zg.bwky.bean;

import java.util.List;

public class CouponsBean {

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

    /**
     * One coupon entry. Its fields match those of CourseDetailBean's CouponsInfoBean except that
     * it has no id or is_receive, yet the two are distinct types and cannot be assigned to each
     * other.
     */
    public static class DataBean {

        private String name;
        private String price;
        private String min_price;
        private long end_time;
        private List<String> c_name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public List<String> getC_name() {
            return c_name;
        }

        public void setC_name(List<String> c_name) {
            this.c_name = c_name;
        }
    }
}
