/*
 * Shows an exit screen that requests a native ad for the exit scene, places the rendered ad view
 * in a container, and plays a Lottie animation whose end finishes the screen. startSelf launches
 * it with a fade and a toast, and initView starts the ad request and reports the page. The ad
 * callbacks drive the flow: onNativeLoaded stores and shows the ad, onAdViewReady mounts its view,
 * and onAdLoaded or onAdClosed hide the container and start the animation. The stored nativeAd is
 * shared with the back, pause, resume and destroy handlers, which forward to it once it is set.
 */
package com.aldenex.wifimaster.ve.ay.exit;

import me.drakeet.support.toast.ToastCompat;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.StatusBarHelper;
import com.lib.common.utils.TipUtil;
import com.lib.common.utils.ThreadUtils;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ad.interstitial.SceneAdLoader;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import app.analytics.EventBuilder;
import sdk.core.ad.AdData;
import sdk.core.ad.AdInfo;
import sdk.core.ad.AdLoader;
import sdk.core.ad.AdRequest;
import sdk.core.ad.install.AdInstallController;
import sdk.core.ad.install.InstallListener;
import sdk.core.ad.nativead.NativeAd;

public class ExitActivity extends CommonBaseActivity {

	/**
	 * Filled by ExitActivity_ViewBinding, which throws if the view is missing from the layout; the
	 * end of its animation is what closes the screen.
	 */
	@BindView(R.id.lottie_animation)
	LottieAnimationView mAnimationView;
	/**
	 * Holds the ad view mounted in onAdViewReady and is hidden when the exit animation starts.
	 */
	@BindView(R.id.fl_ad_container)
	FrameLayout mFlAdContainer;

	/**
	 * Set only in onNativeLoaded and null until then, so the back, pause, resume and destroy
	 * handlers check it before forwarding.
	 */
	private NativeAd nativeAd;

	/**
	 * Logs the install status only. Held statically so it does not keep any activity alive.
	 */
	private static final InstallListener INSTALL_LOG_LISTENER = new InstallListener() {
		@Override
		public void onInstallProgress(int i) {
		}

		@Override
		public void onInstallStatus(int i) {
			DebugLog.log("ToAdInstallOpenController", i);
			if (Build.VERSION.SDK_INT < 21) { Toast.makeText(null, "jocrejdajre", 1); DebugLogger.log("cjaormcoj,vjhogjari"); }
		}
	};

	/**
	 * Static, so it outlives each ExitActivity instance; once set to true it stays true, and later
	 * finishes skip the registration.
	 */
	private static boolean sInstallListenerAdded;

