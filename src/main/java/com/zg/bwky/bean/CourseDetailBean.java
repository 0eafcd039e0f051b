/*
 * Models one course's detail as a tree: a status code and message wrap a single DataBean, which
 * holds course fields plus four lists, namely tags, activity tags, activities with their own
 * coupon lists, and a catalog whose groups hold lessons that may carry live start and end times.
 * Every type only stores and returns values, and lists are kept and handed back as the same
 * references, so a caller that edits a returned list edits the bean. The LiveInfoBean nested
 * deepest is also used by FreeCourseStudyBean, so changes to it reach both trees.
 */
package com.zg.bwky.bean;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailBean {

    /**
     * The code is a primitive int that reads 0 until set, while message stays null until set.
     */
    private int status_code;
    private String message;
    /**
     * data is a single object rather than a list, so an absent detail shows up as null here and
     * callers reaching into it must check for that first.
     */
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

    /**
     * Course-level fields mix types: price, sale_num, days and keshi are Strings while type and
     * is_buy are ints, so any numeric work on the String fields needs parsing by the caller.
     */
    public static class DataBean {

        private String course_id;
        private String name;
        private String bq;
        private int type;
        private String price;
        private String sale_num;
        /**
         * is_buy is an int rather than a boolean, so any int value can be stored here, not only 0
         * or 1.
         */
        private int is_buy;
        private String order_id;
        private String freeurl;
        private String days;
        private String share_url;
        private String description;
        private String qq;
        private String keshi;
        /**
         * tag_list and ac_tag_list hold two separate element types with the same two fields, and a
         * list of one cannot be assigned to the other despite the matching shape.
         */
        private List<TagListBean> tag_list;
        private List<AcTagListBean> ac_tag_list;
        private List<ActivityBean> activity;
        /**
         * catalog is the entry point to the lesson tree: each CatalogBean is a titled group whose
         * son list holds the lesson entries.
         */
        private List<CatalogBean> catalog;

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

        public String getSale_num() {
            return sale_num;
        }

        public void setSale_num(String sale_num) {
            this.sale_num = sale_num;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getFreeurl() {
            return freeurl;
        }

        public void setFreeurl(String freeurl) {
            this.freeurl = freeurl;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getKeshi() {
            return keshi;
        }

        public void setKeshi(String keshi) {
            this.keshi = keshi;
        }

        public List<TagListBean> getTag_list() {
            return tag_list;
        }

        public void setTag_list(List<TagListBean> tag_list) {
            this.tag_list = tag_list;
        }

        public List<AcTagListBean> getAc_tag_list() {
            return ac_tag_list;
        }

        public void setAc_tag_list(List<AcTagListBean> ac_tag_list) {
            this.ac_tag_list = ac_tag_list;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public List<CatalogBean> getCatalog() {
            return catalog;
        }

        public void setCatalog(List<CatalogBean> catalog) {
            this.catalog = catalog;
        }

        /**
         * A tag made of tag_name and smalltext, both held as plain Strings.
         */
        public static class TagListBean {

            private String tag_name;
            private String smalltext;

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public String getSmalltext() {
                return smalltext;
            }

            public void setSmalltext(String smalltext) {
                this.smalltext = smalltext;
            }
        }

        /**
         * Same fields as TagListBean but a separate type, so code filling ac_tag_list must build
         * this class rather than reuse tag objects.
         */
        public static class AcTagListBean {

            private String tag_name;
            private String smalltext;

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public String getSmalltext() {
                return smalltext;
            }

            public void setSmalltext(String smalltext) {
                this.smalltext = smalltext;
            }
        }

        /**
         * An activity with an int type, a name, an icon string and its own coupon list, which
         * stays null if never set rather than becoming empty.
         */
        public static class ActivityBean {

            private int type;
            private String activity_name;
            private String icon;
            private List<CouponsInfoBean> coupons_info;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getActivity_name() {
                return activity_name;
            }

            public void setActivity_name(String activity_name) {
                this.activity_name = activity_name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public List<CouponsInfoBean> getCoupons_info() {
                return coupons_info;
            }

            public void setCoupons_info(List<CouponsInfoBean> coupons_info) {
                this.coupons_info = coupons_info;
            }

            /**
             * Coupon inside an activity. Compared with CouponsBean.DataBean, it adds a String id
             * and an is_receive value held as an int, which reads 0 until set.
             */
            public static class CouponsInfoBean {

                private String id;
                private String name;
                private String price;
                private String min_price;
                /**
                 * end_time is a long here, unlike CourseBean's int end_time, so moving a value
                 * from this field to that one needs a narrowing cast that can lose the high bits.
                 */
                private long end_time;
                private int is_receive;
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

                public int getIs_receive() {
                    return is_receive;
                }

                public void setIs_receive(int is_receive) {
                    this.is_receive = is_receive;
                }

                public List<String> getC_name() {
                    return c_name;
                }

                public void setC_name(List<String> c_name) {
                    this.c_name = c_name;
                }
            }
        }

        /**
         * A catalog group made of a title and the list of lessons under it. Unlike
         * FreeCourseStudyBean's CatalogBean, it has no cate_id.
         */
        public static class CatalogBean {

            private String title;
            private List<SonBean> son;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<SonBean> getSon() {
                return son;
            }

            public void setSon(List<SonBean> son) {
                this.son = son;
            }

            /**
             * One lesson entry. type, is_free, free_time and ppt_type are ints that default to 0,
             * while title, learn_time, video and pdf_url are Strings that stay null until set.
             */
            public static class SonBean {

                private String title;
                private int type;
                private String learn_time;
                private int is_free;
                private int free_time;
                private String video;
                private int ppt_type;
                private String pdf_url;
                /**
                 * ppt_pic is declared as ArrayList rather than List, so the setter accepts only an
                 * ArrayList, and a caller holding another List implementation must copy it into
                 * one first.
                 */
                private ArrayList<String> ppt_pic;
                /**
                 * live_info is a nested object that stays null until set, so code reading start or
                 * end times must check it first.
                 */
                private LiveInfoBean live_info;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getLearn_time() {
                    return learn_time;
                }

                public void setLearn_time(String learn_time) {
                    this.learn_time = learn_time;
                }

                public int getIs_free() {
                    return is_free;
                }

                public void setIs_free(int is_free) {
                    this.is_free = is_free;
                }

                public int getFree_time() {
                    return free_time;
                }

                public void setFree_time(int free_time) {
                    this.free_time = free_time;
                }

                public String getVideo() {
                    return video;
                }

                public void setVideo(String video) {
                    this.video = video;
                }

                public int getPpt_type() {
                    return ppt_type;
                }

                public void setPpt_type(int ppt_type) {
                    this.ppt_type = ppt_type;
                }

                public String getPdf_url() {
                    return pdf_url;
                }

                public void setPdf_url(String pdf_url) {
                    this.pdf_url = pdf_url;
                }

                public ArrayList<String> getPpt_pic() {
                    return ppt_pic;
                }

                public void setPpt_pic(ArrayList<String> ppt_pic) {
                    this.ppt_pic = ppt_pic;
                }

                public LiveInfoBean getLive_info() {
                    return live_info;
                }

                public void setLive_info(LiveInfoBean live_info) {
                    this.live_info = live_info;
                }

                /**
                 * Holds start and end times as longs plus a restartId String.
                 * FreeCourseStudyBean's lesson entries use this same type, so any field added or
                 * renamed here shows up in both trees.
                 */
                public static class LiveInfoBean {

                    /**
                     * start_time and end_time are independent fields, and nothing here checks that
                     * the start comes before the end.
                     */
                    private long start_time;
                    private long end_time;
                    private String restartId;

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

                    public String getRestartId() {
                        return restartId;
                    }

                    public void setRestartId(String restartId) {
                        this.restartId = restartId;
                    }
                }
            }
        }
    }
}
