/*
 * Parses a JSON text into a Code and Message pair plus a list of DataBean entries, each with
 * TypeID, TypeName, UserHaveZiXun and UserID. Gson fills the private fields by reflection and
 * matches JSON keys to field names exactly, so a key spelled "code" instead of "Code" is silently
 * skipped.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class TypeList {

    private int Code;
    private String Message;
    private List<DataBean> Data;

    /**
     * Builds a fresh Gson on each call. Malformed JSON throws JsonSyntaxException, and keys absent
     * from the text leave 0, false or null.
     */
    public static TypeList objectFromData(String str) {

        return new Gson().fromJson(str, TypeList.class);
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

    /**
     * Has the same four fields as ZXHealth.DataBean.TypeListBean, so either class can read the
     * same JSON object.
     */
    public static class DataBean {

        private int TypeID;
        private String TypeName;
        private boolean UserHaveZiXun;
        private int UserID;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getTypeID() {
            return TypeID;
        }

        public void setTypeID(int TypeID) {
            this.TypeID = TypeID;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public boolean isUserHaveZiXun() {
            return UserHaveZiXun;
        }

        public void setUserHaveZiXun(boolean UserHaveZiXun) {
            this.UserHaveZiXun = UserHaveZiXun;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }
    }
}
