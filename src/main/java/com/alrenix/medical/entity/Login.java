/*
 * Parses a user-account response into a status Code, a Message and a Data object describing the
 * user: an ID, a Token, contact and profile strings, a level name and several integer counters.
 * Gson fills each field from the JSON key of exactly the same name, including the unusual RPepole.
 * A key spelled differently on the wire leaves the matching field at null or 0. The Token string
 * is stored as received; nothing here checks it or expires it.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

public class Login {

    private int Code;
    private String Message;
    /**
     * Null when the response carries no Data, so chaining getData() straight into a getter throws
     * NullPointerException in that case.
     */
    private DataBean Data;

    public static Login objectFromData(String str) {

        return new Gson().fromJson(str, Login.class);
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
         * An int, so a missing key reads as 0 rather than as an absent value, and callers cannot
         * tell the two cases apart.
         */
        private int UserID;
        private String Token;
        private String Phone;
        private String HeadPic;
        private String LevelName;
        /**
         * These five counters are ints: a JSON value outside the int range or with a fraction
         * makes parsing throw, and a missing key gives 0.
         */
        private int FansCount;
        private int XfScore;
        private int YjScore;
        private int ShareScore;
        private int QtScore;
        private String NickName;
        /**
         * Free text, not an enum, so any string the response holds is accepted unchanged.
         */
        private String Sex;
        private String Address;
        /**
         * The field name must match the JSON key RPepole character for character; correcting its
         * spelling here alone would stop Gson from filling it.
         */
        private String RPepole;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getHeadPic() {
            return HeadPic;
        }

        public void setHeadPic(String HeadPic) {
            this.HeadPic = HeadPic;
        }

        public String getLevelName() {
            return LevelName;
        }

        public void setLevelName(String LevelName) {
            this.LevelName = LevelName;
        }

        public int getFansCount() {
            return FansCount;
        }

        public void setFansCount(int FansCount) {
            this.FansCount = FansCount;
        }

        public int getXfScore() {
            return XfScore;
        }

        public void setXfScore(int XfScore) {
            this.XfScore = XfScore;
        }

        public int getYjScore() {
            return YjScore;
        }

        public void setYjScore(int YjScore) {
            this.YjScore = YjScore;
        }

        public int getShareScore() {
            return ShareScore;
        }

        public void setShareScore(int ShareScore) {
            this.ShareScore = ShareScore;
        }

        public int getQtScore() {
            return QtScore;
        }

        public void setQtScore(int QtScore) {
            this.QtScore = QtScore;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getRPepole() {
            return RPepole;
        }

        public void setRPepole(String RPepole) {
            this.RPepole = RPepole;
        }
    }
}
