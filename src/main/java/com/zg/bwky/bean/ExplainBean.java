/*
 * Wraps a status code and one DataBean holding allnum, allscore and time, all kept as Strings, so
 * any arithmetic on them must parse the strings first.
 */
package com.zg.bwky.bean;

public class ExplainBean {

    private int status_code;
    /**
     * data is a single object that stays null until set, so callers must check it before reading
     * its fields.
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
