/*
 * Holds a list of push messages with a status code. Each DataBean pairs an id, a type id and a
 * read flag, all kept as strings, with a title, content and a long creation time.
 */
package com.zg.bwky.bean;

import java.util.List;

public class LogisticsNewsBean {

    private int status_code;
    /**
     * Null until setData runs; getData returns that same list, so an empty list and a missing one
     * are different states to a caller.
     */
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

        private String push_id;
        private String title;
        private String content;
        private String type_id;
        /**
         * is_read is a String, not a boolean, so callers compare its text rather than test it
         * directly.
         */
        private String is_read;
        /**
         * A long, so values past the int range fit; this class does not fix its unit.
         */
        private long created_at;

        public String getPush_id() {
            return push_id;
        }

        public void setPush_id(String push_id) {
            this.push_id = push_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }
    }
}
