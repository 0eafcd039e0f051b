/*
 * Holds a reply of status code, message and a data object with sub_title and integral. Both are
 * kept as strings, so a numeric integral must be parsed before use.
 */
package com.zg.bwky.bean;

public class SignSuccessBean {

    /**
     * An int that reads 0 when the reply omits it, never null.
     */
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

        private String sub_title;
        private String integral;

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
