/*
 * Holds only the callback interface through which PhotoView reports single taps.
 */
package com.alrenix.medical.photoview;

import android.view.View;

/**
 * 图片点击回调
 */
public class PhotoViewAttacher {
    public interface OnPhotoTapListener {
        /** x, y: 点击位置占图片宽高的比例（0~1） */
        void onPhotoTap(View view, float x, float y);
    }
}
