/*
 * Parses a JSON text with Code, Message and a single Data object describing one entry: ID, Title,
 * Author, InsertTime, Contents, Pic and the IsCollection flag. Unlike the list types, Data here is
 * one object, so a JSON array under Data makes Gson fail.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

public class ZXDetial {

    private int Code;
    private String Message;
    private DataBean Data;

    public static ZXDetial objectFromData(String str) {

        return new Gson().fromJson(str, ZXDetial.class);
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
        private String Title;
        private String Author;
        private String InsertTime;
        /**
         * Held as a single string, exactly as Gson decodes it from the JSON string value.
         */
        private String Contents;
        private String Pic;
        /**
         * Read from the JSON key "IsCollection". A missing key and a JSON false both leave it
         * false, so the two cases cannot be told apart after parsing.
         */
        private boolean IsCollection;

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

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public String getInsertTime() {
            return InsertTime;
        }

        public void setInsertTime(String InsertTime) {
            this.InsertTime = InsertTime;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        /**
         * The getter name puts the usual is prefix in front of the field's own Is, hence
         * isIsCollection.
         */
        public boolean isIsCollection() {
            return IsCollection;
        }

        public void setIsCollection(boolean IsCollection) {
            this.IsCollection = IsCollection;
        }
    }
}
