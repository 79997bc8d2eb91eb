/*
 * Parses one product's detail reply. Data is a single object with scalar fields, a Pics string
 * array, one nested Pl entry and three lists: CouponList, TjProduct and QuestionList. Gson builds
 * the whole tree in one pass, creating each nested bean from its matching key, so everything is in
 * place once objectFromData returns. Any key the server omits leaves its field at the Java
 * default: 0 for the int fields, and null for the strings, the array, Pl and each list.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class ProductScience {

    private int Code;
    private String Message;
    private DataBean Data;

    public static ProductScience objectFromData(String str) {

        return new Gson().fromJson(str, ProductScience.class);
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

        private int ID;
        private String Title;
        private String Type;
        private String Function;
        private String FMPic;
        /**
         * Holds whole numbers only. A fractional JSON value does not fit an int and aborts the
         * whole parse, not just this field.
         */
        private int Price;
        /**
         * An array, unlike the lists beside it. Gson builds it from a JSON array of strings, and a
         * missing key leaves it null rather than zero-length.
         */
        private String[] Pics;
        /**
         * A single object, not a list. A JSON array under the Pl key does not match, and parsing
         * throws.
         */
        private PlBean Pl;
        /**
         * The element count follows the JSON array. An empty array gives an empty list, while a
         * missing or null key gives null.
         */
        private List<CouponListBean> CouponList;
        private List<TjProductBean> TjProduct;
        private List<QuestionListBean> QuestionList;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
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

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getFunction() {
            return Function;
        }

        public void setFunction(String Function) {
            this.Function = Function;
        }

        public String getFMPic() {
            return FMPic;
        }

        public void setFMPic(String FMPic) {
            this.FMPic = FMPic;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        /**
         * Returns the stored array itself, so changes made to its elements show through to this
         * object.
         */
        public String[] getPics() {
            return Pics;
        }

        public void setPics(String[] Pics) {
            this.Pics = Pics;
        }

        public PlBean getPl() {
            return Pl;
        }

        public void setPl(PlBean Pl) {
            this.Pl = Pl;
        }

        public List<CouponListBean> getCouponList() {
            return CouponList;
        }

        public void setCouponList(List<CouponListBean> CouponList) {
            this.CouponList = CouponList;
        }

        public List<TjProductBean> getTjProduct() {
            return TjProduct;
        }

        public void setTjProduct(List<TjProductBean> TjProduct) {
            this.TjProduct = TjProduct;
        }

        public List<QuestionListBean> getQuestionList() {
            return QuestionList;
        }

        public void setQuestionList(List<QuestionListBean> QuestionList) {
            this.QuestionList = QuestionList;
        }

        /**
         * Has the same four string fields as ProductComment's comment items, but it is a distinct
         * type. Instances of one cannot be passed where the other is expected.
         */
        public static class PlBean {

            private String UserName;
            private String UserPic;
            private String InsertTime;
            private String Contents;

            public static PlBean objectFromData(String str) {

                return new Gson().fromJson(str, PlBean.class);
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getUserPic() {
                return UserPic;
            }

            public void setUserPic(String UserPic) {
                this.UserPic = UserPic;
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

        public static class CouponListBean {

            private String Title;
            /**
             * Declared as a String even when the server sends a number. Gson's string reading
             * accepts a JSON number as written, so 5 arrives as "5" and 5.5 as "5.5". Any
             * arithmetic needs an explicit parse.
             */
            private String Money;
            private String Condition;
            /**
             * Start and end times stay as unparsed strings, so comparing them as moments needs
             * conversion first.
             */
            private String StartTime;
            private String EndTime;

            public static CouponListBean objectFromData(String str) {

                return new Gson().fromJson(str, CouponListBean.class);
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getMoney() {
                return Money;
            }

            public void setMoney(String Money) {
                this.Money = Money;
            }

            public String getCondition() {
                return Condition;
            }

            public void setCondition(String Condition) {
                this.Condition = Condition;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }
        }

        public static class TjProductBean {

            private int ID;
            private String Title;
            private String FMPic;

            public static TjProductBean objectFromData(String str) {

                return new Gson().fromJson(str, TjProductBean.class);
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

            public String getFMPic() {
                return FMPic;
            }

            public void setFMPic(String FMPic) {
                this.FMPic = FMPic;
            }
        }

        public static class QuestionListBean {

            private int ID;
            private String Question;
            /**
             * An int, so an absent Count reads as 0 and cannot be told apart from a real count of
             * zero.
             */
            private int Count;

            public static QuestionListBean objectFromData(String str) {

                return new Gson().fromJson(str, QuestionListBean.class);
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getQuestion() {
                return Question;
            }

            public void setQuestion(String Question) {
                this.Question = Question;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }
        }
    }
}
