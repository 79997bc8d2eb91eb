/*
 * Serializable record for one picked image, so lists and maps of it can travel as Intent extras.
 */
package com.alrenix.medical.multiphotopicker;

import java.io.Serializable;

public class ImageItem implements Serializable{

	private static final long serialVersionUID = -7188270558443739436L;

	/**图片的id*/
	 public String imageId;

	/**图片的路径缩略图路径*/
	 public String thumbnailPath;

	 /**图片大图路径*/
	 public String sourcePath;

	 /**是否被选中的状态*/
	 public boolean isSelected = false;
}
