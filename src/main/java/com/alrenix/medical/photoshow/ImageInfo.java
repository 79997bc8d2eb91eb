/*
 * Holds an image's url with its width and height as floats; it is Serializable, and toString
 * prints all three fields.
 */
package com.alrenix.medical.photoshow;

import java.io.Serializable;

/**
 * 描述：图片信息
 */
public class ImageInfo implements Serializable {
    public String url;//图片url
    public float width;//宽度
    public float height;//高度

    @Override
    public String toString() {
        return "ImageInfo{" +
                "url='" + url + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
