/*
 * Parses a result reply in which Data is a single object with an integer ID and three strings:
 * BeatNum, Contents and BannerPic. BeatNum is text even when it looks numeric, so it needs parsing
 * before any arithmetic.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

public class TestResult {

    private int Code;
    private String Message;
    private DataBean Data;

    public static TestResult objectFromData(String str) {

        return new Gson().fromJson(str, TestResult.class);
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

        /**
         * Reads 0 when the ID key is absent.
         */
        private int ID;
        /**
         * A JSON number such as 85 arrives as the string "85". A missing key leaves null, so
         * converting it with Integer.parseInt needs a null check first.
         */
        private String BeatNum;
        private String Contents;
        private String BannerPic;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getBeatNum() {
            return BeatNum;
        }

        public void setBeatNum(String BeatNum) {
            this.BeatNum = BeatNum;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public String getBannerPic() {
            return BannerPic;
        }

        public void setBannerPic(String BannerPic) {
            this.BannerPic = BannerPic;
        }
    }
}
