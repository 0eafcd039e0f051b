/*
 * Holds a status code, a message and one data object for a single article: title, author, content,
 * share_url and description, all Strings. Unlike ConsulationBean, data is one object rather than a
 * list, and it carries no article_id or view count.
 */
package com.zg.bwky.bean;

public class ConsulationDetailBean {

    private int status_code;
    private String message;
    /**
     * null until set, so getData().getTitle() throws NullPointerException in that case.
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

        private String title;
        private String author;
        /**
         * content is stored as given; nothing here checks its format or length.
         */
        private String content;
        /**
         * share_url is kept as raw text; no URL parsing or validation happens in this bean.
         */
        private String share_url;
        private String description;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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
    }
}
