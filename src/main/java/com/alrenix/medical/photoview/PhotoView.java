/*
 * Shows an image fitted and centred in the view, with a user zoom of 1 to MAX_SCALE laid on top.
 * applyMatrix rebuilds the fit from the drawable and view sizes and follows it with the zoom
 * matrix, which pinch, double tap and drag change. scale tracks the factor held in zoom.
 */
package com.alrenix.medical.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、双击放大/还原的图片，单击回调 OnPhotoTapListener
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private final Matrix zoom = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float scale = 1f;
    private PhotoViewAttacher.OnPhotoTapListener photoTapListener;

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener != null) {
                    RectF rect = displayRect();
                    // Reports fractions of the displayed image: with left 0 and width 500, a tap
                    // at x 250 gives 0.5. A tap beside the image gives a value below 0 or above 1.
                    photoTapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // At scale 1 this doubles to 2; when zoomed, 1/scale returns to 1 and zoom is
                // reset.
                zoomBy(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Drags pan only while zoomed; returning false at scale 1 leaves the scroll
                // unconsumed.
                if (scale > 1f) {
                    zoom.postTranslate(-dx, -dy);
                    applyMatrix();
                }
                return scale > 1f;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Re-applied on layout because the fit depends on the view size.
        applyMatrix();
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (scale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void zoomBy(float factor, float x, float y) {
        // The target is clamped, then zoom is scaled by its ratio to the old scale. For example,
        // at 2 a factor of 2 asks for 4, clamps to 3 and posts 1.5.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        zoom.postScale(target / scale, target / scale, x, y);
        scale = target;
        if (scale == 1f) {
            // Clearing the matrix at 1 drops any pan, so the image returns to the centred fit.
            zoom.reset();
        }
        applyMatrix();
    }

    /** 先按比例居中适应控件，再叠加缩放 */
    private void applyMatrix() {
        if (getDrawable() == null || getWidth() == 0) {
            return;
        }
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // postConcat applies zoom after the fit, in view pixels, which is where gesture focus
        // points are given.
        m.postConcat(zoom);
        setImageMatrix(m);
    }

    private RectF displayRect() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        if (getDrawable() != null) {
            rect.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            getImageMatrix().mapRect(rect);
        }
        return rect;
    }
}
