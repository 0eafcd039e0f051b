/*
 * Describes one order in full: what was bought (course id and name, type, list price and paid
 * price), when it was created, its status, and the delivery contact with the address split into
 * province, city, county and street fields. A caller reads getData() and then the fields it needs.
 * Nothing here computes or checks values, and every String stays null until its setter runs.
 */
package com.zg.bwky.bean;

public class OrderDetailBean {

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
         * course_id and book_id are Strings, while type and status are ints that read 0 until set.
         */
        private String course_id;
        private String course_name;
        private String bq;
        private int type;
        /**
         * price and pay_price are kept as separate texts, so any discount has to be worked out by
         * parsing both; for example, price "100" and pay_price "80" give 20 only after both are
         * converted to numbers.
         */
        private String price;
        private String pay_price;
        private String order_sn;
        /**
         * created_at_time is a long, unlike the String created_at in PostCommentBean, so the two
         * cannot be formatted by the same code without converting one of them.
         */
        private long created_at_time;
        private int status;
        private String book_id;
        /**
         * The contact fields from consignee through qq are independent strings; nothing here
         * requires them to be present together, so building a full address needs a null check on
         * each part.
         */
        private String consignee;
        private String mobile;
        private String province;
        private String city;
        private String county;
        private String address;
        private String qq;
        /**
         * OrderBean.DataBean has a field of the same name and type.
         */
        private String invoice_no;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getBq() {
            return bq;
        }

        public void setBq(String bq) {
            this.bq = bq;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public long getCreated_at_time() {
            return created_at_time;
        }

        public void setCreated_at_time(long created_at_time) {
            this.created_at_time = created_at_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getInvoice_no() {
            return invoice_no;
        }

        public void setInvoice_no(String invoice_no) {
            this.invoice_no = invoice_no;
        }
    }
}
