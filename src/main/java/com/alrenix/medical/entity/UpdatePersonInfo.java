/*
 * Reads only the Code and Message keys of a JSON text through Gson. Other keys are ignored, and
 * missing ones leave Code at 0 and Message null.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

public class UpdatePersonInfo {

    private int Code;
    private String Message;

    public static UpdatePersonInfo objectFromData(String str) {

        return new Gson().fromJson(str, UpdatePersonInfo.class);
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
}
