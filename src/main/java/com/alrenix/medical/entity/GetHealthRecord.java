/*
 * Parses a reply whose Data is a single object with Age, Height, Weight, MarriageStatu and
 * IllnessStatu, all as Strings. The one objectFromData at each level creates a new Gson and fills
 * fields from JSON keys with the same exact names. Keys that are missing leave their field null.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

public class GetHealthRecord {

    private int Code;
    private String Message;
    /**
     * Must be a JSON object in the reply; an array here makes Gson throw JsonSyntaxException.
     */
    private DataBean Data;

    public static GetHealthRecord objectFromData(String str) {

        return new Gson().fromJson(str, GetHealthRecord.class);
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
         * Age, Height and Weight are Strings, so no units or number parsing apply here. A JSON
         * number in these keys is still accepted and kept as its text, for example 170 becomes
         * "170".
         */
        private String Age;
        private String Height;
        private String Weight;
        private String MarriageStatu;
        /**
         * Kept as raw text, with no fixed set of values checked in this class.
         */
        private String IllnessStatu;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getAge() {
            return Age;
        }

        public void setAge(String Age) {
            this.Age = Age;
        }

        public String getHeight() {
            return Height;
        }

        public void setHeight(String Height) {
            this.Height = Height;
        }

        public String getWeight() {
            return Weight;
        }

        public void setWeight(String Weight) {
            this.Weight = Weight;
        }

        public String getMarriageStatu() {
            return MarriageStatu;
        }

        public void setMarriageStatu(String MarriageStatu) {
            this.MarriageStatu = MarriageStatu;
        }

        public String getIllnessStatu() {
            return IllnessStatu;
        }

        public void setIllnessStatu(String IllnessStatu) {
            this.IllnessStatu = IllnessStatu;
        }
    }
}
