/*
 * Holds a reply of status code, message and one data object: a title, a totle_score and the shiti
 * list. Each ShitiBean carries ti_id, ti_type, ti_name, ti_name_smalltext, a list of
 * TiOptionsBean, ti_ansewer beside user_answer, and further text fields. Every level is a getter
 * and setter bean with no checks, so each list may be null and every text field may be null or
 * empty.
 */
package com.zg.bwky.bean;

import java.util.List;

public class SubjectBean {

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

        private String title;
        /**
         * Kept as a String, so a numeric score must be parsed before it is summed or compared.
         */
        private String totle_score;
        /**
         * Null until set; nothing here orders or numbers the entries apart from their list
         * position and ti_id.
         */
        private List<ShitiBean> shiti;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotle_score() {
            return totle_score;
        }

        public void setTotle_score(String totle_score) {
            this.totle_score = totle_score;
        }

        public List<ShitiBean> getShiti() {
            return shiti;
        }

        public void setShiti(List<ShitiBean> shiti) {
            this.shiti = shiti;
        }

        public static class ShitiBean {

            private String ti_id;
            /**
             * A String rather than an int, so checks against a type code compare text, e.g. "1"
             * and not 1.
             */
            private String ti_type;
            private String ti_name;
            private String ti_name_smalltext;
            /**
             * Stays null until set; each option pairs an int id with its text.
             */
            private List<TiOptionsBean> ti_options;
            /**
             * Both ti_ansewer and user_answer are Strings while option ids are ints, so matching
             * an answer to an option needs a conversion such as String.valueOf(id).
             */
            private String ti_ansewer;
            /**
             * Has a setter like every field, so a caller can write a choice into the parsed object
             * in place; nothing here keeps it apart from the reply's own value.
             */
            private String user_answer;
            private String ti_jiexi;
            private String ti_yicuo;
            /**
             * Like success, kept as text, so any count or flag in either must be parsed first.
             */
            private String totle_post;
            private String success;
            private String kaodian_name;

            public String getTi_id() {
                return ti_id;
            }

            public void setTi_id(String ti_id) {
                this.ti_id = ti_id;
            }

            public String getTi_type() {
                return ti_type;
            }

            public void setTi_type(String ti_type) {
                this.ti_type = ti_type;
            }

            public String getTi_name() {
                return ti_name;
            }

            public void setTi_name(String ti_name) {
                this.ti_name = ti_name;
            }

            public String getTi_name_smalltext() {
                return ti_name_smalltext;
            }

            public void setTi_name_smalltext(String ti_name_smalltext) {
                this.ti_name_smalltext = ti_name_smalltext;
            }

            public List<TiOptionsBean> getTi_options() {
                return ti_options;
            }

            public void setTi_options(List<TiOptionsBean> ti_options) {
                this.ti_options = ti_options;
            }

            public String getTi_ansewer() {
                return ti_ansewer;
            }

            public void setTi_ansewer(String ti_ansewer) {
                this.ti_ansewer = ti_ansewer;
            }

            public String getUser_answer() {
                return user_answer;
            }

            public void setUser_answer(String user_answer) {
                this.user_answer = user_answer;
            }

            public String getTi_jiexi() {
                return ti_jiexi;
            }

            public void setTi_jiexi(String ti_jiexi) {
                this.ti_jiexi = ti_jiexi;
            }

            public String getTi_yicuo() {
                return ti_yicuo;
            }

            public void setTi_yicuo(String ti_yicuo) {
                this.ti_yicuo = ti_yicuo;
            }

            public String getTotle_post() {
                return totle_post;
            }

            public void setTotle_post(String totle_post) {
                this.totle_post = totle_post;
            }

            public String getSuccess() {
                return success;
            }

            public void setSuccess(String success) {
                this.success = success;
            }

            public String getKaodian_name() {
                return kaodian_name;
            }

            public void setKaodian_name(String kaodian_name) {
                this.kaodian_name = kaodian_name;
            }

            public static class TiOptionsBean {

                /**
                 * A primitive int, so an option whose id is missing reads as 0.
                 */
                private int id;
                private String text;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
