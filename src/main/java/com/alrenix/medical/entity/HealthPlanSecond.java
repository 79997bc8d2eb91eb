/*
 * Maps a JSON response whose Data key holds an array of records into a code, a message and a list
 * of DataBean objects. Both objectFromData methods hand the string to a new Gson instance, which
 * writes straight into the private fields, so every field name must match its JSON key exactly,
 * case included. Keys absent from the JSON leave fields at their Java defaults: zero for ints,
 * false for booleans and null for strings and the list.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class HealthPlanSecond {

    private int Code;
    private String Message;
    /**
     * Gson reads the declared element type from this field, so each array entry becomes a
     * DataBean; with no Data key the field is null rather than an empty list.
     */
    private List<DataBean> Data;

    public static HealthPlanSecond objectFromData(String str) {

        return new Gson().fromJson(str, HealthPlanSecond.class);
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int ID;
        private String Name;
        private String LevelName;
        private int JoinNum;
        private int StepNum;
        private int PlanDayNum;
        private int HealthTypeID;
        private boolean IsHost;
        private boolean IsNew;
        private String FMPic;
        private String BYPic;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON: a string arrives as
         * String, a number as Double, an object as a map and an array as a list; callers must
         * check the type before casting.
         */
        private Object StepPic;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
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

        public String getLevelName() {
            return LevelName;
        }

        public void setLevelName(String LevelName) {
            this.LevelName = LevelName;
        }

        public int getJoinNum() {
            return JoinNum;
        }

        public void setJoinNum(int JoinNum) {
            this.JoinNum = JoinNum;
        }

        public int getStepNum() {
            return StepNum;
        }

        public void setStepNum(int StepNum) {
            this.StepNum = StepNum;
        }

        public int getPlanDayNum() {
            return PlanDayNum;
        }

        public void setPlanDayNum(int PlanDayNum) {
            this.PlanDayNum = PlanDayNum;
        }

        public int getHealthTypeID() {
            return HealthTypeID;
        }

        public void setHealthTypeID(int HealthTypeID) {
            this.HealthTypeID = HealthTypeID;
        }

        public boolean isIsHost() {
            return IsHost;
        }

        public void setIsHost(boolean IsHost) {
            this.IsHost = IsHost;
        }

        public boolean isIsNew() {
            return IsNew;
        }

        public void setIsNew(boolean IsNew) {
            this.IsNew = IsNew;
        }

        public String getFMPic() {
            return FMPic;
        }

        public void setFMPic(String FMPic) {
            this.FMPic = FMPic;
        }

        public String getBYPic() {
            return BYPic;
        }

        public void setBYPic(String BYPic) {
            this.BYPic = BYPic;
        }

        public Object getStepPic() {
            return StepPic;
        }

        public void setStepPic(Object StepPic) {
            this.StepPic = StepPic;
        }
    }
}
