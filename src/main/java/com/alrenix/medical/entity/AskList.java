/*
 * Holds a list reply that Gson parses into a Code and Message envelope. Its Data object wraps an
 * Items array, and each item has an ID, Question, FirstReplay, Count and InsertTime. Each
 * objectFromData creates a new Gson and fills fields whose names exactly match the JSON keys.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class AskList {

    /**
     * These field names are the JSON keys, because Gson reads fields by reflection. Renaming one,
     * even changing only its case, leaves it unfilled.
     */
    private int Code;
    private String Message;
    private DataBean Data;

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException. A key that is missing from the text
     * leaves its field at 0 or null, and keys that match no field are ignored.
     */
    public static AskList objectFromData(String str) {

        return new Gson().fromJson(str, AskList.class);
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

        private List<ItemsBean> Items;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        public static class ItemsBean {

            /**
             * ID and Count are ints, so after parsing a missing key looks the same as an explicit
             * 0.
             */
            private int ID;
            private String Question;
            private String FirstReplay;
            private int Count;
            /**
             * Kept as the text found in the JSON; no date parsing happens here.
             */
            private String InsertTime;

            public static ItemsBean objectFromData(String str) {

                return new Gson().fromJson(str, ItemsBean.class);
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getQuestion() {
                return Question;
            }

            public void setQuestion(String Question) {
                this.Question = Question;
            }

            public String getFirstReplay() {
                return FirstReplay;
            }

            public void setFirstReplay(String FirstReplay) {
                this.FirstReplay = FirstReplay;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public String getInsertTime() {
                return InsertTime;
            }

            public void setInsertTime(String InsertTime) {
                this.InsertTime = InsertTime;
            }
        }
    }
}
