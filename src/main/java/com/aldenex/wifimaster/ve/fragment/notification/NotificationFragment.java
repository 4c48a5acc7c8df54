/*
 * Shows a Lottie animation and, when it ends, asks NotificationManageActivity to switch to the
 * cleaning screen through showNotificationCleanFragment. initView only registers the end listener
 * and does not start playback itself.
 */
package com.aldenex.wifimaster.ve.fragment.notification;

import me.drakeet.support.toast.ToastCompat;

import android.animation.Animator;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.base.BaseFragment;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.NotificationManageActivity;

public class NotificationFragment extends BaseFragment {

    @BindView(R.id.lottie_animation)
    LottieAnimationView mLottieAnimationView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }

        // The listener is added each time initView runs, and only the end callback does any work.
        mLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ((NotificationManageActivity) requireActivity()).showNotificationCleanFragment();
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
