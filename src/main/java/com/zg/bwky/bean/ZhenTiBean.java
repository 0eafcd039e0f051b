/*
 * Holds a reply with a status code, a list of entries and, beside the list, one explain object
 * with allnum, allscore and time strings. Each entry has a long zhenti_id, text fields including
 * all_do and my_do, the ints price and is_buy, and a child list. Each ChildBean item repeats
 * all_do and my_do for its kemu_id. Nothing is summed or checked here, so any totals across
 * children are left to callers.
 */
package com.zg.bwky.bean;

import java.util.List;

public class ZhenTiBean {

    private int status_code;
    /**
     * Null until set, as is explain, so each needs its own check.
     */
    private List<DataBean> data;
    /**
     * Sits outside data, so it can be set or missing whatever the list holds.
     */
    private ExplainBean explain;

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

    public ExplainBean getExplain() {
        return explain;
    }

    public void setExplain(ExplainBean explain) {
        this.explain = explain;
    }

    public static class DataBean {

        /**
         * A long, so ids past the int range keep their value when read back.
         */
        private long zhenti_id;
        private String name;
        private String zhenti_num;
        private String nianfen;
        /**
         * all_do and my_do are Strings here and again on each ChildBean, so comparing or adding
         * them means parsing each one first.
         */
        private String all_do;
        private String my_do;
        /**
         * Ints that read 0 when absent, so a missing price and a price of 0 look the same.
         */
        private int price;
        private int is_buy;
        /**
         * Stays null until set; nothing ties its all_do and my_do values to the parent's.
         */
        private List<ChildBean> child;

        public long getZhenti_id() {
            return zhenti_id;
        }

        public void setZhenti_id(long zhenti_id) {
            this.zhenti_id = zhenti_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getZhenti_num() {
            return zhenti_num;
        }

        public void setZhenti_num(String zhenti_num) {
            this.zhenti_num = zhenti_num;
        }

        public String getNianfen() {
            return nianfen;
        }

        public void setNianfen(String nianfen) {
            this.nianfen = nianfen;
        }

        public String getAll_do() {
            return all_do;
        }

        public void setAll_do(String all_do) {
            this.all_do = all_do;
        }

        public String getMy_do() {
            return my_do;
        }

        public void setMy_do(String my_do) {
            this.my_do = my_do;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        public static class ChildBean {

            private String kemu_id;
            private String kemu_name;
            private String all_do;
            private String my_do;

            public String getKemu_id() {
                return kemu_id;
            }

            public void setKemu_id(String kemu_id) {
                this.kemu_id = kemu_id;
            }

            public String getKemu_name() {
                return kemu_name;
            }

            public void setKemu_name(String kemu_name) {
                this.kemu_name = kemu_name;
            }

            public String getAll_do() {
                return all_do;
            }

            public void setAll_do(String all_do) {
                this.all_do = all_do;
            }

            public String getMy_do() {
                return my_do;
            }

            public void setMy_do(String my_do) {
                this.my_do = my_do;
            }
        }
    }

    /**
     * All three fields are Strings, so allnum and allscore must be parsed before any arithmetic.
     */
    public static class ExplainBean {

        private String allnum;
        private String allscore;
        private String time;

        public String getAllnum() {
            return allnum;
        }

        public void setAllnum(String allnum) {
            this.allnum = allnum;
        }

        public String getAllscore() {
            return allscore;
        }

        public void setAllscore(String allscore) {
            this.allscore = allscore;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
