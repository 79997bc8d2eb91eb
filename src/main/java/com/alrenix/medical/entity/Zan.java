/*
 * Keeps only the Code and Message keys of a JSON text. Gson ignores any other keys, and a missing
 * Code reads as 0.
 */
package com.alrenix.medical.entity;

import com.google.gson.Gson;

public class Zan {

    private int Code;
    private String Message;

    public static Zan objectFromData(String str) {

        return new Gson().fromJson(str, Zan.class);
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
