/*
 * Parses a response whose Data object has an ID, a Pic and an ordered Step list, each step holding
 * Name, Day and Contents strings. Unlike the other entities here, the outer type and both nested
 * types implement Serializable, so the whole parsed tree can go through Java serialization. Gson
 * fills the Step list with an ArrayList, which is serializable as well.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape; adding or renaming a
 * field makes previously serialized copies unreadable.
 */
public class MProductStep implements Serializable {

    private int Code;
    private String Message;
    private DataBean Data;

    public static MProductStep objectFromData(String str) {

        return new Gson().fromJson(str, MProductStep.class);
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

    /**
     * Must stay Serializable, because a non-serializable nested value makes writing the outer
     * object fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private int ID;
        private String Pic;
        /**
         * Steps keep the JSON array order; the list is null when the Step key is absent.
         */
        private List<StepBean> Step;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String Pic) {
            this.Pic = Pic;
        }

        public List<StepBean> getStep() {
            return Step;
        }

        public void setStep(List<StepBean> Step) {
            this.Step = Step;
        }

        public static class StepBean implements Serializable {

            private String Name;
            /**
             * Stored as text rather than a number; nothing here converts it or sorts steps by it.
             */
            private String Day;
            private String Contents;

            public static StepBean objectFromData(String str) {

                return new Gson().fromJson(str, StepBean.class);
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getDay() {
                return Day;
            }

            public void setDay(String Day) {
                this.Day = Day;
            }

            public String getContents() {
                return Contents;
            }

            public void setContents(String Contents) {
                this.Contents = Contents;
            }
        }
    }
}
