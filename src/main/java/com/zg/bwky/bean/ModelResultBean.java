/*
 * Plain data holder for a response made of a numeric status code, a message and a list of DataBean
 * entries. Its fields keep snake_case names, so the getter and setter pairs follow bean naming
 * such as getStatus_code, which a bean-mapping JSON library would match to keys like status_code.
 */
package com.zg.bwky.bean;

import java.util.List;

public class ModelResultBean {

    private int status_code;
    private String message;
    /**
     * Stays null until setData is called; nothing here sets an empty default.
     */
    private java.util.List<DataBean> data;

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
     * One entry of the data list, holding a name plus several numeric values, with the same getter
     * and setter pattern as the outer class.
     */
    public static class DataBean {

        private String name;
        private int is_do;
        /**
         * Declared long, unlike the int fields around it, so it can hold values beyond the int
         * range.
         */
        private long mokao_log_id;
        private int paper_totle;
        private int moni_totle;
        private int cate_type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIs_do() {
            return is_do;
        }

        public void setIs_do(int is_do) {
            this.is_do = is_do;
        }

        public long getMokao_log_id() {
            return mokao_log_id;
        }

        public void setMokao_log_id(long mokao_log_id) {
            this.mokao_log_id = mokao_log_id;
        }

        public int getPaper_totle() {
            return paper_totle;
        }

        public void setPaper_totle(int paper_totle) {
            this.paper_totle = paper_totle;
        }

        public int getMoni_totle() {
            return moni_totle;
        }

        public void setMoni_totle(int moni_totle) {
            this.moni_totle = moni_totle;
        }

        public int getCate_type() {
            return cate_type;
        }

        public void setCate_type(int cate_type) {
            this.cate_type = cate_type;
        }
    }
}
