/*
 * Holds a status code, a message and one data object for an order confirmation: item name and bq,
 * price, shipping_price and activity_price, tel, jsb_limit and jsb_limit_money, book_id, one
 * address and a list of coupons. Every money value is a String, so any total needs each value
 * parsed first. The address type is the nested DataBean.AddressBean, not the top-level
 * AddressBean, because Java resolves the simple name to the member class in scope.
 */
package com.zg.bwky.bean;

import java.util.List;

public class ConfirmOrderBean {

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

        private String name;
        private String bq;
        /**
         * price, shipping_price and activity_price are text; Double.parseDouble on "12.50" gives
         * 12.5, while null or non-numeric text throws, so each needs checking before being
         * combined.
         */
        private String price;
        private String shipping_price;
        private String activity_price;
        private String tel;
        /**
         * jsb_limit and jsb_limit_money are Strings too, so comparing them with any parsed price
         * needs both converted to numbers first.
         */
        private String jsb_limit;
        private String jsb_limit_money;
        private String book_id;
        /**
         * The member class below shadows the package's top-level AddressBean here; it has no
         * status field and does not implement Serializable, and moving data between it and
         * AddressBean.DataBean means copying fields one by one.
         */
        private AddressBean address;
        /**
         * Coupon list; null when unset, as distinct from an empty list.
         */
        private List<CouponsBean> coupons;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBq() {
            return bq;
        }

        public void setBq(String bq) {
            this.bq = bq;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShipping_price() {
            return shipping_price;
        }

        public void setShipping_price(String shipping_price) {
            this.shipping_price = shipping_price;
        }

        public String getActivity_price() {
            return activity_price;
        }

        public void setActivity_price(String activity_price) {
            this.activity_price = activity_price;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getJsb_limit() {
            return jsb_limit;
        }

        public void setJsb_limit(String jsb_limit) {
            this.jsb_limit = jsb_limit;
        }

        public String getJsb_limit_money() {
            return jsb_limit_money;
        }

        public void setJsb_limit_money(String jsb_limit_money) {
            this.jsb_limit_money = jsb_limit_money;
        }

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<CouponsBean> coupons) {
            this.coupons = coupons;
        }

        /**
         * Same seven text fields as AddressBean.DataBean without its int status; unset fields stay
         * null, with no defaults filled in.
         */
        public static class AddressBean {

            private String id;
            private String name;
            private String mobile;
            private String province;
            private String city;
            private String county;
            private String address;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
        }

        public static class CouponsBean {

            private String id;
            private String name;
            private String price;
            /**
             * price and min_price are text; comparing min_price with another amount, such as 50
             * against "100", needs it parsed first, and parsing null throws.
             */
            private String min_price;
            /**
             * end_time is a long so values past 2147483647 fit; its unit is not fixed by this
             * class.
             */
            private long end_time;
            /**
             * c_name is a list of strings per coupon and can be null or empty.
             */
            private List<String> c_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMin_price() {
                return min_price;
            }

            public void setMin_price(String min_price) {
                this.min_price = min_price;
            }

            public long getEnd_time() {
                return end_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public List<String> getC_name() {
                return c_name;
            }

            public void setC_name(List<String> c_name) {
                this.c_name = c_name;
            }
        }
    }
}
