/*
 * Holds a reply with a status code and a list of entries, each with an id, resname, resourse_url,
 * size and int type, plus a checked flag. Unlike ResourseBean it has no message field.
 */
package com.zg.bwky.bean;

import java.util.List;

public class ResourseBean2 {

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

        private String id;
        private String resname;
        private String resourse_url;
        /**
         * Kept as a String, so it is shown or compared as text unless parsed first.
         */
        private String size;
        private int type;
        /**
         * A boolean with its own setter that defaults to false, so an entry starts unchecked
         * unless the reply or a caller sets it.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getResname() {
            return resname;
        }

        public void setResname(String resname) {
            this.resname = resname;
        }

        public String getResourse_url() {
            return resourse_url;
        }

        public void setResourse_url(String resourse_url) {
            this.resourse_url = resourse_url;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
