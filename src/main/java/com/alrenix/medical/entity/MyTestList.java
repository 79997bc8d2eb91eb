/*
 * Holds a parsed JSON reply whose keys Code, Message and Data map onto the fields of the same
 * spelling, with Data a list of ID and Name entries. Callers pass the raw response text to
 * objectFromData and then read through the getters. Gson fills the fields directly, so the setters
 * play no part in parsing.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class MyTestList {

    private int Code;
    private String Message;
    private List<DataBean> Data;

    /**
     * Builds a new Gson on each call. A null or empty string gives null, and malformed JSON throws
     * rather than returning a partial object.
     */
    public static MyTestList objectFromData(String str) {

        return new Gson().fromJson(str, MyTestList.class);
    }

    /**
     * Reads 0 when the JSON has no Code key, because Gson leaves a primitive at its default.
     */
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

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
