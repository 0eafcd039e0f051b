/*
 * Models a two-level tree of named places: each JsonBean has a name and a list of CityBean, and
 * each CityBean has a name and a list of area strings.
 */
package com.zg.bwky.bean;

import java.util.List;

public class JsonBean {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored list itself, so edits made through it show in this bean; null until
         * setArea runs.
         */
        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
