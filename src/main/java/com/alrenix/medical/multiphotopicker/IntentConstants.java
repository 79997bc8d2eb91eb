/*
 * Holds the string keys for intent extras; the zoom viewer reads the position, size, list and map
 * keys in initData.
 */
package com.alrenix.medical.multiphotopicker;

public class IntentConstants {
    public static final String EXTRA_CAN_ADD_IMAGE_SIZE = "can_add_image_size";//可以选择的图片的数量
    public static final String EXTRA_CURRENT_IMG_POSITION = "current_img_position";//当前选中的图片
    public static final String EXTRA_IMAGE_LIST = "image_list";//图片列表
    public static final String EXTRA_IMAGE_LIST1 = "image_list1";//已经选择的图片MAP
    public static final String EXTRA_BUCKET_NAME = "buck_name";//图片相册名称
}
