/*
 * Static helpers around one shared-preferences file: a Context is stored once, then every string
 * and boolean read or write opens that file. setContext must therefore run before any other call,
 * or the lookups dereference a null context. The login name, password and first-login flag are
 * plain string entries under fixed keys. isBackground inspects the running processes for this
 * package.
 */
package com.alrenix.medical.multiphotopicker;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

@SuppressWarnings("all")
@SuppressLint({ "ShowToast", "CommitPrefEdits" })
public class AppConfig {

	// Held statically for the life of the process; every preference accessor below depends on it.
	private static Context context;

	public static void setContext(Context myContext) {
		context = myContext;
	}

	public static Context getContext() {
		return context;
	}

	// commit writes synchronously and blocks until the file is saved, so later reads see the value
	// at once.
	public static void setStringConfig(String key, String value) {
		SharedPreferences preferences = context.getSharedPreferences(
				"mingzhi_soft_sam", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	// Returns defValue when the key has never been written.
	public static String getStringConfig(String key, String defValue) {
		SharedPreferences preferences = context.getSharedPreferences(
				"mingzhi_soft_sam", 0);
		String site = preferences.getString(key, defValue);
		return site;
	}

	private static void setBooleanConfig(String key, boolean value) {
		SharedPreferences preferences = context.getSharedPreferences(
				"mingzhi_soft_sam", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	private static boolean getBooleanConfig(String key, boolean defValue) {
		SharedPreferences preferences = context.getSharedPreferences(
				"mingzhi_soft_sam", 0);
		return preferences.getBoolean(key, defValue);
	}

	public static void setUserNameAndPsw(String name, String psw) {
		setStringConfig("userName", name);
		setStringConfig("passWord", psw);
	}

	/** 存数据 */
	public static void setData(String key, String value) {
		setStringConfig(key, value);
	}

	/** 取数据 */
	public static String getData(String key) {
		// A missing key comes back as an empty string.
		return getStringConfig(key, "");
	}

	/** 存登录的用户名 */
	public static void setUserLoginData(String name) {
		setStringConfig("userName", name);

	}

	/** 存登录的密码 */
	public static void setUserLoginPsw(String psw) {
		setStringConfig("passWord", psw);
	}

	/** 取用户名 */
	public static String getUserName() {
		return getStringConfig("userName", "");
	}

	/** 取密码 */
	public static String getUserPsw() {
		return getStringConfig("passWord", "");
	}
	
	/** 判断应用进程是否处于后台 */
	public static boolean isBackground(final Context context) {
	    // Finds the process whose name equals the package name. Only IMPORTANCE_BACKGROUND counts
	    // as background, so a foreground or visible process yields false, and so does finding no
	    // matching process.
	    ActivityManager activityManager = (ActivityManager) context.getSystemService(
	            Context.ACTIVITY_SERVICE);
	    List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
	            .getRunningAppProcesses();
	    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
	        if (appProcess.processName.equals(context.getPackageName())) {
	            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
	                return true;
	            } else {
	                return false;
	            }
	        }
	    }
	    return false;
	}
	/** 存第一次登陆*/
	public static void setFirstLogin(String first) {
		setStringConfig("FIRST_LOGIN", first);
	}
	/** 取第一次登陆*/
	public static String getFirstLogin() {
		return getStringConfig("FIRST_LOGIN", "");
	}
}
