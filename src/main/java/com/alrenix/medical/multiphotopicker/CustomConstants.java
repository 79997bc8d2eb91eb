/*
 * Shared picker constants; MAX_IMAGE_SIZE evaluates to 9, the default selection limit.
 */
package com.alrenix.medical.multiphotopicker;

/**
 * 系统常量
 */
public class CustomConstants {
	/**最大的图片数*/
	public static final int MAX_IMAGE_SIZE = 1+8;
	public static final String APPLICATION_NAME = "myApp";
	public static final String PREF_TEMP_IMAGES = "pref_temp_images";
}
