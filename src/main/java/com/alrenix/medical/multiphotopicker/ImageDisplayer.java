/*
 * Loads a local image file into an ImageView through Glide from one shared instance, choosing
 * between a thumbnail path and a source path.
 */
package com.alrenix.medical.multiphotopicker;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 显示本地图片：有缩略图时先显示缩略图（showThumb），否则显示原图
 */
public class ImageDisplayer {
    private static ImageDisplayer instance;
    private final Context context;

    private ImageDisplayer(Context context) {
        // Keeps the application context, so the shared instance does not hold on to the Activity
        // that first asked for it. Contexts passed by later callers are ignored.
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageDisplayer getInstance(Context context) {
        if (instance == null) {
            instance = new ImageDisplayer(context);
        }
        return instance;
    }

    public void displayBmp(ImageView imageView, String thumbPath, String sourcePath, boolean showThumb) {
        // For example, showThumb true with an empty thumbPath falls back to sourcePath. If both
        // are empty, the fixed placeholder is set without calling Glide.
        String path = showThumb && !TextUtils.isEmpty(thumbPath) ? thumbPath : sourcePath;
        if (TextUtils.isEmpty(path)) {
            imageView.setImageResource(com.alrenix.medical.R.drawable.image_general);
            return;
        }
        Glide.with(context).load(new File(path)).placeholder(com.alrenix.medical.R.drawable.image_general)
                .into(imageView);
    }
}
