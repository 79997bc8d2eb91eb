/*
 * Parses a response whose Data object carries one HalthPic string and a Banner array of picture
 * strings. Gson matches keys by exact field name, so HalthPic is the spelling the JSON must use.
 * Each array element becomes one BannerBean, in order.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class MBanner {

    private int Code;
    private String Message;
    private DataBean Data;

    public static MBanner objectFromData(String str) {

        return new Gson().fromJson(str, MBanner.class);
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String HalthPic;
        /**
         * Null when Banner is absent; an empty JSON array gives an empty list instead.
         */
        private List<BannerBean> Banner;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getHalthPic() {
            return HalthPic;
        }

        public void setHalthPic(String HalthPic) {
            this.HalthPic = HalthPic;
        }

        public List<BannerBean> getBanner() {
            return Banner;
        }

        public void setBanner(List<BannerBean> Banner) {
            this.Banner = Banner;
        }

        /**
         * Shaped like HealthPlanList's BannerBean, yet the two are distinct types, and a list of
         * one cannot stand in for a list of the other.
         */
        public static class BannerBean {

            private String Pic;

            public static BannerBean objectFromData(String str) {

                return new Gson().fromJson(str, BannerBean.class);
            }

            public String getPic() {
                return Pic;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }
        }
    }
}
