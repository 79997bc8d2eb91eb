/*
 * Parses a response whose Data is a JSON array of entries, each with an integer ID, a Title and a
 * Pic string, created by Gson in array order. Data stays null when absent and holds an empty list
 * for an empty array.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class MHealthPlanList {

    private int Code;
    private String Message;
    /**
     * Declared as a List, so an object under Data makes parsing throw.
     */
    private List<DataBean> Data;

    public static MHealthPlanList objectFromData(String str) {

        return new Gson().fromJson(str, MHealthPlanList.class);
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

        /**
         * An int: a missing or null ID reads as 0, which callers cannot tell apart from a real ID
         * of 0.
         */
        private int ID;
        private String Title;
        private String Pic;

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

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }
    }
}
