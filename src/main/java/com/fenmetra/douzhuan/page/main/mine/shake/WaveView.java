package com.fenmetra.douzhuan.page.main.mine.shake;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 背景波浪：前后两层正弦波，waveShiftRatio（0-1）为水平位移的比例，由 WaveHelper 驱动
 */
public class WaveView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mWaveShiftRatio;

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        mWaveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 后层反向、错开半个波长
        drawWave(canvas, 1f - mWaveShiftRatio + 0.5f, 0x33F7474A);
        drawWave(canvas, mWaveShiftRatio, 0x66F7474A);
    }

    private void drawWave(Canvas canvas, float shift, int color) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float amplitude = height * 0.08f;
        float waterLevel = height * 0.4f;
        mPath.reset();
        mPath.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            double angle = 2 * Math.PI * ((float) x / width + shift);
            mPath.lineTo(x, waterLevel + (float) (amplitude * Math.sin(angle)));
        }
        mPath.lineTo(width, height);
        mPath.close();
        mPaint.setColor(color);
        canvas.drawPath(mPath, mPaint);
    }
}
