/*
 * Holds one parsed JSON response: a numeric code, a message and a single nested record of text,
 * count and flag fields. objectFromData on either class runs Gson over a JSON string, and Gson
 * fills the private fields by reflection, matching each JSON key to a field name exactly, case
 * included. The getters and setters only read and write those fields and play no part in parsing.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

public class HDoctorList {

    private int Code;
    private String Message;
    /**
     * Stays null when the response has no Data key or sends it as null, so callers must check it
     * before reading through it.
     */
    private DataBean Data;

    /**
     * Builds a fresh Gson on each call; a null argument yields null, and malformed JSON throws
     * Gson's JsonSyntaxException rather than returning a partly filled object.
     */
    public static HDoctorList objectFromData(String str) {

        return new Gson().fromJson(str, HDoctorList.class);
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

        private int ID;
        private String HeadImg;
        private String GoodJob;
        /**
         * Gson sets this from the field itself, so the isIsFollow accessor name has no effect on
         * parsing; a missing key leaves it false.
         */
        private boolean IsFollow;
        private int Count;
        private String Contents;
        private String OneContents;
        private String Tags;
        private String Job;
        private String Name;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public String getGoodJob() {
            return GoodJob;
        }

        public void setGoodJob(String GoodJob) {
            this.GoodJob = GoodJob;
        }

        public boolean isIsFollow() {
            return IsFollow;
        }

        public void setIsFollow(boolean IsFollow) {
            this.IsFollow = IsFollow;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public String getOneContents() {
            return OneContents;
        }

        public void setOneContents(String OneContents) {
            this.OneContents = OneContents;
        }

        public String getTags() {
            return Tags;
        }

        public void setTags(String Tags) {
            this.Tags = Tags;
        }

        public String getJob() {
            return Job;
        }

        public void setJob(String Job) {
            this.Job = Job;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
