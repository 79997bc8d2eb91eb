/*
 * Groups request codes, key strings and numeric message codes shared across the app.
 */
package com.alrenix.medical.multiphotopicker;

public interface ScmConstants {
	/**
	 * 与第三方客户端交互时用来标识的APP ID
	 */
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	
	/**
	 * Interface fields are implicitly public static final, so these two without modifiers are
	 * constants like the rest.
	 */
	int SELECT_PICTURE = 1;
	int CAMERA_REQUEST_CODE = 2;
	/**
	 * Its value is the same text as its name, a date-time letter pattern.
	 */
	public static final String yyyyMMddHHmmss = "yyyyMMddHHmmss";
	public static final String USERNAME = "userName";
	public static final String PASSWORD = "passWord";
	public static final String MINGZHI_SOFT_SAM = "mingzhi_soft_sam";
	public static final String BROADCAST_DISAPPEAR_SIGN_DOWNLOADAPP = "DISAPPEAR_SIGN_BROADCASTRECEIVER_DOWNLOADAPP";
	public static final int SALES_ASSISTANT_SELECT_MIX = 0x1110;
	public static final int MORE_ABOUT_TEL = 0x1004;
	public static final int NOTICE_DOWNLOAD = 0x1114;
	public static final int NOTICE_DOWNLOAD_FILE = 0x1115;
}
