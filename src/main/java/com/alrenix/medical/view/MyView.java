/*
 * Draws a prize wheel of twelve 30-degree sectors rotated by totalAngle, labels each sector and
 * highlights the one whose index equals prizeIndex. choice is the only thing that sets these
 * values, so until it runs the wheel sits at 0 with nothing highlighted.
 */
package com.alrenix.medical.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 抽奖转盘: 12 个 30 度的扇区, 指针在正上方. 扇区的奖项与 LucyPanActivity 的
 * prizeIndex = 13 - (totalAngle + 10) / 30 一致 (2..7 为二等奖..七等奖, 其余为谢谢).
 */
public class MyView extends View {
    private static final String[] NAMES = {"谢谢", "谢谢", "二等奖", "三等奖", "四等奖", "五等奖", "六等奖", "七等奖"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int totalAngle;
    private int prizeIndex;

    public MyView(Context context) {
        super(context);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 转动结束: 转盘停在 totalAngle, 指针下是 prizeIndex 号奖项 */
    public void choice(int prizeIndex, int totalAngle) {
        this.prizeIndex = prizeIndex;
        this.totalAngle = totalAngle;
        invalidate();
    }

    private static String name(int index) {
        // Indexes 8 to 13, used by sectors k 0 to 5, show the first name.
        return index < NAMES.length ? NAMES[index] : NAMES[0];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        canvas.save();
        canvas.rotate(totalAngle, cx, cy);
        paint.setTextSize(r / 8);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int k = 0; k < 12; k++) {
            // E.g. k 0 is centred at 355 and k 11 at 25.
            int centre = 355 - 30 * k; // 顺时针, 从正上方量起
            // Runs 13 down to 2, so sectors k 6 to 11 hold prizes 7 down to 2.
            int index = 13 - k;
            paint.setColor(index == prizeIndex ? Color.parseColor("#F9C395") : (k % 2 == 0 ? Color.parseColor("#F89FB8") : Color.WHITE));
            // drawArc measures from 3 o'clock, so 90 is subtracted; e.g. k 0 sweeps 250 to 280.
            canvas.drawArc(oval, centre - 15 - 90, 30, true, paint);
            canvas.save();
            // Rotating to the sector centre lets the text be drawn straight above the centre and
            // land inside its sector.
            canvas.rotate(centre, cx, cy);
            paint.setColor(Color.parseColor("#333333"));
            canvas.drawText(name(index), cx, cy - r * 0.7f, paint);
            canvas.restore();
        }
        canvas.restore();
    }
}
