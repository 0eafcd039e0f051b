/*
 * Wraps a status code and a list of course entries, each with an id, name, cover image, integer
 * type, end_time and a qq string. Values go in and out through matching setters and getters with
 * no validation.
 */
package com.zg.bwky.bean;

import java.util.List;

public class CourseBean {

    /**
     * status_code is a primitive int, so an unset code reads as 0 and cannot be told apart from a
     * code of 0 that was actually set.
     */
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

    /**
     * Each entry keeps course_id and cover_image as Strings, while type and end_time are ints that
     * read 0 when never set; end_time here is an int, unlike the long end_time of the coupon
     * types.
     */
    public static class DataBean {

        private String course_id;
        private String name;
        private String cover_image;
        private int type;
        // days of validity left, not a time stamp
        private int end_time;
        private String qq;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }
    }
}
