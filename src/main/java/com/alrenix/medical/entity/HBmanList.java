/*
 * Parses a reply whose Data is a single object with Name, Contents, TjContents, OneContents,
 * IsFollow and HeadImg. Gson fills each field from the JSON key with the same exact name, and each
 * objectFromData creates a new Gson for the call.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

public class HBmanList {

    private int Code;
    private String Message;
    /**
     * Must be a JSON object; an array in that place makes Gson throw JsonSyntaxException.
     */
    private DataBean Data;

    public static HBmanList objectFromData(String str) {

        return new Gson().fromJson(str, HBmanList.class);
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

        private String Name;
        private String Contents;
        /**
         * TjContents and OneContents are plain Strings read from keys with exactly these names, so
         * the field names must stay as they are.
         */
        private String TjContents;
        private String OneContents;
        /**
         * A primitive boolean, so it stays false when the key is missing.
         */
        private boolean IsFollow;
        private String HeadImg;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public String getTjContents() {
            return TjContents;
        }

        public void setTjContents(String TjContents) {
            this.TjContents = TjContents;
        }

        public String getOneContents() {
            return OneContents;
        }

        public void setOneContents(String OneContents) {
            this.OneContents = OneContents;
        }

        /**
         * The name isIsFollow comes from the field starting with Is. Gson uses the field, not this
         * getter.
         */
        public boolean isIsFollow() {
            return IsFollow;
        }

        public void setIsFollow(boolean IsFollow) {
            this.IsFollow = IsFollow;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }
    }
}
