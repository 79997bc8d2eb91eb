/*
 * Parses a reply whose Data array holds quiz rows, each with four answer strings and a Correct
 * string. Every value stays text, so matching a chosen answer against Correct is a string
 * comparison left to the caller. Nothing here checks that Correct names one of the four answers.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class QuestionList {

    private int Code;
    private String Message;
    /**
     * Null when the key is absent. It is empty when the server sends an empty array.
     */
    private List<DataBean> Data;

    public static QuestionList objectFromData(String str) {

        return new Gson().fromJson(str, QuestionList.class);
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

        private String Answer1;
        private String Answer2;
        private String Answer3;
        private String Answer4;
        /**
         * Any JSON primitive is stored as text, so a numeric 2 arrives as "2". A missing key
         * leaves null, which any comparison must handle.
         */
        private String Correct;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getAnswer1() {
            return Answer1;
        }

        public void setAnswer1(String Answer1) {
            this.Answer1 = Answer1;
        }

        public String getAnswer2() {
            return Answer2;
        }

        public void setAnswer2(String Answer2) {
            this.Answer2 = Answer2;
        }

        public String getAnswer3() {
            return Answer3;
        }

        public void setAnswer3(String Answer3) {
            this.Answer3 = Answer3;
        }

        public String getAnswer4() {
            return Answer4;
        }

        public void setAnswer4(String Answer4) {
            this.Answer4 = Answer4;
        }

        public String getCorrect() {
            return Correct;
        }

        public void setCorrect(String Correct) {
            this.Correct = Correct;
        }
    }
}