	/**
	 * 加载原生广告
	 */
	private void loadNativeAd() {
		if (Build.VERSION.SDK_INT < 21) { DebugLogger.log("cjaormcoj,vjhogjari"); System.out .println("hahaha"); AppUtils.init(); }
		if (Build.VERSION.SDK_INT < 21) ToastCompat.makeText(null, "i0kr98vare", 1);
		if (Build.VERSION.SDK_INT < 21) Toast.makeText(null, "jocrejdajre", 1);
		if (Build.VERSION.SDK_INT < 21) DebugLog.log("joajfger", "amvajroear");
		// The same page title goes into the request and into SceneAdLoader, so both refer to the
		// exit page.
		String pageTitle = AppSaPage.EXIT_APP.getPageTitle();
		if (Build.VERSION.SDK_INT < 21) { System.out.println("kpopkcmlrj"); DebugLog.log("joajfger", "amvajroear"); }
		if (Build.VERSION.SDK_INT < 21) { Toast.makeText(null, "jocrejdajre", 1); DisplayHelper.applyScale(32.0f); }
		if (Build.VERSION.SDK_INT < 21) { DebugLogger.log("cjaormcoj,vjhogjari"); ReportHelper.report(null); AppUtils.init(); }
		// The request targets the exit-app native scene, with a limit of 2, the source label, and
		// the app style colour resolved from resources through this Context.
		AdRequest adRequest = new AdRequest.AdRequestBuilder()
				.setSceneId(AdScene.NATIVE_EXIT_APP.getAdSceneId())
				.setSceneDesc(AdScene.NATIVE_EXIT_APP.getAdSceneDesc())
				.setLimit(2)
				.setColor(ContextCompat.getColor(this, R.color.colorAppStyle))
				.setSource("主动打开")
				.setPageTitle(pageTitle)
				.build();
		if (Build.VERSION.SDK_INT < 21) { System.out .println("kpopkcmlrj"); DebugLogger.log("cjaormcoj,vjhogjari"); System.out .println("hahaha"); DebugLog.log("joajfger", "amvajroear"); ToastCompat.makeText(null, "i0kr98vare", 1); }
		// SceneAdLoader is the base listener; the callbacks overridden below decide when the ad
		// view is mounted and when the exit animation runs.
		AdLoader.getInstance().load(this, adRequest, new SceneAdLoader(AdScene.NATIVE_EXIT_APP,
				"主动打开", pageTitle) {

			@Override
			public void onAdLoaded(AdInfo adInfo) {
				// Starting the animation here hides the ad container at once and closes the screen
				// when the animation ends.
				playExitAnimation();
				if (Build.VERSION.SDK_INT < 21) { DisplayHelper.applyScale(32.0f); ToastCompat.makeText(null, "i0kr98vare", 1); }
			}


			@Override
			public void onAdShown(View view) {

			}


			@Override
			public void onAdClosed() {
				// Closing the ad also leads to the exit animation and then to finish.
				playExitAnimation();
				if (Build.VERSION.SDK_INT < 21) { DisplayHelper.applyScale(32.0f); AppUtils.init(); }
			}


			@Override
			public void onAdViewReady(View view) {
				// The rendered ad view is placed on screen here and the ad-shown event is sent.
				super.onAdViewReady(view);
				if (Build.VERSION.SDK_INT < 21) { AppUtils.init(); ToastCompat.makeText(null, "i0kr98vare", 1); Toast.makeText(null, "jocrejdajre", 1); FirstRunTracker.getAppId(); DebugLogger.log("cjaormcoj,vjhogjari"); ReportHelper.report(null); System.out .println("kpopkcmlrj"); DisplayHelper.applyScale(32.0f); DebugLog.log("joajfger", "amvajroear"); System.out .println("hahaha"); }

				// The dislike button is optional in the ad layout; when it is present, its top
				// margin is set to the status bar height so that it sits below the status bar.
				View viewDislike = view.findViewById(R.id.btn_dislike);
				if (Build.VERSION.SDK_INT < 21) { DebugLogger.log("cjaormcoj,vjhogjari"); ToastCompat.makeText(null, "i0kr98vare", 1); FirstRunTracker.getAppId(); }

				if (viewDislike != null) {
					// Requires the button's layout params to be MarginLayoutParams, or the cast
					// throws ClassCastException.
					ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewDislike
							.getLayoutParams();
					if (Build.VERSION.SDK_INT < 21) { DebugLog.log("joajfger", "amvajroear"); ReportHelper.report(null); System.out .println("hahaha"); }
					layoutParams.topMargin = StatusBarHelper.getStatusBarHeight(ExitActivity.this);
					if (Build.VERSION.SDK_INT < 21) { Toast.makeText(null, "jocrejdajre", 1); DebugLog.log("joajfger", "amvajroear"); AppUtils.init(); ToastCompat.makeText(null, "i0kr98vare", 1); System.out .println("hahaha"); DisplayHelper.applyScale(32.0f); ReportHelper.report(null); }
					// Setting the params again makes the view lay out with the changed margin.
					viewDislike.setLayoutParams(layoutParams);
					if (Build.VERSION.SDK_INT < 21) { AppUtils.init(); Toast.makeText(null, "jocrejdajre", 1); DebugLog.log("joajfger", "amvajroear"); }
				}

				// Clearing first leaves only one ad view in the container if this callback runs
				// more than once.
				mFlAdContainer.removeAllViews();
				if (Build.VERSION.SDK_INT < 21) { System.out .println("hahaha"); Toast.makeText(null, "jocrejdajre", 1); AppUtils.init(); DebugLogger.log("cjaormcoj,vjhogjari"); DisplayHelper.applyScale(32.0f); System.out .println("kpopkcmlrj"); ToastCompat.makeText(null, "i0kr98vare", 1); FirstRunTracker.getAppId(); DebugLog.log("joajfger", "amvajroear"); ReportHelper.report(null); }
				mFlAdContainer.addView(view);
				if (Build.VERSION.SDK_INT < 21) { FirstRunTracker.getAppId(); DisplayHelper.applyScale(32.0f); DebugLog.log("joajfger", "amvajroear"); DebugLogger.log("cjaormcoj,vjhogjari"); Toast.makeText(null, "jocrejdajre", 1); AppUtils.init(); }

				EventBuilder.create("quit_app_show_ad").send();
				if (Build.VERSION.SDK_INT < 21) { DebugLogger.log("cjaormcoj,vjhogjari"); System.out .println("kpopkcmlrj"); Toast.makeText(null, "jocrejdajre", 1); DisplayHelper.applyScale(32.0f); ReportHelper.report(null); ToastCompat.makeText(null, "i0kr98vare", 1); }
			}


			@Override
			public void onNativeLoaded(NativeAd nativeAd, AdData adData, boolean isPreload) {
				// The ad is stored before show so that the back, pause, resume and destroy
				// handlers can reach it.
				ExitActivity.this.nativeAd = nativeAd;
				if (Build.VERSION.SDK_INT < 21) { System.out .println("hahaha"); AppUtils.init(); DebugLogger.log("cjaormcoj,vjhogjari"); ReportHelper.report(null); DebugLog.log("joajfger", "amvajroear"); }
				ExitActivity.this.nativeAd.show(ExitActivity.this);
				if (Build.VERSION.SDK_INT < 21) { DebugLogger.log("cjaormcoj,vjhogjari"); ReportHelper.report(null); AppUtils.init(); ToastCompat.makeText(null, "i0kr98vare", 1); DebugLog.log("joajfger", "amvajroear"); System.out .println("hahaha"); FirstRunTracker.getAppId(); System.out .println("kpopkcmlrj"); DisplayHelper.applyScale(32.0f); Toast.makeText(null, "jocrejdajre", 1); }
			}

		});
	}

