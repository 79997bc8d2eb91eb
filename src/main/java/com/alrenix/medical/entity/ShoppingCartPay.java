/*
 * Parses a payment reply that carries two separate Message strings: one at the top level beside
 * Code, and one inside the Data object. Each comes from its own JSON key at its own depth, so
 * either can be null while the other is set.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

public class ShoppingCartPay {

    private int Code;
    private String Message;
    private DataBean Data;

    public static ShoppingCartPay objectFromData(String str) {

        return new Gson().fromJson(str, ShoppingCartPay.class);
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
         * Reached as getData().getMessage(). getData() itself returns null when the reply has no
         * Data key.
         */
        private String Message;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }
}
