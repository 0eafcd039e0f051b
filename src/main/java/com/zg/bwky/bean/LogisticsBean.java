/*
 * Carries one shipment-tracking reply: a status code and a DataBean with company, order number,
 * address, status text and a list of progress steps. A caller reads getData() and then walks
 * getProgress(), where each ProgressBean gives a station text and a time string. Nothing here
 * parses or validates values; they come back exactly as they were set.
 */
package com.zg.bwky.bean;

import java.util.List;

public class LogisticsBean {

    private int status_code;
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

        private String company;
        private String order_sn;
        private String address;
        private String status;
        /**
         * Null until setProgress runs, so callers walking the steps must check it first; the list
         * is stored as given, so its order is the order the setter received.
         */
        private List<ProgressBean> progress;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<ProgressBean> getProgress() {
            return progress;
        }

        public void setProgress(List<ProgressBean> progress) {
            this.progress = progress;
        }

        public static class ProgressBean {

            /**
             * Unlike the other fields, these two names begin with capitals, and their accessors
             * follow the same spelling.
             */
            private String AcceptStation;
            /**
             * Kept as text, so no date parsing or time zone is applied here.
             */
            private String AcceptTime;

            public String getAcceptStation() {
                return AcceptStation;
            }

            public void setAcceptStation(String AcceptStation) {
                this.AcceptStation = AcceptStation;
            }

            public String getAcceptTime() {
                return AcceptTime;
            }

            public void setAcceptTime(String AcceptTime) {
                this.AcceptTime = AcceptTime;
            }
        }
    }
}
