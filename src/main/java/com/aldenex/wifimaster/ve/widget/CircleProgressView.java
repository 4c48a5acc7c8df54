/*
 * Draws a square gauge as two round-capped arcs sharing one 270 degree track: a fixed grey
 * background arc and a coloured progress arc whose sweep is proportional to a progress value
 * measured against MAX_PROGRESS. Callers push values through setSpeed or animateProgress. Each
 * call animates the shared sweepAngle field from its current value to the new target and calls
 * postInvalidate on every frame. onDraw renders both arcs into arcBounds, which is only built in
 * onMeasure, so the view must be measured before it is drawn. Listeners see the fill as a fraction
 * of the full sweep.
 */
package com.aldenex.wifimaster.ve.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lib.common.utils.DebugLog;
import com.lib.common.utils.ScreenUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

public class CircleProgressView extends View {

    /**
     * Full-scale value: 20 * 1024 * 1024 = 20971520, so a progress of 10485760 fills exactly half
     * the track.
     */
    private static final long MAX_PROGRESS = (long) (20 * 1024L * 1024f);
    /**
     * Both arcs use this width, and updateBounds insets the arc rectangle by half of it.
     */
    private static final int STROKE_WIDTH = ScreenUtils.dpToPx(6.0F);
    /**
     * Canvas angles run clockwise from the 3 o'clock position, so 135 puts the start at the lower
     * left.
     */
    private static final int START_ANGLE = 135;
    /**
     * 135 + 270 = 405, which is 45 degrees, so the track ends at the lower right and leaves a 90
     * degree gap at the bottom.
     */
    private static final int SWEEP_ANGLE = 270;

    /**
     * Callback for a single animateProgress call; every method runs from that call's animator.
     */
    public interface ProgressListener {
        /**
         * Receives sweepAngle / SWEEP_ANGLE for each animation frame, capped above at 1 because
         * the target sweep is capped at 270.
         */
        void onProgress(float progress);

        /**
         * Called once when that call's animation ends.
         */
        void onFinish();
    }

    /**
     * Paint for the coloured arc; its stroke, cap and colour are set in initPaints.
     */
    private Paint progressPaint =
            new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paint for the full-length track behind the progress arc.
     */
    private Paint backgroundPaint =
            new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Square drawing rectangle inset by half the stroke width; it stays null until the first
     * onMeasure call.
     */
    private RectF arcBounds;

    /**
     * Last value passed to animateProgress, in the same units as MAX_PROGRESS.
     */
    private long progress;

