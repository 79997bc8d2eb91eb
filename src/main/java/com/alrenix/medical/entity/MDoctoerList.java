/*
 * Parses a response listing doctor entries under Data.Items: an ID, a Name, an integer Count,
 * GoodJob and HeadImg strings and an IsFollow flag. The entry fields are HealthPlanList's
 * DoctorBean plus IsFollow, but the classes are unrelated types, so converting between them means
 * copying field by field. Gson fills every field by exact key name and leaves absent ones at null,
 * 0 or false.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class MDoctoerList {

    private int Code;
    private String Message;
    private DataBean Data;

    public static MDoctoerList objectFromData(String str) {

        return new Gson().fromJson(str, MDoctoerList.class);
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

            private int ID;
            private String Name;
            /**
             * An int, so a missing Count and a real count of zero look the same to callers.
             */
            private int Count;
            private String GoodJob;
            private String HeadImg;
            /**
             * Filled from the key IsFollow, independent of the getter name, and false when the key
             * is absent.
             */
            private boolean IsFollow;

            /**
             * Parses a single Items element on its own with a new Gson instance.
             */
            public static ItemsBean objectFromData(String str) {

                return new Gson().fromJson(str, ItemsBean.class);
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public String getGoodJob() {
                return GoodJob;
            }

            public void setGoodJob(String GoodJob) {
                this.GoodJob = GoodJob;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public boolean isIsFollow() {
                return IsFollow;
            }

            public void setIsFollow(boolean IsFollow) {
                this.IsFollow = IsFollow;
            }
        }
    }
}
