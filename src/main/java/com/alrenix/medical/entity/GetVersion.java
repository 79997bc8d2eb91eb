/*
 * Parses a reply whose Data object carries VersionCode, VersionName, Url and Contents. The one
 * objectFromData at each level creates a new Gson and fills fields from JSON keys with the same
 * exact names.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

public class GetVersion {

    private int Code;
    private String Message;
    /**
     * Null when the Data key is missing, so reading getData().getVersionCode() would then throw a
     * NullPointerException.
     */
    private DataBean Data;

    public static GetVersion objectFromData(String str) {

        return new Gson().fromJson(str, GetVersion.class);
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
         * An int, so a missing key reads as 0. A non-integer value makes Gson throw
         * JsonSyntaxException.
         */
        private int VersionCode;
        private String VersionName;
        /**
         * Kept as the text given in the JSON; nothing in this class opens it or checks it.
         */
        private String Url;
        private String Contents;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getVersionCode() {
            return VersionCode;
        }

        public void setVersionCode(int VersionCode) {
            this.VersionCode = VersionCode;
        }

        public String getVersionName() {
            return VersionName;
        }

        public void setVersionName(String VersionName) {
            this.VersionName = VersionName;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }
    }
}