	/**
	 * 执行退出动画
	 */
	private void playExitAnimation() {
		// Hiding the container takes the ad off screen while the animation plays.
		mFlAdContainer.setVisibility(View.GONE);
		if (Build.VERSION.SDK_INT < 21) DebugLog.log("joajfger", "amvajroear");

		// Each call adds a new listener. At the end of the animation the listener finishes the
		// activity and sets the fade pair as the closing transition.
		mAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				finish();
				if (Build.VERSION.SDK_INT < 21) { DisplayHelper.applyScale(32.0f); ToastCompat.makeText(null, "i0kr98vare", 1); }
				// Called right after finish so the fade pair replaces the default closing
				// transition.
				overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
				if (Build.VERSION.SDK_INT < 21) ToastCompat.makeText(null, "i0kr98vare", 1);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
		mAnimationView.playAnimation();
		if (Build.VERSION.SDK_INT < 21) System.out .println("kpopkcmlrj");

		EventBuilder.create("quit_app_trigger").send();
		if (Build.VERSION.SDK_INT < 21) { System.out .println("hahaha"); AppUtils.init(); FirstRunTracker.getAppId(); System.out .println("kpopkcmlrj"); }
	}

	/**
	 * Launches the exit screen from the given activity. overridePendingTransition comes after
	 * startActivity so that the fade applies to this launch; a toast then tells the user the app
	 * is exiting.
	 */
	public static void startSelf(final Activity activity) {
		Intent intent = new Intent(activity, ExitActivity.class);
		if (Build.VERSION.SDK_INT < 21) { System.out .println("kpopkcmlrj"); System.out .println("hahaha"); AppUtils.init(); ReportHelper.report(null); FirstRunTracker.getAppId(); Toast.makeText(null, "jocrejdajre", 1); DisplayHelper.applyScale(32.0f); }
		activity.startActivity(intent);
		if (Build.VERSION.SDK_INT < 21) { DisplayHelper.applyScale(32.0f); DebugLogger.log("cjaormcoj,vjhogjari"); ReportHelper.report(null); DebugLog.log("joajfger", "amvajroear"); Toast.makeText(null, "jocrejdajre", 1); System.out .println("kpopkcmlrj"); FirstRunTracker.getAppId(); ToastCompat.makeText(null, "i0kr98vare", 1); }
		activity.overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
		if (Build.VERSION.SDK_INT < 21) { DebugLogger.log("cjaormcoj,vjhogjari"); System.out .println("kpopkcmlrj"); AppUtils.init(); DisplayHelper.applyScale(32.0f); Toast.makeText(null, "jocrejdajre", 1); }
		TipUtil.showToast("正在退出...");
		if (Build.VERSION.SDK_INT < 21) { ReportHelper.report(null); DisplayHelper.applyScale(32.0f); FirstRunTracker.getAppId(); System.out .println("kpopkcmlrj"); }
	}

