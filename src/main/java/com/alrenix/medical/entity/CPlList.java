/*
 * Parses a reply whose Data object holds two parts: List, which wraps an Items array of UserName,
 * InsertTime and Contents entries, and Zx, a single object with Title, Contents, Source and Pic.
 * Gson fills each field from the JSON key with the same exact name. Each nested class has its own
 * objectFromData, so a caller can parse the whole reply or just one part of it.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class CPlList {

    private int Code;
    private String Message;
    private DataBean Data;

    public static CPlList objectFromData(String str) {

        return new Gson().fromJson(str, CPlList.class);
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
         * The field named List does not clash with the java.util.List type used inside ListBean,
         * because Java keeps variable names and type names in separate namespaces.
         */
        private ListBean List;
        /**
         * Gson reads this from the JSON key Zx. If that key is missing, the field stays null while
         * List may still be filled.
         */
        private ZxBean Zx;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public ListBean getList() {
            return List;
        }

        public void setList(ListBean List) {
            this.List = List;
        }

        public ZxBean getZx() {
            return Zx;
        }

        public void setZx(ZxBean Zx) {
            this.Zx = Zx;
        }

        public static class ListBean {

            /**
             * A second level of nesting: the JSON must look like Data, then List, then Items, then
             * an array, for these items to be filled.
             */
            private List<ItemsBean> Items;

            public static ListBean objectFromData(String str) {

                return new Gson().fromJson(str, ListBean.class);
            }

            public List<ItemsBean> getItems() {
                return Items;
            }

            public void setItems(List<ItemsBean> Items) {
                this.Items = Items;
            }

            public static class ItemsBean {

                private String UserName;
                private String InsertTime;
                private String Contents;

                /**
                 * Parses a single item fragment. Malformed JSON makes Gson throw
                 * JsonSyntaxException.
                 */
                public static ItemsBean objectFromData(String str) {

                    return new Gson().fromJson(str, ItemsBean.class);
                }

                public String getUserName() {
                    return UserName;
                }

                public void setUserName(String UserName) {
                    this.UserName = UserName;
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

        public static class ZxBean {

            private String Title;
            private String Contents;
            private String Source;
            /**
             * Holds whatever text the JSON gives under Pic; nothing here fetches or checks it.
             */
            private String Pic;

            public static ZxBean objectFromData(String str) {

                return new Gson().fromJson(str, ZxBean.class);
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getContents() {
                return Contents;
            }

            public void setContents(String Contents) {
                this.Contents = Contents;
            }

            public String getSource() {
                return Source;
            }

            public void setSource(String Source) {
                this.Source = Source;
            }

            public String getPic() {
                return Pic;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }
        }
    }
}
