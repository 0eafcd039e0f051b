/*
 * Carries the result of a payment request: a status code, a message and a DataBean of payment
 * parameters such as app id, partner id, prepay id, nonce, timestamp and signature, all Strings
 * except an int type. Nothing here builds or checks the signature; each value is stored exactly as
 * set and handed back unchanged.
 */
package com.zg.bwky.bean;

public class PayResultBean {

    private int status_code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * type is the only int; the other parameters, timestamp included, stay Strings, so they
         * pass on unchanged with no number formatting.
         */
        private int type;
        /**
         * Each String here stays null until its setter runs, so a caller forwarding these values
         * should check each one first.
         */
        private String sign;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String pack;
        private String noncestr;
        private String timestamp;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPack() {
            return pack;
        }

        public void setPack(String pack) {
            this.pack = pack;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