    /**
     * Sweep currently drawn, in degrees from 0 to SWEEP_ANGLE. It is the start value of the next
     * animation, so a new call continues from wherever the arc is now.
     */
    private float sweepAngle;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(attrs);
    }

    /**
     * Sets both paints to round-capped strokes of equal width and seeds sweepAngle from progress;
     * the attrs argument is not read.
     */
    private void initPaints(AttributeSet attrs) {
        // Round caps give the arc ends rounded tips instead of square-cut ones.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        progressPaint.setStrokeWidth(STROKE_WIDTH);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            DisplayHelper.scale(32.0F);
            FirstRunTracker.track();
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAppStyle));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.scale(32.0F);
        }
        progressPaint.setStyle(Paint.Style.STROKE);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.refresh();
            ReportHelper.report(null);
            DisplayHelper.scale(32.0F);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
        }
        backgroundPaint.setStrokeWidth(STROKE_WIDTH);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.scale(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            AppUtils.refresh();
            System.out.println("hahaha");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
        }
        // Opaque grey track colour in ARGB form.
        backgroundPaint.setColor(0xFFD1D9E0);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
        }
        backgroundPaint.setStyle(Paint.Style.STROKE);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
        }

        // During construction progress is still 0, so this yields 0. Casting to int drops the
        // fraction, so for example 67.5 degrees would become 67.
        sweepAngle = (int) ((progress / (float) MAX_PROGRESS) * SWEEP_ANGLE);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
        }
        // Caps the sweep at the full track for values above MAX_PROGRESS.
        sweepAngle = Math.min(SWEEP_ANGLE, sweepAngle);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * Forces a square view whose side is the width from the spec; the height spec is ignored. It
     * then rebuilds arcBounds to match the new size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.scale(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.refresh();
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // getSize ignores the spec mode, so an UNSPECIFIED width of 0 gives a 0 by 0 view.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
        setMeasuredDimension(size, size);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            DisplayHelper.scale(32.0F);
            AppUtils.refresh();
            DebugLog.log("joajfger", "amvajroear");
        }
        // Must follow setMeasuredDimension, because updateBounds reads getMeasuredWidth.
        updateBounds();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.refresh();
        }
    }

    /**
     * Builds the arc rectangle from the measured width on both axes. The stroke is centred on the
     * rectangle's edge, so insetting by half its width keeps the whole line inside the view. For
     * example, with an 18 px stroke and a 300 px width the rectangle runs from 9 to 291.
     */
    private void updateBounds() {
        int offset = STROKE_WIDTH / 2;
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
        }
        arcBounds = new RectF(offset, offset,
                getMeasuredWidth() - offset, getMeasuredWidth() - offset);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.scale(32.0F);
            AppUtils.refresh();
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * Animates to the given value with no listener, so no progress or finish callbacks fire.
     */
    public void setSpeed(long speed) {
        animateProgress(speed, null);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            AppUtils.refresh();
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.scale(32.0F);
            System.out.println("hahaha");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * Converts progress to a target sweep, then animates sweepAngle from its present value to that
     * target. On each frame the field is updated, the fraction is reported and a redraw is
     * requested.
     */
    public void animateProgress(long progress, final ProgressListener listener) {
        this.progress = progress;
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("hahaha");
        }
        // For example, 5242880 / 20971520 = 0.25, and 0.25 * 270 gives a target of 67.5 degrees.
        float spwAngle = (this.progress / (float) MAX_PROGRESS) * SWEEP_ANGLE;
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Unlike initPaints, this keeps the fractional degrees, so the final frame lands on the
        // exact capped target.
        spwAngle = Math.min(SWEEP_ANGLE, spwAngle);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
        }
        ValueAnimator va = ValueAnimator.ofFloat(sweepAngle, spwAngle);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Checks the argument, which equals this.progress here. A value of 0 gets a longer 450 ms
        // run, other values 300 ms.
        va.setDuration(progress == 0 ? 450 : 300);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // A drop to 0 only speeds up toward the empty state, while other values ease in and out.
        va.setInterpolator(progress == 0 ? new AccelerateInterpolator() : new AccelerateDecelerateInterpolator());
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.scale(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // This field is also the start point of the next animateProgress call, so it must
                // hold the value actually drawn.
                CircleProgressView.this.sweepAngle = (float) animation.getAnimatedValue();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    DisplayHelper.scale(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                // Fraction of the full track, e.g. 67.5 / 270 = 0.25.
                float pr = CircleProgressView.this.sweepAngle / SWEEP_ANGLE;
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.refresh();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.scale(32.0F);
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.track();
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                }
                if (listener != null) {
                    listener.onProgress(pr);
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                    }
                }
                // Requests the next onDraw, which reads the sweepAngle just stored.
                postInvalidate();
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                }
            }
        });
        // The finish callback fires from onAnimationEnd; a null listener simply gets nothing.
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.refresh();
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.scale(32.0F);
                    System.out.println("kpopkcmlrj");
                }
                if (listener != null) {
                    listener.onFinish();
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                }
            }
        });
        // Nothing moves until start; the first update frame then begins from the old sweepAngle.
        va.start();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * Draws the full background track first so the progress arc paints over it. Both calls use
     * arcBounds, which onMeasure must already have built.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.scale(32.0F);
            FirstRunTracker.track();
            System.out.println("hahaha");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
        }
        // Always the whole 270 degree track, whatever the progress.
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, backgroundPaint);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.scale(32.0F);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.refresh();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Same start angle as the track, so the fill grows clockwise from the lower-left end.
        canvas.drawArc(arcBounds, START_ANGLE, sweepAngle, false, progressPaint);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
        }
    }

}
