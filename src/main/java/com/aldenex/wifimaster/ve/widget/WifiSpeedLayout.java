/*
 * A speed gauge view: it inflates a layout holding a CircleProgressView and a needle ImageView and
 * binds them through ButterKnife. setSpeed(long) passes the value and speedListener to
 * animateProgress; speedListener turns each progress fraction into a needle rotation and, on
 * finish, takes the next value from speedQueue so a list plays out one value after another. Once
 * the queue is empty or null, the finish is forwarded to the caller's listener. reset empties the
 * queue, drops the listener and animates back to 0.
 */
package com.aldenex.wifimaster.ve.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;

import java.util.List;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

public class WifiSpeedLayout extends FrameLayout {
    @BindView(R.id.step_progress)
    CircleProgressView mCircleProgressView;
    @BindView(R.id.iv_needle)
    ImageView mIvNeedle;
    /**
     * Caller's listener from startSpeedSequence; it receives only the final onFinish, not the
     * per-frame progress.
     */
    private CircleProgressView.ProgressListener progressListener;

    private CircleProgressView.ProgressListener speedListener = new CircleProgressView.ProgressListener() {
        // Needle angle at progress 0; 270 degrees of sweep spread over progress 0 to 1: progress
        // 0.5 gives -135 + 135 = 0, the upright position, and 1 gives 135.
        float startAngle = -135f;
        float angleRange = 270f;

        @Override
        public void onProgress(float progress) {
            mIvNeedle.setRotation(startAngle + progress * angleRange);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                AppUtils.init();
                System.out.println("hahaha");
                FirstRunTracker.track();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
            }
        }

        @Override
        public void onFinish() {
            // A null queue means only setSpeed(long) was used, so the finish goes straight to the
            // listener, if any.
            if (speedQueue == null || speedQueue.isEmpty()) {
                if (progressListener != null) {
                    progressListener.onFinish();
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                        System.out.println("hahaha");
                        DebugLog.log("joajfger", "amvajroear");
                    }
                }
                return;
            }
            // Takes the head of the caller's own list, so that list is emptied as the sequence
            // plays.
            setSpeed(speedQueue.remove(0));
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.track();
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.init();
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
            }
        }
    };

    /**
     * The very list the caller passed; it must support remove(0), so a fixed-size list such as one
     * from Arrays.asList throws UnsupportedOperationException.
     */
    private List<Long> speedQueue;

    public WifiSpeedLayout(@NonNull Context context) {
        this(context, null);
    }

    public WifiSpeedLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WifiSpeedLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the inflated views as children here; ButterKnife.bind must come
        // after this, as it looks up step_progress and iv_needle among them.
        LayoutInflater.from(context).inflate(R.layout.layout_wifi_progress, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The queue is cleared and the listener dropped before setSpeed(0), so when the return-to-zero
     * animation finishes onFinish finds nothing to play and no one to notify.
     */
    public void reset() {
        if (speedQueue != null) {
            speedQueue.clear();
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
                AppUtils.init();
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
                DebugLog.log("joajfger", "amvajroear");
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
            }
        }
        progressListener = null;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
        }

        setSpeed(0);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    public void setSpeed(long speed) {
        mCircleProgressView.animateProgress(speed, speedListener);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            ReportHelper.report(null);
        }
    }

    /**
     * Plays the list as a sequence with no completion listener; the list must be non-empty and
     * mutable.
     */
    public void setSpeed(List<Long> speeds) {
        startSpeedSequence(speeds, null);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
        }
    }

    /**
     * speeds must be non-null and non-empty, because remove(0) throws otherwise. remove(0) takes
     * the first speed; onFinish later removes the rest from the front.
     */
    public void startSpeedSequence(List<Long> speeds, CircleProgressView.ProgressListener listener) {
        this.speedQueue = speeds;
        // Replaces any earlier listener, even one whose sequence has not finished yet.
        this.progressListener = listener;
        setSpeed(speeds.remove(0));
    }
}
