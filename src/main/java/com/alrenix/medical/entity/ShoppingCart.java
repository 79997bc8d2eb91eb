/*
 * Parses a cart summary reply in which Data is an object with a coupon flag, an integer score and
 * a nested address made of seven strings. Gson builds the address in the same pass, so
 * getData().getAddress() is ready after objectFromData. Either level can still be null when its
 * key is missing. Field names double as JSON keys, so Address appears both as the nested object
 * and as a string inside it.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

public class ShoppingCart {

    private int Code;
    private String Message;
    private DataBean Data;

    public static ShoppingCart objectFromData(String str) {

        return new Gson().fromJson(str, ShoppingCart.class);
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
         * A boolean primitive, so a missing key reads as false, the same as a reply that states no
         * coupon. Gson also accepts a quoted "true" here as true, and reads any other quoted text
         * as false.
         */
        private boolean HaveCoupon;
        /**
         * Holds whole numbers only. A fractional score in the JSON makes the whole parse throw.
         */
        private int Score;
        private AddressBean Address;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public boolean isHaveCoupon() {
            return HaveCoupon;
        }

        public void setHaveCoupon(boolean HaveCoupon) {
            this.HaveCoupon = HaveCoupon;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public AddressBean getAddress() {
            return Address;
        }

        public void setAddress(AddressBean Address) {
            this.Address = Address;
        }

        public static class AddressBean {

            private String Name;
            /**
             * Stored as text, so leading zeros or a plus sign survive. A numeric JSON value is
             * stored as its written digits.
             */
            private String Phone;
            private String Province;
            private String City;
            private String Area;
            private String Town;
            /**
             * Holds the street-level text inside the nested object of the same name. The outer
             * Data.Address key and this inner Address key are separate JSON keys at different
             * depths.
             */
            private String Address;

            public static AddressBean objectFromData(String str) {

                return new Gson().fromJson(str, AddressBean.class);
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public String getArea() {
                return Area;
            }

            public void setArea(String Area) {
                this.Area = Area;
            }

            public String getTown() {
                return Town;
            }

            public void setTown(String Town) {
                this.Town = Town;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }
        }
    }
}
