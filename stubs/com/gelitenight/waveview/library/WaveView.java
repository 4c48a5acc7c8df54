// Stand-in for WaveView (com.gelitenight.waveview.library), which no package registry serves. Draws water
// up to a level with two sine waves on top, shifted sideways by the wave-shift ratio.
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

    /**
     * Fixed amplitude here; the library starts at this ratio but lets setAmplitudeRatio change it.
     */
    private static final float AMPLITUDE_RATIO = 0.05f;

    private final Paint mBehindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mShowWave;
    private float mWaterLevelRatio = 0.5f;
    private float mWaveShiftRatio;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBehindPaint.setColor(0x28FFFFFF);
        mFrontPaint.setColor(0x3CFFFFFF);
    }

    public void setShowWave(boolean showWave) {
        mShowWave = showWave;
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        if (mWaterLevelRatio != waterLevelRatio) {
            mWaterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        if (mWaveShiftRatio != waveShiftRatio) {
            mWaveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowWave || getWidth() == 0 || getHeight() == 0) return;
        // Waves fill the view's whole rectangle; the library clips them to its shape, a circle by
        // default.
        drawWave(canvas, mBehindPaint, mWaveShiftRatio + 0.25f);
        drawWave(canvas, mFrontPaint, mWaveShiftRatio);
    }

    /** Fills below one wave period across the width, its level measured from the bottom. */
    private void drawWave(Canvas canvas, Paint paint, float shift) {
        int width = getWidth();
        int height = getHeight();
        float level = height * (1 - mWaterLevelRatio);
        float amplitude = height * AMPLITUDE_RATIO;
        mPath.reset();
        mPath.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            double angle = 2 * Math.PI * ((double) x / width + shift);
            mPath.lineTo(x, level + amplitude * (float) Math.sin(angle));
        }
        mPath.lineTo(width, height);
        mPath.close();
        canvas.drawPath(mPath, paint);
    }
}
