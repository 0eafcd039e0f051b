/*
 * Wraps a list of exam sessions returned with a status code and message. Only the inner DataBean
 * is Serializable, so a single session can go into an Intent or Bundle as a Serializable extra,
 * while the outer wrapper cannot.
 */
package com.zg.bwky.bean;

import java.io.Serializable;
import java.util.List;

public class ModelListBean {

    private int status_code;
    private String message;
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
     * Every field is a primitive or a String, so default Java serialization needs no extra code; a
     * field of a non-serializable type would make writing an instance throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        // long: the exam screens read it back with getLongExtra
        private long mokao_id;
        private String qishu;
        private String name;
        private String user_num;
        /**
         * start_time and end_time are longs with no ordering check here, so end_time can be
         * earlier than start_time if it is set that way.
         */
        private long start_time;
        private long end_time;
        /**
         * status is an int whose meanings this class does not define; it reads 0 when never set.
         */
        private int status;
        private String explain;

        public long getMokao_id() {
            return mokao_id;
        }

        public void setMokao_id(long mokao_id) {
            this.mokao_id = mokao_id;
        }

        public String getQishu() {
            return qishu;
        }

        public void setQishu(String qishu) {
            this.qishu = qishu;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }
    }
}
