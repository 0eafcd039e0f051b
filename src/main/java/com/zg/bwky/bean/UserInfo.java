/*
 * Holds a reply of status code and one data object. The object carries profile text (avatar,
 * nick_name, school, kftel, kfqq, qqqunkey and integral) plus the two ints is_sign and
 * is_read_num. Unlike most replies here, it has no message field.
 */
package com.zg.bwky.bean;

public class UserInfo {

    private int status_code;
    /**
     * Stays null until set, so every getter call on it needs a prior check.
     */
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

        /**
         * Stored as given, possibly null or empty; nothing here checks it.
         */
        private String avatar;
        private String nick_name;
        private String kftel;
        private String school;
        private String kfqq;
        private String qqqunkey;
        /**
         * Both ints read 0 when absent, so an absent key cannot be told apart from a sent 0.
         */
        private int is_sign;
        private int is_read_num;
        /**
         * Kept as a String, unlike the two ints above, so it must be parsed before any arithmetic.
         */
        private String integral;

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

        public String getKftel() {
            return kftel;
        }

        public void setKftel(String kftel) {
            this.kftel = kftel;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getKfqq() {
            return kfqq;
        }

        public void setKfqq(String kfqq) {
            this.kfqq = kfqq;
        }

        public String getQqqunkey() {
            return qqqunkey;
        }

        public void setQqqunkey(String qqqunkey) {
            this.qqqunkey = qqqunkey;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public int getIs_read_num() {
            return is_read_num;
        }

        public void setIs_read_num(int is_read_num) {
            this.is_read_num = is_read_num;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
