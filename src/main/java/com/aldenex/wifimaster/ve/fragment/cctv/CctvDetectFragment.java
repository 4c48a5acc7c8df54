/*
 * Shows a Lottie animation and hands control back to the host screen when it finishes. The layout
 * is chosen by getLayoutId, and CctvDetectFragment_ViewBinding fills the animation view field.
 * onViewCreated registers an animator listener on that view. When the animation ends, the listener
 * tells the host CctvDetectActivity to show its result fragment. The field must already be bound
 * when onViewCreated runs, or adding the listener fails.
 */
package com.aldenex.wifimaster.ve.fragment.cctv;

import android.animation.Animator;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.CctvDetectActivity;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class CctvDetectFragment extends BaseFragment {

    /**
     * Filled from R.id.lottie_animation by CctvDetectFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.lottie_animation)
    LottieAnimationView mLottieAnimationView;

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Of the four callbacks, only onAnimationEnd does anything; start, cancel and repeat are
        // left empty.
        mLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the animation ends. The cast throws ClassCastException unless the host is a
            // CctvDetectActivity.
            @Override
            public void onAnimationEnd(Animator animation) {
                ((CctvDetectActivity) requireActivity()).showResultFragment();
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.getAppName();
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    ReportHelper.report(null);
                    FirstRunTracker.getAppId();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The binding class looks up R.id.lottie_animation, so this layout must contain a
        // LottieAnimationView with that id.
        return R.layout.fragment_cctv_detect;
    }
}
