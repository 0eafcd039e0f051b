/*
 * Describes a two-level category tree plus one summary: data lists top-level categories, each with
 * a son list of child categories, and explain carries allnum, allscore and time as text. Children
 * carry the same scalar fields as their parents but no son list, so the depth stops at two.
 * Walking the tree means getData(), then each entry's getSon(), and either list may be null when
 * unset.
 */
package com.zg.bwky.bean;

import java.util.List;

public class ChapterListBean {

    private int status_code;
    private List<DataBean> data;
    /**
     * explain sits beside data rather than inside any category, so each bean holds a single
     * summary however many categories it lists.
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

        private String cate_id;
        private String cate_name;
        /**
         * full_num and all_num are text while star_num is an int, so a ratio such as full_num 3 of
         * all_num 10 needs both parsed first, and an all_num of 0 must be checked before dividing.
         */
        private String full_num;
        private String all_num;
        private int star_num;
        /**
         * price is an int here, unlike the String prices in the course and order beans, so it
         * reads as 0 when absent.
         */
        private int price;
        private int is_buy;
        /**
         * Child categories of this entry; null when unset, which a loop over it must guard
         * against, while an empty list simply yields no children.
         */
        private List<SonBean> son;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getFull_num() {
            return full_num;
        }

        public void setFull_num(String full_num) {
            this.full_num = full_num;
        }

        public String getAll_num() {
            return all_num;
        }

        public void setAll_num(String all_num) {
            this.all_num = all_num;
        }

        public int getStar_num() {
            return star_num;
        }

        public void setStar_num(int star_num) {
            this.star_num = star_num;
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

        public List<SonBean> getSon() {
            return son;
        }

        public void setSon(List<SonBean> son) {
            this.son = son;
        }

        /**
         * SonBean is a separate class rather than a reuse of DataBean, so a field added to one is
         * not added to the other.
         */
        public static class SonBean {

            private String cate_id;
            private String cate_name;
            private String full_num;
            private String all_num;
            private int star_num;
            private int price;
            private int is_buy;

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            public String getFull_num() {
                return full_num;
            }

            public void setFull_num(String full_num) {
                this.full_num = full_num;
            }

            public String getAll_num() {
                return all_num;
            }

            public void setAll_num(String all_num) {
                this.all_num = all_num;
            }

            public int getStar_num() {
                return star_num;
            }

            public void setStar_num(int star_num) {
                this.star_num = star_num;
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
        }
    }

    public static class ExplainBean {

        /**
         * All three summary values are Strings; nothing here checks that allnum or allscore are
         * numeric or what format time uses.
         */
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
