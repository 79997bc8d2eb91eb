/*
 * Parses a comment-list reply with the same Code, Message and Data envelope, where Data is an
 * object whose Items array holds comment entries. Every item field is a string, so Gson stores
 * whatever text the server sends, timestamps included. Nothing is converted into a date or number
 * type.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class ProductComment {

    private int Code;
    private String Message;
    private DataBean Data;

    public static ProductComment objectFromData(String str) {

        return new Gson().fromJson(str, ProductComment.class);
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
         * Null when Items is missing, which a caller iterating the list must guard against.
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

            private String UserName;
            private String UserPic;
            /**
             * Kept as raw text. Sorting or formatting by time needs the caller to parse it first.
             */
            private String InsertTime;
            private String Contents;

            public static ItemsBean objectFromData(String str) {

                return new Gson().fromJson(str, ItemsBean.class);
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getUserPic() {
                return UserPic;
            }

            public void setUserPic(String UserPic) {
                this.UserPic = UserPic;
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
        }
    }
}
