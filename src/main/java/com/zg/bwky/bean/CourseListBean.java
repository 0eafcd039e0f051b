/*
 * Models a course listing: a status code and message wrap one DataBean that splits courses into a
 * charge list and a free list and adds one ad block whose img_arr holds image entries. Each type
 * is a plain holder with no logic, and the nested types are static, so they can be built without
 * an outer instance.
 */
package com.zg.bwky.bean;

import java.util.List;

public class CourseListBean {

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
         * charge and free are lists of different element types, so an entry from one cannot be
         * placed in the other.
         */
        private List<ChargeBean> charge;
        private List<FreeBean> free;
        /**
         * ad is a single object, not a list, and the images themselves sit one level down in
         * img_arr.
         */
        private AdBean ad;

        public List<ChargeBean> getCharge() {
            return charge;
        }

        public void setCharge(List<ChargeBean> charge) {
            this.charge = charge;
        }

        public List<FreeBean> getFree() {
            return free;
        }

        public void setFree(List<FreeBean> free) {
            this.free = free;
        }

        public AdBean getAd() {
            return ad;
        }

        public void setAd(AdBean ad) {
            this.ad = ad;
        }

        /**
         * A paid-list entry. price and sale_num are Strings, while type and is_buy are ints that
         * read 0 until set.
         */
        public static class ChargeBean {

            private String course_id;
            private String name;
            private String price;
            private String sale_num;
            private String cover_image;
            private int type;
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

        /**
         * A free-list entry. It carries pic where ChargeBean carries cover_image, and it has no
         * type or is_buy, so code that shows both lists must read the image through a different
         * getter for each.
         */
        public static class FreeBean {

            private String course_id;
            private String name;
            private String price;
            private String sale_num;
            private String pic;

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

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }

        public static class AdBean {

            private List<ImgArrBean> img_arr;

            public List<ImgArrBean> getImg_arr() {
                return img_arr;
            }

            public void setImg_arr(List<ImgArrBean> img_arr) {
                this.img_arr = img_arr;
            }

            /**
             * One ad image. type and type_id are Strings here, unlike the int type fields
             * elsewhere, so comparing type needs equals rather than ==.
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
}
