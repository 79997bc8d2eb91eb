package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class ZxFoucsList {

    private int Code;
    private String Message;
    private DataBean Data;

    public static ZxFoucsList objectFromData(String str) {

        return new Gson().fromJson(str, ZxFoucsList.class);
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

        public static class ItemsBean {

            private String Title;
            private String HealthType;
            private String InsertTime;
            private int ReplayCount;
            private int CollectionCount;
            private String Pic;

            public static ItemsBean objectFromData(String str) {

                return new Gson().fromJson(str, ItemsBean.class);
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getHealthType() {
                return HealthType;
            }

            public void setHealthType(String HealthType) {
                this.HealthType = HealthType;
            }

            public String getInsertTime() {
                return InsertTime;
            }

            public void setInsertTime(String InsertTime) {
                this.InsertTime = InsertTime;
            }

            public int getReplayCount() {
                return ReplayCount;
            }

            public void setReplayCount(int ReplayCount) {
                this.ReplayCount = ReplayCount;
            }

            public int getCollectionCount() {
                return CollectionCount;
            }

            public void setCollectionCount(int CollectionCount) {
                this.CollectionCount = CollectionCount;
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
