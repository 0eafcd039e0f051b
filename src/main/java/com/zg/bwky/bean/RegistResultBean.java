/*
 * Holds a reply made of a status code, a message and one data object with a user id and a token.
 * Each field has a getter and setter, the shape that fastjson's bean mapping fills by key name.
 */
package com.zg.bwky.bean;

public class RegistResultBean {

    /**
     * A primitive int, so a reply without this key leaves it at 0 rather than null.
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

        private String user_id;
        private String token;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
