/*
 * Holds one parsed JSON response that bundles four lists under a single Data object: category
 * entries, Doctor entries, Doyen entries and banner pictures. Gson fills the private fields by
 * reflection, matching each JSON key to the field of exactly the same name. The capitalised names
 * here are therefore the wire names, and renaming a field silently leaves that value at its
 * default. Callers parse a whole response through the outer objectFromData, while each nested
 * type's objectFromData parses a lone fragment of its own shape.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class HealthPlanList {

    /**
     * Stays 0 when the key is absent, since Gson leaves unmatched primitive fields at their
     * default; a non-numeric value here makes the whole parse throw JsonSyntaxException.
     */
    private int Code;
    private String Message;
    /**
     * Null when the response has no Data key or holds JSON null there, so callers must check it
     * before reaching any of the four lists.
     */
    private DataBean Data;

    /**
     * Builds a new Gson instance on each call and maps the entire string onto this type; malformed
     * JSON throws JsonSyntaxException and a null argument yields null.
     */
    public static HealthPlanList objectFromData(String str) {

        return new Gson().fromJson(str, HealthPlanList.class);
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
         * Each of these lists stays null, not empty, when its key is missing from Data; an empty
         * JSON array gives an empty list, and otherwise Gson builds one bean per array element in
         * the array's order.
         */
        private List<TypeListBean> TypeList;
        private List<DoctorBean> Doctor;
        private List<DoyenBean> Doyen;
        private List<BannerBean> Banner;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public List<TypeListBean> getTypeList() {
            return TypeList;
        }

        public void setTypeList(List<TypeListBean> TypeList) {
            this.TypeList = TypeList;
        }

        public List<DoctorBean> getDoctor() {
            return Doctor;
        }

        public void setDoctor(List<DoctorBean> Doctor) {
            this.Doctor = Doctor;
        }

        public List<DoyenBean> getDoyen() {
            return Doyen;
        }

        public void setDoyen(List<DoyenBean> Doyen) {
            this.Doyen = Doyen;
        }

        public List<BannerBean> getBanner() {
            return Banner;
        }

        public void setBanner(List<BannerBean> Banner) {
            this.Banner = Banner;
        }

        /**
         * One TypeList element; ID, TypeName and Pic come from keys of exactly those names, with
         * ID falling back to 0 when absent.
         */
        public static class TypeListBean {

            private int ID;
            private String TypeName;
            private String Pic;

            public static TypeListBean objectFromData(String str) {

                return new Gson().fromJson(str, TypeListBean.class);
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public String getPic() {
                return Pic;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }
        }

        /**
         * One Doctor element; Count is an int, so a fractional or textual count in the JSON makes
         * parsing of the whole response fail.
         */
        public static class DoctorBean {

            private int ID;
            private String Name;
            private String GoodJob;
            private int Count;
            private String HeadImg;

            public static DoctorBean objectFromData(String str) {

                return new Gson().fromJson(str, DoctorBean.class);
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

            public String getGoodJob() {
                return GoodJob;
            }

            public void setGoodJob(String GoodJob) {
                this.GoodJob = GoodJob;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }
        }

        /**
         * Carries the same five keys as MBmanList's ItemsBean but without its IsFollow flag, so
         * moving data between the two types loses that flag.
         */
        public static class DoyenBean {

            private int ID;
            private String Name;
            private String TypeName;
            private String TjContents;
            private String HeadImg;

            public static DoyenBean objectFromData(String str) {

                return new Gson().fromJson(str, DoyenBean.class);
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

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public String getTjContents() {
                return TjContents;
            }

            public void setTjContents(String TjContents) {
                this.TjContents = TjContents;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }
        }

        /**
         * Wraps a single Pic string per banner element; it is a separate type from MBanner's
         * BannerBean of identical shape, so a list of one cannot be assigned to a list of the
         * other.
         */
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
}
