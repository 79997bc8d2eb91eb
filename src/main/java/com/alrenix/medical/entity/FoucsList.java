/*
 * Parses a reply whose Data object wraps an Items array. Each item holds FirendType, Name,
 * TypeName, Contents and HeadPic, all as Strings. Each objectFromData creates a new Gson and fills
 * fields from JSON keys with the same exact names, so renaming a field stops it from being read.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class FoucsList {

    private int Code;
    private String Message;
    private DataBean Data;

    public static FoucsList objectFromData(String str) {

        return new Gson().fromJson(str, FoucsList.class);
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
         * Null when the Items key is missing; an empty JSON array gives an empty list instead.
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

            /**
             * A String, so Gson takes any text value here without checking it against a fixed set.
             */
            private String FirendType;
            private String Name;
            private String TypeName;
            private String Contents;
            /**
             * Kept as raw text; nothing here loads it.
             */
            private String HeadPic;

            /**
             * Parses one item fragment. Malformed JSON makes Gson throw JsonSyntaxException.
             */
            public static ItemsBean objectFromData(String str) {

                return new Gson().fromJson(str, ItemsBean.class);
            }

            public String getFirendType() {
                return FirendType;
            }

            public void setFirendType(String FirendType) {
                this.FirendType = FirendType;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public String getContents() {
                return Contents;
            }

            public void setContents(String Contents) {
                this.Contents = Contents;
            }

            public String getHeadPic() {
                return HeadPic;
            }

            public void setHeadPic(String HeadPic) {
                this.HeadPic = HeadPic;
            }
        }
    }
}
