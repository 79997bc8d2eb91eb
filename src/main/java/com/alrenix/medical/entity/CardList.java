/*
 * Parses a reply whose Data object wraps an Items array. Each item has a Title, Money, Condition,
 * StartTime and EndTime. Each objectFromData creates a new Gson that fills fields from JSON keys
 * with the same exact names, and leaves fields for missing keys null.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class CardList {

    private int Code;
    private String Message;
    /**
     * Must be a JSON object, not an array, or Gson throws JsonSyntaxException while parsing.
     */
    private DataBean Data;

    public static CardList objectFromData(String str) {

        return new Gson().fromJson(str, CardList.class);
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

            private String Title;
            /**
             * Money, StartTime and EndTime are Strings, so no amount or time is parsed or compared
             * here. A JSON number given for a String field is still accepted and kept as its text.
             */
            private String Money;
            /**
             * Kept as plain text, with no check applied in this class.
             */
            private String Condition;
            private String StartTime;
            private String EndTime;

            /**
             * Parses one item fragment. Keys that match no field are ignored.
             */
            public static ItemsBean objectFromData(String str) {

                return new Gson().fromJson(str, ItemsBean.class);
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getMoney() {
                return Money;
            }

            public void setMoney(String Money) {
                this.Money = Money;
            }

            public String getCondition() {
                return Condition;
            }

            public void setCondition(String Condition) {
                this.Condition = Condition;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }
        }
    }
}
