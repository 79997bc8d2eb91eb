/*
 * Parses a reply whose Data object carries a name and two picture strings, HeadPic and CodePic.
 * Data must arrive as a single object, or Gson throws. The picture strings are stored as sent and
 * are not checked or loaded here.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

public class QuickZx {

    private int Code;
    private String Message;
    /**
     * Null when the reply omits Data, even if Code is present, so it must be null-checked before
     * the picture fields are read.
     */
    private DataBean Data;

    public static QuickZx objectFromData(String str) {

        return new Gson().fromJson(str, QuickZx.class);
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

        private String Name;
        private String HeadPic;
        private String CodePic;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getHeadPic() {
            return HeadPic;
        }

        public void setHeadPic(String HeadPic) {
            this.HeadPic = HeadPic;
        }

        public String getCodePic() {
            return CodePic;
        }

        public void setCodePic(String CodePic) {
            this.CodePic = CodePic;
        }
    }
}
