/*
 * Parses one province entry of a region tree: a name and a city list, each city with a name and a
 * plain list of area strings. Unlike the reply classes, the keys here are lower-case, so the JSON
 * must use name, city and area exactly.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class Province {

    private String name;
    private List<CityBean> city;

    public static Province objectFromData(String str) {

        return new Gson().fromJson(str, Province.class);
    }

    /**
     * Gson fills the field directly, so the lower-case getter names have no effect on parsing.
     */
    public String getname() {
        return name;
    }

    public void setname(String name) {
        this.name = name;
    }

    public List<CityBean> getcity() {
        return city;
    }

    public void setcity(List<CityBean> city) {
        this.city = city;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public static CityBean objectFromData(String str) {

            return new Gson().fromJson(str, CityBean.class);
        }

        public String getname() {
            return name;
        }

        public void setname(String name) {
            this.name = name;
        }

        public List<String> getarea() {
            return area;
        }

        public void setarea(List<String> area) {
            this.area = area;
        }
    }
}
