/*
 * Parses a response whose Data object carries six text values: two content blocks, a phone, a
 * contract value, an address and a logo picture. All six are Strings, so Gson accepts JSON strings
 * and also copies numbers or booleans in as text, while a nested object under any of these keys
 * makes it throw.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

public class IntroduceInfo {

    private int Code;
    private String Message;
    /**
     * Null when the response lacks Data, in which case none of the six values can be read.
     */
    private DataBean Data;

    public static IntroduceInfo objectFromData(String str) {

        return new Gson().fromJson(str, IntroduceInfo.class);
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

        private String FunctionContents;
        private String BrandContents;
        /**
         * Held as a String, so leading zeros or a plus sign survive where a numeric field would
         * lose them.
         */
        private String Phone;
        private String Contract;
        private String Address;
        private String LogoPic;

        /**
         * Parses a bare Data object, without the Code and Message wrapper, using a fresh Gson.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getFunctionContents() {
            return FunctionContents;
        }

        public void setFunctionContents(String FunctionContents) {
            this.FunctionContents = FunctionContents;
        }

        public String getBrandContents() {
            return BrandContents;
        }

        public void setBrandContents(String BrandContents) {
            this.BrandContents = BrandContents;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getContract() {
            return Contract;
        }

        public void setContract(String Contract) {
            this.Contract = Contract;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getLogoPic() {
            return LogoPic;
        }

        public void setLogoPic(String LogoPic) {
            this.LogoPic = LogoPic;
        }
    }
}
