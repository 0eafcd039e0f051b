/*
 * Holds a status code, a message and a list of article entries, each with an article_id, title,
 * desc, images string and int view_count.
 */
package com.zg.bwky.bean;

import java.util.List;

public class ConsulationBean {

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

        /**
         * article_id is a String, so matching ids needs equals rather than ==.
         */
        private String article_id;
        private String title;
        private String desc;
        /**
         * images is a single String rather than a list, unlike circle_pic in CircleListBean.
         */
        private String images;
        /**
         * view_count is an int: counts up to 2147483647 fit, and an unset count reads as 0.
         */
        private int view_count;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public int getView_count() {
            return view_count;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }
    }
}
