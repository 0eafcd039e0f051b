/*
 * Models a course as seen while studying: a status code and message wrap one DataBean with course
 * fields, an int study_keshi, a single new_record and a catalog of groups whose son lists hold
 * lesson entries. NewRecordBean and SonBean carry nearly the same lesson fields but are separate
 * types, so code moving a lesson between them must copy it field by field. Lesson entries reuse
 * CourseDetailBean's LiveInfoBean for live_info, which ties both trees to one type. All classes
 * only store and return values without checks.
 */
package com.zg.bwky.bean;

import java.util.ArrayList;
import java.util.List;

public class FreeCourseStudyBean {

    private int status_code;
    private String message;
    /**
     * data is one object that stays null until set, so readers of the course fields or the catalog
     * must check it first.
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

    public static class DataBean {

        private String course_id;
        private String name;
        private String price;
        private String pic;
        private String sale_num;
        private String qq;
        /**
         * study_keshi is an int here, while CourseDetailBean keeps keshi as a String, so the two
         * cannot be compared without conversion.
         */
        private int study_keshi;
        /**
         * new_record is a single object, not a list, and stays null when never set.
         */
        private NewRecordBean new_record;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getSale_num() {
            return sale_num;
        }

        public void setSale_num(String sale_num) {
            this.sale_num = sale_num;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public int getStudy_keshi() {
            return study_keshi;
        }

        public void setStudy_keshi(int study_keshi) {
            this.study_keshi = study_keshi;
        }

        public NewRecordBean getNew_record() {
            return new_record;
        }

        public void setNew_record(NewRecordBean new_record) {
            this.new_record = new_record;
        }

        public List<CatalogBean> getCatalog() {
            return catalog;
        }

        public void setCatalog(List<CatalogBean> catalog) {
            this.catalog = catalog;
        }

        /**
         * A single lesson record. Besides the shared lesson fields it has chapter_name, which
         * SonBean lacks, and it lacks learn_percent and live_info, which SonBean has.
         */
        public static class NewRecordBean {

            private String title;
            private String cate_id;
            private String parent_id;
            private String chapter_name;
            private int type;
            private String video;
            /**
             * last_time is a String, so code treating it as a time or a position must parse it.
             */
            private String last_time;
            private int ppt_type;
            private String pdf_url;
            /**
             * Declared as ArrayList, so setPpt_pic accepts only an ArrayList, not any List.
             */
            private ArrayList<String> ppt_pic;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            public String getParent_id() {
                return parent_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getChapter_name() {
                return chapter_name;
            }

            public void setChapter_name(String chapter_name) {
                this.chapter_name = chapter_name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getLast_time() {
                return last_time;
            }

            public void setLast_time(String last_time) {
                this.last_time = last_time;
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
        }

        /**
         * A catalog group. Unlike CourseDetailBean's CatalogBean, it carries a cate_id beside the
         * title and son list, and it is a different type, so it cannot be used where that one is
         * expected.
         */
        public static class CatalogBean {

            private String cate_id;
            private String title;
            private List<SonBean> son;

            public String getCate_id() {
                return cate_id;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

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
             * A lesson entry in the catalog, with cate_id and parent_id held as Strings next to
             * type and ppt_type, which are ints that default to 0.
             */
            public static class SonBean {

                private String cate_id;
                private String parent_id;
                private String title;
                private int type;
                private String video;
                private String last_time;
                /**
                 * learn_percent is a String, not a number, so showing or comparing it needs
                 * parsing, and null means it was never set.
                 */
                private String learn_percent;
                private int ppt_type;
                private String pdf_url;
                private ArrayList<String> ppt_pic;
                /**
                 * live_info uses the LiveInfoBean nested in CourseDetailBean, so it holds the same
                 * start_time, end_time and restartId fields, and any change to that class changes
                 * what this field holds.
                 */
                private CourseDetailBean.DataBean.CatalogBean.SonBean.LiveInfoBean live_info;

                public CourseDetailBean.DataBean.CatalogBean.SonBean.LiveInfoBean getLive_info() {
                    return live_info;
                }

                public void setLive_info(CourseDetailBean.DataBean.CatalogBean.SonBean.LiveInfoBean live_info) {
                    this.live_info = live_info;
                }

                public String getCate_id() {
                    return cate_id;
                }

                public void setCate_id(String cate_id) {
                    this.cate_id = cate_id;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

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

                public String getVideo() {
                    return video;
                }

                public void setVideo(String video) {
                    this.video = video;
                }

                public String getLast_time() {
                    return last_time;
                }

                public void setLast_time(String last_time) {
                    this.last_time = last_time;
                }

                public String getLearn_percent() {
                    return learn_percent;
                }

                public void setLearn_percent(String learn_percent) {
                    this.learn_percent = learn_percent;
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

                /**
                 * The list is stored as given without copying, so later changes the caller makes
                 * to it show through getPpt_pic.
                 */
                public void setPpt_pic(ArrayList<String> ppt_pic) {
                    this.ppt_pic = ppt_pic;
                }
            }
        }
    }
}
