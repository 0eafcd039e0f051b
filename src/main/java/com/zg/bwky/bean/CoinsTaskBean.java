/*
 * Holds a status code, a message and a list of task groups; each group has a title and a task list
 * whose items carry title, sub_title, menu_name, an int status and a String type. Reaching one
 * task takes getData(), then a group's getTask(), and each list can be null when unset.
 */
package com.zg.bwky.bean;

import java.util.List;

public class CoinsTaskBean {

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

        private String title;
        /**
         * Tasks belong to their group only through this list; TaskBean keeps no link back to its
         * group.
         */
        private List<TaskBean> task;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<TaskBean> getTask() {
            return task;
        }

        public void setTask(List<TaskBean> task) {
            this.task = task;
        }

        /**
         * Static nested, so a task can be built without any group or outer bean instance.
         */
        public static class TaskBean {

            private String title;
            private String sub_title;
            private String menu_name;
            /**
             * status is an int and reads 0 when absent; type below is a String, so comparisons on
             * it need equals rather than ==.
             */
            private int status;
            private String type;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public String getMenu_name() {
                return menu_name;
            }

            public void setMenu_name(String menu_name) {
                this.menu_name = menu_name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
