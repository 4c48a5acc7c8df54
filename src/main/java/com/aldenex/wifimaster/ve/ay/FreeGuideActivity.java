/*
 * Shows a guide screen with a looping hand animation that slides a finger image toward a button
 * image and then marks that button selected; the screen closes when the root view is tapped.
 * initView fills the description from a format string with the app name and starts the animation.
 * Each animator cycle clears the button's selected state and schedules it back on half a second
 * later through a main-thread Handler. The animator and the pending Runnable are shared with
 * onDestroy, which cancels both so that nothing touches the views after the activity is gone.
 */
package com.aldenex.wifimaster.ve.ay;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.base.CommonBaseActivity;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.ScreenUtils;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;
import me.drakeet.support.toast.ToastCompat;

public class FreeGuideActivity extends CommonBaseActivity {

    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.iv_finger)
    ImageView mIvFinger;
    @BindView(R.id.iv_btn)
    ImageView mIvBtn;
    /**
     * Bound to the main looper so selectRunnable runs on the UI thread, where a view's selected
     * state may be changed.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ObjectAnimator fingerAnimator;
    /**
     * Sets the button's selected state, which a selector drawable can show as pressed. It is
     * always posted through handler rather than run directly, and onDestroy removes it.
     */
    private Runnable selectRunnable = new Runnable() {
        @Override
        public void run() {
            mIvBtn.setSelected(true);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.setScale(32.0f);
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.getAppId();
            }
        }
    };

    /**
     * Builds and starts the finger animator. It is called from initView after the views are bound,
     * because it reads mIvFinger and its listener reads mIvBtn.
     */
    private void startFingerAnimation() {
        // Keyframes -20dp, 0, 0 spread evenly over the cycle: the finger slides in from 20dp to
        // the left during the first half, then rests in place for the second half.
        fingerAnimator = ObjectAnimator.ofFloat(mIvFinger, "translationX", new float[]{-ScreenUtils.dpToPx(20.0f), 0.0f, 0.0f});
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Repeats without end. Only the cancel in onDestroy stops it.
        fingerAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
        }
        // With a one-second cycle, the 500 ms delay used below selects the button midway, just as
        // the slide finishes.
        fingerAnimator.setDuration(1000L);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.setScale(32.0f);
            System.out.println("hahaha");
        }
        // Of the four callbacks, only start and repeat do work; the end and cancel callbacks are
        // empty.
        fingerAnimator.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
                // On the first cycle, the button is selected 500 ms in, once the slide is
                // complete.
                handler.postDelayed(selectRunnable, 500L);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.setScale(32.0f);
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.getAppId();
                }
            }

            public void onAnimationEnd(Animator animation) {
            }

            public void onAnimationCancel(Animator animation) {
            }

            // Each repeat starts a new slide, so the button is deselected at once and reselected
            // 500 ms later, which gives one press-and-release per second.
            public void onAnimationRepeat(Animator animation) {
                mIvBtn.setSelected(false);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.setScale(32.0f);
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                handler.postDelayed(selectRunnable, 500L);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.setScale(32.0f);
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
            }
        });
        fingerAnimator.start();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Launches this guide from the given activity with a plain explicit intent and no extras.
     */
    public static void startSelf(Activity activity) {
        Intent intent = new Intent(activity, FreeGuideActivity.class);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.setScale(32.0f);
        }
        activity.startActivity(intent);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * Runs the base setup, then brings this activity's task to the front.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bring this activity's task to the foreground
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).moveTaskToFront(getTaskId(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Removes any pending select so it cannot fire against a destroyed activity.
        handler.removeCallbacks(selectRunnable);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
        }
        // Null if startFingerAnimation never ran.
        if (fingerAnimator != null) {
            // Cancelling stops the infinite repeat. The listeners are removed afterwards so the
            // animator keeps no reference back to this activity.
            fingerAnimator.cancel();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.refresh();
                System.out.println("hahaha");
                FirstRunTracker.getAppId();
                DisplayHelper.setScale(32.0f);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
            }
            fingerAnimator.removeAllListeners();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.setScale(32.0f);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.refresh();
                FirstRunTracker.getAppId();
                System.out.println("kpopkcmlrj");
            }
        }
    }

    /**
     * Tapping anywhere on the root finishes the guide.
     */
    @OnClick({R.id.root})
    public void onPageClick() {
        finish();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            DisplayHelper.setScale(32.0f);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.getAppId();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Placed right after finish so this exit uses these animations rather than the default
        // transition.
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_acc_result_out);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.setScale(32.0f);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.refresh();
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The app name is passed as the format argument of free_guide_desc.
        mTvDesc.setText(getString(R.string.free_guide_desc, new Object[]{getString(R.string.app_name)}));
        startFingerAnimation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_guide;
    }
}
