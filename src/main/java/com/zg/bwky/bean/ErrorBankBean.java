/*
 * Models a two-level grouping: a status code wraps a list of categories, each with a name, an int
 * totle_question and a son list of sub-entries that add a shiti_id alongside their own name and
 * totle_question. The values are only stored and returned, and nothing here sums the sub-entry
 * counts into the parent count.
 */
package com.zg.bwky.bean;

import java.util.List;

public class ErrorBankBean {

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

        private String cate_name;
        /**
         * totle_question is an int at both levels and reads 0 when never set, so a zero here does
         * not show whether a count was ever set.
         */
        private int totle_question;
        private List<SonBean> son;

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public int getTotle_question() {
            return totle_question;
        }

        public void setTotle_question(int totle_question) {
            this.totle_question = totle_question;
        }

        public List<SonBean> getSon() {
            return son;
        }

        public void setSon(List<SonBean> son) {
            this.son = son;
        }

        public static class SonBean {

            private String cate_name;
            /**
             * shiti_id is a String and is the only id at either level; the parent DataBean has
             * none.
             */
            private String shiti_id;
            private int totle_question;

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            public String getShiti_id() {
                return shiti_id;
            }

            public void setShiti_id(String shiti_id) {
                this.shiti_id = shiti_id;
            }

            public int getTotle_question() {
                return totle_question;
            }

            public void setTotle_question(int totle_question) {
                this.totle_question = totle_question;
            }
        }
    }
}
