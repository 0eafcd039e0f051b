/*
 * Holds a reply of status code, message and one data object that nests two lists. In weeks, each
 * entry pairs an int day with an integral and its own is_sign; in signlog, each entry is
 * nurse_num, time and msg strings. The top data object also carries alldays, days, guize and an
 * int is_sign. Every level is a plain getter and setter bean, so nothing is validated or derived
 * here.
 */
package com.zg.bwky.bean;

import java.util.List;

public class SignBean {

    private int status_code;
    private String message;
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a String, as is days, so a numeric value in either must be parsed before any
         * arithmetic.
         */
        private String alldays;
        private String days;
        private String guize;
        /**
         * Separate from the is_sign on each WeeksBean; both are ints and read 0 when the reply
         * omits them.
         */
        private int is_sign;
        /**
         * Both lists stay null until set, so each needs a null check before iterating.
         */
        private List<WeeksBean> weeks;
        private List<SignlogBean> signlog;

        public String getAlldays() {
            return alldays;
        }

        public void setAlldays(String alldays) {
            this.alldays = alldays;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getGuize() {
            return guize;
        }

        public void setGuize(String guize) {
            this.guize = guize;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public List<WeeksBean> getWeeks() {
            return weeks;
        }

        public void setWeeks(List<WeeksBean> weeks) {
            this.weeks = weeks;
        }

        public List<SignlogBean> getSignlog() {
            return signlog;
        }

        public void setSignlog(List<SignlogBean> signlog) {
            this.signlog = signlog;
        }

        public static class WeeksBean {

            /**
             * An int, unlike the integral beside it, which stays text and must be parsed to be
             * counted.
             */
            private int day;
            private String integral;
            private int is_sign;

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public int getIs_sign() {
                return is_sign;
            }

            public void setIs_sign(int is_sign) {
                this.is_sign = is_sign;
            }
        }

        public static class SignlogBean {

            private String nurse_num;
            /**
             * Kept as the reply's text; nothing here parses it into a date or time.
             */
            private String time;
            private String msg;

            public String getNurse_num() {
                return nurse_num;
            }

            public void setNurse_num(String nurse_num) {
                this.nurse_num = nurse_num;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }
    }
}
