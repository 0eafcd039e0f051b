/*
 * Holds a reply with a status code, a message and a list of entries. Each entry is a cate_id, a
 * name, a smalltext and an int type, and every field is reached only through its getter and
 * setter.
 */
package com.zg.bwky.bean;

import java.io.Serializable;
import java.util.List;

public class ResourseBean {

    private int status_code;
    private String message;
    /**
     * Stays null until set, so a caller must check it before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only this nested class is Serializable, so one entry can travel alone through Java
     * serialization, as in an Intent extra, while the outer reply cannot.
     */
    public static class DataBean implements Serializable {

        private String cate_id;
        private String name;
        private String smalltext;
        private int type;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSmalltext() {
            return smalltext;
        }

        public void setSmalltext(String smalltext) {
            this.smalltext = smalltext;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
