/*
 * Holds a reply of status code, message and a list of topics. Each topic has a long topic_id, a
 * topic_name and an int is_good, with only getters and setters and no checks on any value.
 */
package com.zg.bwky.bean;

import java.util.List;

public class TopicListBean {

    private int status_code;
    private String message;
    /**
     * Null until set, so a caller checks it before iterating.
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

    public static class DataBean {

        // long: Act_Topic and Act_Make read it back with getLongExtra
        private long topic_id;
        private String topic_name;
        /**
         * An int flag read as 0 when absent; any other value passes through unchecked.
         */
        private int is_good;

        public long getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(long topic_id) {
            this.topic_id = topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public int getIs_good() {
            return is_good;
        }

        public void setIs_good(int is_good) {
            this.is_good = is_good;
        }
    }
}
