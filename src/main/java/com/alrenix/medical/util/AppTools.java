/*
 * Static helpers for a connection check and for bitmap work. compressImage, getBitmapDegree and
 * rotateBitmapByDegree each take a photo by file path or bitmap: shrinking it and saving it as
 * JPEG, reading its EXIF rotation, and turning a bitmap by that angle.
 */
package com.alrenix.medical.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 网络与图片工具
 */
public final class AppTools {
    private AppTools() {
    }

    public static boolean isNetworkAvailable(Context context) {
        // A null context reads as offline.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 圆形头像 */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The shader starts at the top-left, so a non-square bitmap yields its top-left square.
        // For example, 200×300 becomes a 200×200 circle drawn from the top 200 rows.
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /** 压缩图片存放的目录（已创建） */
    public static String getImageCompresPath(Context context) {
        File dir = new File(context.getCacheDir(), "compress");
        // mkdirs does nothing when the directory already exists.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getTime(String pattern) {
        // Locale.CHINA fixes any month and day names in the pattern.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** 按较长边不超过 size 压缩 srcPath，写成 JPEG 到 toPath，返回 toPath */
    public static String compressImage(String toPath, int size, String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits. For example, a longer side of 4000
        // with size 1000 goes 1, 2, 4 and decodes at about 1000 px. size must be positive.
        while (longer > size * options.inSampleSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            // An unreadable source (bounds of -1, so the loop is skipped) decodes to null, and a
            // 1×1 bitmap is written instead.
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        try (FileOutputStream out = new FileOutputStream(toPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            // A write failure is only logged, and toPath is still returned.
            L.e(e.getMessage());
        }
        return toPath;
    }

    public static int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Flipped, transposed or unknown orientations all give 0.
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Returns a new, filtered bitmap; for 90 and 270 its width and height are swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