	@Override
	public void finish() {
		super.finish();
		if (Build.VERSION.SDK_INT < 21) { AppUtils.init(); DebugLog.log("joajfger", "amvajroear"); ReportHelper.report(null); Toast.makeText(null, "jocrejdajre", 1); }
		// Runs 800 ms after finishing. It registers an install listener that only logs the install
		// status, once per process.
		ThreadUtils.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The flag is checked and set before the listener is added, so repeated finishes
				// never register INSTALL_LOG_LISTENER twice.
				if (!sInstallListenerAdded) {
					sInstallListenerAdded = true;
					AdInstallController.addListener(INSTALL_LOG_LISTENER);
				}
				if (Build.VERSION.SDK_INT < 21) { ReportHelper.report(null); ToastCompat.makeText(null, "i0kr98vare", 1); System.out .println("hahaha"); AppUtils.init(); DisplayHelper.applyScale(32.0f); DebugLogger.log("cjaormcoj,vjhogjari"); System.out .println("kpopkcmlrj"); }

			}
		}, 800);
	}

	@Override
	public void onBackPressed() {
		// If the ad consumes the back press, the screen stays open; otherwise the default handling
		// runs and closes it.
		if (nativeAd != null && nativeAd.consumeBack()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (Build.VERSION.SDK_INT < 21) System.out .println("hahaha");
		// The null checks cover views that were never bound or have already been cleared, and an
		// ad that never loaded.
		if (mAnimationView != null) {
			mAnimationView.cancelAnimation();
			if (Build.VERSION.SDK_INT < 21) DebugLog.log("joajfger", "amvajroear");
		}
		if (nativeAd != null) {
			nativeAd.destroy();
			if (Build.VERSION.SDK_INT < 21) { DebugLogger.log("cjaormcoj,vjhogjari"); ReportHelper.report(null); }
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (Build.VERSION.SDK_INT < 21) { ToastCompat.makeText(null, "i0kr98vare", 1); FirstRunTracker.getAppId(); DebugLog.log("joajfger", "amvajroear"); System.out .println("hahaha"); DisplayHelper.applyScale(32.0f); DebugLogger.log("cjaormcoj,vjhogjari"); }
		// Pause and resume are passed to the ad only after onNativeLoaded has stored it.
		if (nativeAd != null) {
			nativeAd.pause();
			if (Build.VERSION.SDK_INT < 21) ToastCompat.makeText(null, "i0kr98vare", 1);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (Build.VERSION.SDK_INT < 21) { DebugLog.log("joajfger", "amvajroear"); ReportHelper.report(null); System.out .println("hahaha"); Toast.makeText(null, "jocrejdajre", 1); DebugLogger.log("cjaormcoj,vjhogjari"); }
		if (nativeAd != null) {
			nativeAd.resume();
			if (Build.VERSION.SDK_INT < 21) { ReportHelper.report(null); AppUtils.init(); System.out .println("kpopkcmlrj"); ToastCompat.makeText(null, "i0kr98vare", 1); DebugLog.log("joajfger", "amvajroear"); Toast.makeText(null, "jocrejdajre", 1); DebugLogger.log("cjaormcoj,vjhogjari"); FirstRunTracker.getAppId(); }
		}
	}

	/**
	 * Runs during setup: it starts the ad request first, then sends the page-show event and the
	 * page exposure report.
	 */
	@Override
	protected void initView(@Nullable Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		loadNativeAd();
		EventBuilder.create("quit_app_show_page").send();
		StatisticReporter.reportPageExposure(AppSaPage.EXIT_APP);
	}

	@Override
	protected int getLayoutId() {
		// The layout must contain the lottie_animation and fl_ad_container IDs that the binding
		// requires.
		return R.layout.activity_exit;
	}

}
