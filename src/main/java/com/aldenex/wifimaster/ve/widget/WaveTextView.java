/*
 * A TextView that draws a looping ripple: a circle that grows from the centre while fading out,
 * behind the text. The constructor reads the ripple colour from styled attributes and calls
 * setupWave, which posts startWaveAnimation to run later. onSizeChanged sets maxRadius to half the
 * longer side, and each animator frame maps its fraction to currentRadius and alpha, then
 * invalidates so onDraw paints the circle before the text. onDetachedFromWindow cancels the
 * animator and clears the reference so a later start can build a new one.
 */
package com.aldenex.wifimaster.ve.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

/**
 * @Desc 波纹View
 */

public class WaveTextView extends AppCompatTextView {
    /**
     * Length of one grow-and-fade cycle; the animator repeats it without end.
     */
    private static final int DURATION_MS = 750;

    /**
     * Stays 0 until the first onSizeChanged, so frames before layout draw a zero-radius circle.
     */
    private float maxRadius;
    private float currentRadius;
    private Paint wavePaint;
    private ValueAnimator waveAnimator;

    public WaveTextView(Context context) {
        this(context, null);
    }

    public WaveTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WaveTextView);
        int defaultColor = 0x4CFFFFFF;
        // Index 0 is the first attribute of the WaveTextView styleable; defaultColor is used when
        // the layout does not set it.
        int waveColor = array.getColor(0, defaultColor);
        array.recycle();
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setColor(waveColor);
        setupWave();
    }

    public void setupWave() {
        // Posting defers the start until the view's message queue runs it.
        post(this::startWaveAnimation);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // A 200 x 100 view gives maxRadius 100, so at full size the circle just reaches the left
        // and right edges.
        maxRadius = Math.max(w, h) / 2f;
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            AppUtils.init();
            System.out.println("hahaha");
        }
    }

    private void startWaveAnimation() {
        // Keeps repeated calls from creating a second animator while one exists.
        if (waveAnimator != null) {
            return;
        }
        waveAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_MS);
        waveAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            currentRadius = value * maxRadius;
            // At fraction 0.5 alpha is (int) 127.5 = 127; setAlpha replaces the alpha of the
            // attribute colour, so from the first frame only its RGB part is kept.
            wavePaint.setAlpha((int) (255 - value * 255));
            invalidate();
        });
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.setRepeatMode(ValueAnimator.RESTART);
        waveAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
        }
        if (waveAnimator != null) {
            // Cancelling stops the update callbacks; nulling the field lets a later
            // startWaveAnimation pass its guard.
            waveAnimator.cancel();
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
            }
            waveAnimator = null;
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before super.onDraw so the text stays on top of the circle.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, currentRadius, wavePaint);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
            System.out.println("kpopkcmlrj");
        }
        super.onDraw(canvas);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
        }
    }
}
