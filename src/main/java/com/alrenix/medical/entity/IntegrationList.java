/*
 * Parses a response holding a list of score entries under Data.Items, each with Title, SubTitle,
 * an InsertTime string, an integer Score, an IsInCome flag and an Img string. Gson matches JSON
 * keys to field names exactly and creates one ItemsBean per array element, in order. Absent keys
 * leave strings null, Score at 0 and IsInCome at false.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class IntegrationList {

    private int Code;
    private String Message;
    private DataBean Data;

    public static IntegrationList objectFromData(String str) {

        return new Gson().fromJson(str, IntegrationList.class);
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
         * Null rather than empty when the Items key is missing, so iterating it needs a null
         * check.
         */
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
            private String SubTitle;
            /**
             * Kept as raw text; nothing here parses it into a date or orders entries by it.
             */
            private String InsertTime;
            private int Score;
            /**
             * Gson fills this from the field name, so the JSON key must be IsInCome; the
             * isIsInCome getter name plays no part in parsing, and the flag reads false when the
             * key is absent.
             */
            private boolean IsInCome;
            private String Img;

            public static ItemsBean objectFromData(String str) {

                return new Gson().fromJson(str, ItemsBean.class);
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getSubTitle() {
                return SubTitle;
            }

            public void setSubTitle(String SubTitle) {
                this.SubTitle = SubTitle;
            }

            public String getInsertTime() {
                return InsertTime;
            }

            public void setInsertTime(String InsertTime) {
                this.InsertTime = InsertTime;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public boolean isIsInCome() {
                return IsInCome;
            }

            public void setIsInCome(boolean IsInCome) {
                this.IsInCome = IsInCome;
            }

            public String getImg() {
                return Img;
            }

            public void setImg(String Img) {
                this.Img = Img;
            }
        }
    }
}
