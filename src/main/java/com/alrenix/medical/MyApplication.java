/*
 * Holds process-wide state for the app: the Application instance, captured in onCreate, and a list
 * of registered activities that exitActivity finishes together. It also holds static fields that
 * screens read and write to share the current product, the home-page texts, subscriptions, picked
 * images and hot posts. The preference helpers go through SPUtils with this application as the
 * context.
 */
package com.alrenix.medical;

import android.app.Activity;
import android.app.Application;

import com.alrenix.medical.entity.FriendDtList;
import com.alrenix.medical.multiphotopicker.ImageItem;
import com.alrenix.medical.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    private static MyApplication instance;
    /**
     * Only addActivity appends here; exitActivity finishes each entry and then empties the list,
     * so an activity added afterwards starts a new batch.
     */
    private static final List<Activity> activities = new ArrayList<>();

    // 当前产品
    public static String productID = "";
    public static String PTitle = "";
    public static String PType = "";
    public static String PFunction = "";
    public static String PImg = "";
    public static String Price = "";
    // 首页产品圈的文字
    public static String[] mItemTexts = new String[]{"", "", "", ""};
    public static String[] mItemTextsx = new String[]{"", "", "", ""};
    // 资讯订阅的类型
    public static List<String> mchose = new ArrayList<>();
    // 发帖选中的图片
    public static List<ImageItem> mDataList = new ArrayList<>();
    // 健康圈热帖
    public static List<FriendDtList.DataBean.ItemsBean> friendsdtList = new ArrayList<>();
    public static List<FriendDtList.DataBean.ItemsBean> friendsdtList1 = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    public Object getSharedPreferences(String key, Object defValue) {
        return SPUtils.get(this, key, defValue);
    }

    public void setSharedPreferences(String key, Object value) {
        SPUtils.put(this, key, value);
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void exitActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
