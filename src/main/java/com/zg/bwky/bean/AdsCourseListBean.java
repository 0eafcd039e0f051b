/*
 * Holds a status code, a message and a list of course entries. Each entry mixes String fields
 * (course_id, price, sale_num, cover_image, bq) with int fields (type, is_buy), so numeric-looking
 * values such as price and sale_num need parsing before arithmetic, while type and is_buy compare
 * directly.
 */
package com.zg.bwky.bean;

import java.util.List;

public class AdsCourseListBean {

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

    public static class DataBean {

        private String course_id;
        private String name;
        /**
         * price and sale_num are text: Integer.parseInt on "12" gives 12, but parsing null or
         * non-numeric text throws, so each value needs checking before conversion.
         */
        private String price;
        private String sale_num;
        private String cover_image;
        private String bq;
        private int type;
        /**
         * is_buy is a plain int; when unset it reads as 0, so a 0 cannot show whether the value
         * was present at all.
         */
        private int is_buy;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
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

        public String getSale_num() {
            return sale_num;
        }

        public void setSale_num(String sale_num) {
            this.sale_num = sale_num;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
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

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }
    }
}
