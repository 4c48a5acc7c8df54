/*
 * Runs the notification-cleaning screen in one of two states, depending on whether
 * OptNotificationService's listener access is granted. initView reads that access once and sets
 * the panel, button, status and title from it. When access is granted and otherNotificationCount
 * is 0, initView goes straight to the cleaning animation. Without access, a tap on the action view
 * opens the settings flow and sets awaitingPermission. The next onResume consumes that flag: if
 * the service is running and access is now granted, it starts the service and the animation. The
 * fragment is on the event bus from onCreate to onDestroy, reading count updates and posting code
 * 264 when cleaning starts. When the animation ends, the host NotificationManageActivity shows its
 * dialog.
 */
package com.aldenex.wifimaster.ve.fragment.notification;

import me.drakeet.support.toast.ToastCompat;

import android.animation.Animator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.base.BaseFragment;
import com.lib.common.events.EventBusHelper;
import com.lib.common.events.EventMessage;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileOpener;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.base.ui.widget.SafeLottieAnimationView;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.service.OptNotificationService;
import com.aldenex.wifimaster.ve.ay.FreeGuideActivity;
import com.aldenex.wifimaster.ve.ay.NotificationManageActivity;

import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;
import app.analytics.EventBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationCleanFragment extends BaseFragment {

    @BindView(R.id.cl_permission)
    ConstraintLayout mClPermission;
    @BindView(R.id.tv_action)
    TextView mTvAction;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.lottie_animation)
    SafeLottieAnimationView mLottieAnimationView;

    /**
     * Set only by openNotificationSettings and cleared in onResume, so the access recheck on
     * resume runs only after the user was sent to the settings flow, not on every return to this
     * fragment.
     */
    private boolean awaitingPermission;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification_clean;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            com.to.base.common.AppUtils.refresh();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }

        // Read once and reused for every view state below, so the panel, button, status and title
        // all agree for this initView call.
        boolean listenerEnabled = OptNotificationService.isListenerEnabled(requireContext());
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
        }

        // Marks the permission panel as activated when access is granted; onResume sets the same
        // flag to true after a successful grant.
        mClPermission.setActivated(listenerEnabled);

        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            com.to.base.common.AppUtils.refresh();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
        }
        // The button and status texts follow the same flag; onResume writes the enabled pair
        // directly when access is granted later.
        mTvAction.setText(listenerEnabled ? "立即清理" : "立即开启");

        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            com.to.base.common.AppUtils.refresh();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
        }
        mTvState.setText(listenerEnabled ? "已开启" : "未开启");

        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            com.to.base.common.AppUtils.refresh();
            ReportHelper.report(null);
        }

        // Three cases. Granted with a count of 0 starts the animation at once and leaves the title
        // untouched. Granted with a count, e.g. 5, formats notification_clear_title with 5 and
        // waits for a tap. Not granted shows the permission title.
        if (listenerEnabled && OptNotificationService.otherNotificationCount == 0) {
            // 开启启动动画
            startCleanAnimation();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
            }
        } else if (listenerEnabled) {
            // Html.fromHtml renders the markup inside the string resource, so the formatted count
            // can be styled within the title.
            mTvTitle.setText(Html.fromHtml(getString(R.string.notification_clear_title, OptNotificationService.otherNotificationCount)));
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
            }
        } else {
            mTvTitle.setText(Html.fromHtml(getString(R.string.notification_clear_title_permission)));
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                com.to.base.common.AppUtils.refresh();
                FirstRunTracker.getAppId();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so onReceiveCount gets events for the
        // fragment's whole life.
        EventBusHelper.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            com.to.base.common.AppUtils.refresh();
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
        }
        // Both checks must pass: the flag limits this to a return from the settings flow, and the
        // service must be found running by class name. The flag is cleared before access is
        // checked. So if the user came back without granting, later resumes do nothing until
        // another tap sets it again.
        if (awaitingPermission && FileOpener.isServiceRunning(requireContext(), OptNotificationService.class.getName())) {
            awaitingPermission = false;
            if (Build.VERSION.SDK_INT < 21) {
                com.to.base.common.AppUtils.refresh();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            // Access is checked separately from the running service. On success the views get the
            // same enabled state that initView would have produced.
            if (OptNotificationService.isListenerEnabled(requireContext())) {
                mClPermission.setActivated(true);
                mTvAction.setText("立即清理");
                mTvState.setText("已开启");
                // Sent only when access was actually granted after the prompt, not when the user
                // merely returned.
                EventBuilder.create("click_permission_visit_app_succeed")
                        .send();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                // Passes true so the cleaning animation starts right after the service, with no
                // extra tap.
                startNotificationService(true);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.getAppId();
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    com.to.base.common.AppUtils.refresh();
                    System.out.println("kpopkcmlrj");
                }
            }
        }
    }

    /**
     * Bound to tv_action by the generated binding through a debouncing click listener.
     */
    @OnClick(R.id.tv_action)
    public void onAction() {
        // The permission is checked again on each tap rather than trusting the label set in
        // initView, because it can change while the screen is open.
        if (OptNotificationService.isListenerEnabled(requireContext())) {
            // 通知清理
            startCleanAnimation();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                com.to.base.common.AppUtils.refresh();
            }
        } else {
            // 引导开启通知使用权
            openNotificationSettings();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
            }
        }

        // Reported after either branch, so the cleanup tap and the permission-prompt tap are
        // logged as the same element click.
        StatisticReporter.reportElementClick(AppSaPage.NOTIFICATION_CLEAN_DETAIL, "点击立即清理");
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 21) {
            com.to.base.common.AppUtils.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
        }
        // Pairs with the registration in onCreate, so the bus stops delivering to this fragment
        // once it is destroyed.
        EventBusHelper.unregister(this);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.getAppId();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which lets the handler update the title
     * TextView directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCount(EventMessage<Integer> eventMessage) {
        // Only code 263 is handled here, and its data is used as the count; other codes are
        // ignored.
        if (eventMessage.getCode() == 263) {
            // Uses the same resource as initView's granted branch, so a message with data 3 shows
            // the title formatted with 3.
            mTvTitle.setText(Html.fromHtml(getString(R.string.notification_clear_title, eventMessage.getData())));
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
            }
        }
    }

    /**
     * Asks the service helper to open the system's access settings, launches FreeGuideActivity
     * right after, logs the prompt event, and finally sets awaitingPermission for the next
     * onResume.
     */
    private void openNotificationSettings() {
        OptNotificationService.openNotificationSettings(requireActivity());
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            com.to.base.common.AppUtils.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        FreeGuideActivity.startSelf(requireActivity());
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            com.to.base.common.AppUtils.refresh();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dp2px(32.0F);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        EventBuilder.create("show_notice_clean_Permission")
                .send();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
        }
        // Set last, after the settings and guide screens are requested; onResume reads it when the
        // user comes back.
        awaitingPermission = true;
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            com.to.base.common.AppUtils.refresh();
        }
    }

    private void startCleanAnimation() {
        // Posts code 264 to the bus before the animation starts, so other subscribers hear about
        // it first.
        EventBusHelper.post(new EventMessage(264));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }
        // This method can run from initView, a tap, or onResume. Removing old listeners first
        // keeps a single end listener, so the dialog is not requested once per earlier call.
        mLottieAnimationView.removeAllAnimatorListeners();
        mLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ((NotificationManageActivity) requireActivity()).showNotificationDialog();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Made visible before playAnimation so the run is shown from its first frame.
        mLottieAnimationView.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            com.to.base.common.AppUtils.refresh();
            System.out.println("hahaha");
        }
        mLottieAnimationView.playAnimation();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.getAppId();
        }
    }

    /**
     * With startAnimation true, the cleaning animation runs right after the service is started;
     * the only call here, from onResume, passes true.
     */
    private void startNotificationService(boolean startAnimation) {
        // 开启监听服务
        requireActivity().startService(new Intent(requireContext(), OptNotificationService.class));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
        }

        if (startAnimation) {
            // 开启启动动画
            startCleanAnimation();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dp2px(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                com.to.base.common.AppUtils.refresh();
                System.out.println("hahaha");
                ReportHelper.report(null);
            }
        }
    }
}
