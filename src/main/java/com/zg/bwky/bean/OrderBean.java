/*
 * Holds a list of orders with a status code. Each DataBean carries ids, a goods name, price text,
 * an int status, a course id and an invoice number, and shares the order_sn and pay_price fields
 * with OrderDetailBean, which holds the fuller view of one order.
 */
package com.zg.bwky.bean;

import java.util.List;

public class OrderBean {

    private int status_code;
    /**
     * Null until setData runs; getData hands back that same list, so edits made through it change
     * this bean.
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

        private String order_id;
        private String order_sn;
        private String goods_name;
        private String bq;
        /**
         * The price is kept as a String, so no floating-point rounding happens in this class;
         * callers parse it before doing sums.
         */
        private String pay_price;
        /**
         * status is the only numeric field of an entry, and it reads 0 when never set.
         */
        private int status;
        private String course_id;
        private String invoice_no;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getBq() {
            return bq;
        }

        public void setBq(String bq) {
            this.bq = bq;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getInvoice_no() {
            return invoice_no;
        }

        public void setInvoice_no(String invoice_no) {
            this.invoice_no = invoice_no;
        }
    }
}
