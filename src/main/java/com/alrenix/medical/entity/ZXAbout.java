/*
 * Parses a JSON text whose Data key is an array into a list of DataBean items with ID, Title,
 * Source, InsertTime and Pic. Field names double as JSON keys, so renaming a field changes which
 * key Gson reads.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class ZXAbout {

    private int Code;
    private String Message;
    /**
     * Null when the JSON has no Data key, while an empty array gives an empty list instead.
     */
    private List<DataBean> Data;

    public static ZXAbout objectFromData(String str) {

        return new Gson().fromJson(str, ZXAbout.class);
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int ID;
        private String Title;
        private String Source;
        /**
         * Kept as the raw string from the JSON with no date parsing here, so any format the text
         * uses passes through unchanged.
         */
        private String InsertTime;
        private String Pic;

        /**
         * Lets a single element of the Data array be parsed on its own.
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

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getSource() {
            return Source;
        }

        public void setSource(String Source) {
            this.Source = Source;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }
    }
}
