/*
 * Holds a status code and a list of coin log entries, each with a title, a long pay_time, balance
 * and nurse_coin as text, and an int color.
 */
package com.zg.bwky.bean;

import java.util.List;

public class CoinsLog {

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

        private String title;
        /**
         * pay_time is a long, so values past 2147483647 fit without overflow.
         */
        private long pay_time;
        /**
         * balance and nurse_coin are Strings, so any sign or decimal part stays as sent, and
         * parsing an unset null value throws.
         */
        private String balance;
        private String nurse_coin;
        /**
         * color is a plain int, so an unset value reads as 0.
         */
        private int color;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getPay_time() {
            return pay_time;
        }

        public void setPay_time(long pay_time) {
            this.pay_time = pay_time;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getNurse_coin() {
            return nurse_coin;
        }

        public void setNurse_coin(String nurse_coin) {
            this.nurse_coin = nurse_coin;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
