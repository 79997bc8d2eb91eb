/*
 * Parses a JSON response carrying a code, a message and one nested record of ids, tag and action
 * text, an image, a video value and a boolean flag into Java objects. Parsing goes through
 * objectFromData, where Gson assigns the private fields by reflection, so JSON keys must equal the
 * field names, underscores and capitals included. A JSON value that does not fit its field, such
 * as non-numeric text for an int, makes Gson throw instead of skipping it.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

public class PlanDetail {

    private int Code;
    private String Message;
    private DataBean Data;

    public static PlanDetail objectFromData(String str) {

        return new Gson().fromJson(str, PlanDetail.class);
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
        private int StepID;
        private String Tags;
        private String Tip_StartAction;
        private String Tip_EndAction;
        private String Key_StartAction;
        private String Key_EndAction;
        private String Pic;
        /**
         * As an Object field this takes whatever JSON type the key holds, String for text, a map
         * for an object, or null when absent, so cast only after checking.
         */
        private Object VideoUrl;
        private boolean IsCollection;

        /**
         * Parses a bare record without the Code and Message wrapper; passing a wrapped response
         * here yields a DataBean with every field left at its default, because Gson ignores keys
         * it has no field for.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getStepID() {
            return StepID;
        }

        public void setStepID(int StepID) {
            this.StepID = StepID;
        }

        public String getTags() {
            return Tags;
        }

        public void setTags(String Tags) {
            this.Tags = Tags;
        }

        public String getTip_StartAction() {
            return Tip_StartAction;
        }

        public void setTip_StartAction(String Tip_StartAction) {
            this.Tip_StartAction = Tip_StartAction;
        }

        public String getTip_EndAction() {
            return Tip_EndAction;
        }

        public void setTip_EndAction(String Tip_EndAction) {
            this.Tip_EndAction = Tip_EndAction;
        }

        public String getKey_StartAction() {
            return Key_StartAction;
        }

        public void setKey_StartAction(String Key_StartAction) {
            this.Key_StartAction = Key_StartAction;
        }

        public String getKey_EndAction() {
            return Key_EndAction;
        }

        public void setKey_EndAction(String Key_EndAction) {
            this.Key_EndAction = Key_EndAction;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public Object getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(Object VideoUrl) {
            this.VideoUrl = VideoUrl;
        }

        public boolean isIsCollection() {
            return IsCollection;
        }

        public void setIsCollection(boolean IsCollection) {
            this.IsCollection = IsCollection;
        }
    }
}
