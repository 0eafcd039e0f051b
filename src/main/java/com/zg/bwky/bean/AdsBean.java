/*
 * Holds a status code and one data object whose img_arr list carries the image entries, each
 * pairing an images string with type, type_id and t_title strings. Unlike AddressBean, data is a
 * single object rather than a list, so reaching the entries takes getData().getImg_arr(), and
 * either step can return null when unset.
 */
package com.zg.bwky.bean;

import java.util.List;

public class AdsBean {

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

        private String id;
        /**
         * updated_at is kept as raw text; no parsing or format check happens here.
         */
        private String updated_at;
        private List<ImgArrBean> img_arr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public List<ImgArrBean> getImg_arr() {
            return img_arr;
        }

        public void setImg_arr(List<ImgArrBean> img_arr) {
            this.img_arr = img_arr;
        }

        /**
         * All four fields are Strings, type_id included, so any numeric comparison on them needs
         * parsing first and string comparison needs equals rather than ==.
         */
        public static class ImgArrBean {

            private String images;
            private String type;
            private String type_id;
            private String t_title;

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public String getT_title() {
                return t_title;
            }

            public void setT_title(String t_title) {
                this.t_title = t_title;
            }
        }
    }
}
