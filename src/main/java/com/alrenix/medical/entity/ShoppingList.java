/*
 * Parses a product listing reply whose Data object holds a ProductList array and a Banner array of
 * picture entries. Product entries use ProductList, which is declared directly in ShoppingList
 * rather than inside DataBean, while banners use the nested BannerBean. Gson fills both lists in
 * the same pass, and each is null when its key is missing.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class ShoppingList {

    private int Code;
    private String Message;
    private DataBean Data;

    public static ShoppingList objectFromData(String str) {

        return new Gson().fromJson(str, ShoppingList.class);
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
         * The field and its element type share the name ProductList, which Java allows because
         * type and field names are kept apart. The JSON key must read ProductList exactly.
         */
        private List<ProductList> ProductList;
        private List<BannerBean> Banner;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public List<ProductList> getProductList() {
            return ProductList;
        }

        public void setProductList(List<ProductList> ProductList) {
            this.ProductList = ProductList;
        }

        public List<BannerBean> getBanner() {
            return Banner;
        }

        public void setBanner(List<BannerBean> Banner) {
            this.Banner = Banner;
        }

        public static class BannerBean {

            private String Pic;

            public static BannerBean objectFromData(String str) {

                return new Gson().fromJson(str, BannerBean.class);
            }

            public String getPic() {
                return Pic;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }
        }
    }

    /**
     * Declared at this level, so outside code refers to it as ShoppingList.ProductList. It is the
     * element type of DataBean's ProductList list.
     */
    public static class ProductList {

        private int ID;
        private String FMPic;
        private String Title;
        /**
         * Holds whole numbers only. A price such as 9.9 in the JSON does not fit an int, and
         * parsing throws.
         */
        private int Price;

        public static ProductList objectFromData(String str) {

            return new Gson().fromJson(str, ProductList.class);
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getFMPic() {
            return FMPic;
        }

        public void setFMPic(String FMPic) {
            this.FMPic = FMPic;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }
    }
}
