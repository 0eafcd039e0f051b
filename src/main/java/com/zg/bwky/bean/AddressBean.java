/*
 * Holds a status code and a list of address entries, each a plain record of contact name, mobile,
 * province, city, county, street address and an int status. Both levels are mutable getter/setter
 * holders with no validation, so every reference field stays null and every int stays 0 until a
 * setter fills it.
 */
package com.zg.bwky.bean;

import java.io.Serializable;
import java.util.List;

public class AddressBean {

    private int status_code;
    /**
     * The setter stores the list reference as given, so later changes to that list show through
     * getData; null means no list was set, which differs from an empty list.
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

    /**
     * Static nested, so an entry holds no link to an outer AddressBean; it implements Serializable
     * while AddressBean itself does not, so one entry can be serialized on its own.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String county;
        private String address;
        /**
         * Plain int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int status;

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
