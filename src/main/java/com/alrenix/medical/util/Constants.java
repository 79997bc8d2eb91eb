/*
 * SharedPreferences key names, each equal to its field name, passed to SPUtils.put and get.
 * NoPayFragment, for one, reads Phone and Token with a "" default, so they are read back as
 * strings.
 */
package com.alrenix.medical.util;

/**
 * SharedPreferences 的键
 */
public final class Constants {
    public static final String Token = "Token";
    public static final String UserID = "UserID";
    public static final String Phone = "Phone";
    public static final String HeadPic = "HeadPic";
    public static final String LevelName = "LevelName";
    public static final String FansCount = "FansCount";
    public static final String XfScore = "XfScore";
    public static final String YjScore = "YjScore";
    public static final String ShareScore = "ShareScore";
    public static final String QtScore = "QtScore";
    public static final String NickName = "NickName";
    public static final String Sex = "Sex";
    public static final String Address = "Address";
    public static final String RPepole = "RPepole";

    private Constants() {
    }
}
