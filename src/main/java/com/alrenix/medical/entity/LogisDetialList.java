/*
 * Parses a tracking response whose layout differs from the other entities here: Code is text, and
 * Message is an object holding two identifiers and an ordered Traces array of time and station
 * pairs. Gson expects an object under Message, so a response that puts a plain string there makes
 * parsing throw rather than leaving Message null.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

import java.util.List;

public class LogisDetialList {

    /**
     * A String, not an int: a numeric JSON Code is copied in as its text, so comparisons must be
     * made against strings.
     */
    private String Code;
    private MessageBean Message;

    public static LogisDetialList objectFromData(String str) {

        return new Gson().fromJson(str, LogisDetialList.class);
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public MessageBean getMessage() {
        return Message;
    }

    public void setMessage(MessageBean Message) {
        this.Message = Message;
    }

    public static class MessageBean {

        private String EBusinessID;
        private String LogisticCode;
        /**
         * Gson keeps the array order, so traces appear in whatever order the response lists them;
         * an absent key gives null.
         */
        private List<TracesBean> Traces;

        public static MessageBean objectFromData(String str) {

            return new Gson().fromJson(str, MessageBean.class);
        }

        public String getEBusinessID() {
            return EBusinessID;
        }

        public void setEBusinessID(String EBusinessID) {
            this.EBusinessID = EBusinessID;
        }

        public String getLogisticCode() {
            return LogisticCode;
        }

        public void setLogisticCode(String LogisticCode) {
            this.LogisticCode = LogisticCode;
        }

        public List<TracesBean> getTraces() {
            return Traces;
        }

        public void setTraces(List<TracesBean> Traces) {
            this.Traces = Traces;
        }

        public static class TracesBean {

            /**
             * Left as raw text; no date parsing or sorting happens here.
             */
            private String AcceptTime;
            private String AcceptStation;

            public static TracesBean objectFromData(String str) {

                return new Gson().fromJson(str, TracesBean.class);
            }

            public String getAcceptTime() {
                return AcceptTime;
            }

            public void setAcceptTime(String AcceptTime) {
                this.AcceptTime = AcceptTime;
            }

            public String getAcceptStation() {
                return AcceptStation;
            }

            public void setAcceptStation(String AcceptStation) {
                this.AcceptStation = AcceptStation;
            }
        }
    }
}
