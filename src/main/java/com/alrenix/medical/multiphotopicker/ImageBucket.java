package com.alrenix.medical.multiphotopicker;

import java.util.List;

/**
 * 相册封装类
 */
public class ImageBucket {

    //图片的数量
	 public int count = 0;
	//相册的名称
	 public String bucketName;
	//是否选中
	 public boolean selected = false;
    //图片列表
	 public List<ImageItem> imageList;
	 }
