/*
 * Parses an order-list reply in which Data is a single object, not an array, wrapping an Items
 * array whose entries hold the ItemsBean fields. Rows are reached by calling objectFromData on the
 * whole response and then getData().getItems(). Either step can yield null when its key is absent,
 * so both need a check before iterating. Each nested class also has its own objectFromData for
 * parsing a fragment on its own.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class OrderList {

    private int Code;
    private String Message;
    /**
     * Expected as a JSON object. A reply that sends Data as an array makes Gson throw instead of
     * parsing.
     */
    private DataBean Data;

    public static OrderList objectFromData(String str) {

        return new Gson().fromJson(str, OrderList.class);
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
         * Null, not an empty list, when the Items key is missing or null.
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

            private int ID;
            private String Title;
            private String OrderTime;
            private String OrderStatu;
            /**
             * Holds whole numbers only. A JSON value such as 12.5 cannot be held exactly in an int
             * and makes the whole parse fail. A quoted whole number such as "12" is accepted and
             * read as 12.
             */
            private int Price;
            /**
             * Reads 0 when the key is absent, so a missing count cannot be told apart from a real
             * zero.
             */
            private int Count;
            private String FMPic;
            private String CompanExpressName;
            private String ExpressCode;
            private String CompanyExpressCode;

            public static ItemsBean objectFromData(String str) {

                return new Gson().fromJson(str, ItemsBean.class);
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

            public String getOrderTime() {
                return OrderTime;
            }

            public void setOrderTime(String OrderTime) {
                this.OrderTime = OrderTime;
            }

            public String getOrderStatu() {
                return OrderStatu;
            }

            public void setOrderStatu(String OrderStatu) {
                this.OrderStatu = OrderStatu;
            }

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
                this.Price = Price;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public String getFMPic() {
                return FMPic;
            }

            public void setFMPic(String FMPic) {
                this.FMPic = FMPic;
            }

            public String getCompanExpressName() {
                return CompanExpressName;
            }

            public void setCompanExpressName(String CompanExpressName) {
                this.CompanExpressName = CompanExpressName;
            }

            public String getExpressCode() {
                return ExpressCode;
            }

            public void setExpressCode(String ExpressCode) {
                this.ExpressCode = ExpressCode;
            }

            public String getCompanyExpressCode() {
                return CompanyExpressCode;
            }

            public void setCompanyExpressCode(String CompanyExpressCode) {
                this.CompanyExpressCode = CompanyExpressCode;
            }
        }
    }
}
