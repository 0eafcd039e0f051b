/*
 * Holds a reply whose status is the String code and whose payload sits under result, not data:
 * versionnumber, apkurl, updatemsg and toupdate, all strings.
 */
package com.zg.bwky.bean;

public class VersionBean {

    /**
     * A String, unlike the int status_code of the other replies, so any check on it compares text.
     */
    private String code;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String versionnumber;
        private String apkurl;
        private String updatemsg;
        /**
         * Kept as text, so any flag or number in it must be parsed or compared as a string.
         */
        private String toupdate;

        public String getVersionnumber() {
            return versionnumber;
        }

        public void setVersionnumber(String versionnumber) {
            this.versionnumber = versionnumber;
        }

        public String getApkurl() {
            return apkurl;
        }

        public void setApkurl(String apkurl) {
            this.apkurl = apkurl;
        }

        public String getUpdatemsg() {
            return updatemsg;
        }

        public void setUpdatemsg(String updatemsg) {
            this.updatemsg = updatemsg;
        }

        public String getToupdate() {
            return toupdate;
        }

        public void setToupdate(String toupdate) {
            this.toupdate = toupdate;
        }
    }
}
