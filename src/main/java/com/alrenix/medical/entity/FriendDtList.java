/*
 * Parses a reply whose Data object wraps an Items array of entries. Each entry carries IDs, text
 * fields, three int counters and four boolean flags. Gson fills fields from JSON keys with the
 * same exact names, and each objectFromData creates a new Gson. Only the item class is
 * Serializable, so single entries can be passed through Java serialization but the envelope
 * cannot.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class FriendDtList {

    private int Code;
    private String Message;
    /**
     * Must be a JSON object in the reply, or Gson throws JsonSyntaxException.
     */
    private DataBean Data;

    public static FriendDtList objectFromData(String str) {

        return new Gson().fromJson(str, FriendDtList.class);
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

        /**
         * Serializable works for the whole item because every field is an int, a boolean or a
         * String, and those types serialize themselves. With no serialVersionUID declared, Java
         * computes one from the class shape, so changing the fields changes that value.
         */
        public static class ItemsBean implements Serializable {

            /**
             * ID and UserID are ints, so a missing key and an explicit 0 both end up as 0.
             */
            private int ID;
            private int UserID;
            private String UserName;
            private String UserType;
            private String HeadPic;
            private String Contents;
            private String InsertTime;
            /**
             * One String rather than a list; whatever text the JSON holds under Pics is stored as
             * it is.
             */
            private String Pics;
            /**
             * PlCount, ShareCount and ZanCount stay 0 when their keys are missing.
             */
            private int PlCount;
            private int ShareCount;
            private int ZanCount;
            /**
             * The four flags default to false when their keys are missing, so absent and false
             * cannot be told apart after parsing.
             */
            private boolean IsCollection;
            private boolean IsFollow;
            private boolean IsHot;
            private boolean IsZan;

            public static ItemsBean objectFromData(String str) {

                return new Gson().fromJson(str, ItemsBean.class);
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getUserType() {
                return UserType;
            }

            public void setUserType(String UserType) {
                this.UserType = UserType;
            }

            public String getHeadPic() {
                return HeadPic;
            }

            public void setHeadPic(String HeadPic) {
                this.HeadPic = HeadPic;
            }

            public String getContents() {
                return Contents;
            }

            public void setContents(String Contents) {
                this.Contents = Contents;
            }

            public String getInsertTime() {
                return InsertTime;
            }

            public void setInsertTime(String InsertTime) {
                this.InsertTime = InsertTime;
            }

            public String getPics() {
                return Pics;
            }

            public void setPics(String Pics) {
                this.Pics = Pics;
            }

            public int getPlCount() {
                return PlCount;
            }

            public void setPlCount(int PlCount) {
                this.PlCount = PlCount;
            }

            public int getShareCount() {
                return ShareCount;
            }

            public void setShareCount(int ShareCount) {
                this.ShareCount = ShareCount;
            }

            public int getZanCount() {
                return ZanCount;
            }

            public void setZanCount(int ZanCount) {
                this.ZanCount = ZanCount;
            }

            /**
             * The getter is named isIsCollection because the field already starts with Is. Gson
             * reads and writes the field directly, so this name has no effect on parsing.
             */
            public boolean isIsCollection() {
                return IsCollection;
            }

            public void setIsCollection(boolean IsCollection) {
                this.IsCollection = IsCollection;
            }

            public boolean isIsFollow() {
                return IsFollow;
            }

            public void setIsFollow(boolean IsFollow) {
                this.IsFollow = IsFollow;
            }

            public boolean isIsHot() {
                return IsHot;
            }

            public void setIsHot(boolean IsHot) {
                this.IsHot = IsHot;
            }

            public boolean isIsZan() {
                return IsZan;
            }

            public void setIsZan(boolean IsZan) {
                this.IsZan = IsZan;
            }
        }
    }
}
