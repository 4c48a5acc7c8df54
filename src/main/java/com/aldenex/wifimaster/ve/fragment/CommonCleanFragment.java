/*
 * A base screen for cleaning features that plays a scanning animation, waits for both a fixed
 * minimum delay and a cleaned size from the subclass, and then switches to a finish animation and
 * a result summary. onViewCreated starts the scan animation, schedules the delay runnable and
 * starts an ad load at the same time. The delay runnable and setCleanSize each set one flag and
 * call showFinishState, which does nothing until both flags are set. When the finish animation
 * ends, the ad display that the loader handed back is shown if there is one; otherwise, and after
 * the ad closes, showFuncGuide lets the subclass prepare the next page and posts the feature name
 * on the EventBus. The cleaned size is also added to a running total kept in SharedPrefs, and the
 * back key is consumed for as long as the page has focus.
 */
package com.aldenex.wifimaster.ve.fragment;

import me.drakeet.support.toast.ToastCompat;

import android.animation.Animator;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import android.animation.AnimatorListenerAdapter;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.SharedPrefs;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.base.common.AppUtils;
import com.aldenex.wifimaster.ad.render.show.AdDisplay;
import com.aldenex.wifimaster.ad.render.show.AdShowCallback;
import com.aldenex.wifimaster.ad.render.show.VideoAdLoader;
import com.aldenex.wifimaster.data.StringHolder;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import adsdk.core.ad.AdAdapter;
import sdk.core.ad.AdRequest;

/**
 * Subclasses supply the ad scene, the feature name, the analytics page and two hooks, and they
 * must call setCleanSize once their work is done, or the finish state never appears.
 * setCleanResult can be called before that to show the size and label while the scan animation is
 * still running.
 */
public abstract class CommonCleanFragment extends BaseFragment {
    /**
     * The six views are injected from fragment_common_clean by id. The methods below only switch
     * their visibility, scale and text, so a subclass layout must contain all six ids.
     */
    @BindView(R.id.lottie_clean) LottieAnimationView mCleanAnimation;
    @BindView(R.id.lottie_finish) LottieAnimationView mFinishAnimation;
    @BindView(R.id.tv_all_clean) TextView mTvAllClean;
    @BindView(R.id.tv_all_clean_desc) TextView mTvAllCleanDesc;
    @BindView(R.id.tv_rubbish_detail) TextView mTvCleanDetail;
    @BindView(R.id.tv_rubbish) TextView mTvRubbish;

    /**
     * The shortest time the scan animation stays on screen. If setCleanSize arrives after 500 ms,
     * the finish state still waits until 2200 ms; if it arrives after 3000 ms, the finish state
     * shows at 3000 ms.
     */
    private static final int cleanDelayMs = 2200;
    /**
     * delayPassed and sizeReady are the two gates that showFinishState checks. startCleanAnimation
     * sets both back to false, delayRunnable sets the first, and setCleanSize sets the second.
     */
    private boolean delayPassed = false;
    private boolean sizeReady = false;
    /**
     * The size last passed to setCleanSize. showCleanResult formats it for the headline and adds
     * it to the stored running total.
     */
    private long cleanSize;

    /**
     * Holds the display handed over by the ad callback's show(). It stays null until an ad is
     * ready, and showLoadedDialog falls back to showFuncGuide in that case.
     */
    private AdDisplay guideDialog;
    /**
     * Set when the finish animation has ended and the dialog or guide has been handed off.
     */
    private boolean finishEnded = false;
    /**
     * Created in loadAds and released in onDestroy; it stays null if the view was never created.
     */
    private VideoAdLoader adLoader;
    /**
     * Bound to the main looper, so delayRunnable runs on the UI thread, where it may change views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fires once, cleanDelayMs after startCleanAnimation posts it. It records that the delay has
     * passed and then tries the finish state; if the size is not known yet, the later setCleanSize
     * call completes the handoff.
     */
    private Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            delayPassed = true;
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                FirstRunTracker.track();
                DisplayHelper.dpToPx(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.refresh();
            }
            showFinishState();
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                DisplayHelper.dpToPx(32.0F);
                AppUtils.refresh();
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_clean;
    }

    @Override
    protected void onViewCreated(View parent) {
        super.onViewCreated(parent);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // With 100 repeats the scan animation keeps running through the wait. showFinishState
        // hides it rather than stopping it.
        mCleanAnimation.setRepeatCount(100);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
        }
        // The finish animation plays only once, so this end callback runs once per finish state.
        // It marks finishEnded before the handoff so that a later failed ad show knows it must
        // open the guide itself. The isAlive() check keeps it from touching views or starting an
        // ad after the fragment has gone.
        mFinishAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isAlive()) {
                    finishEnded = true;
                    showLoadedDialog();
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                        DisplayHelper.dpToPx(32.0F);
                        DebugLog.log("joajfger", "amvajroear");
                        AppUtils.refresh();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        ReportHelper.report(null);
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                    mFinishAnimation.setVisibility(View.INVISIBLE);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                }
            }
        });

        // The scan starts before the ad load, so the clean delay is counted from view creation and
        // the ad loads in parallel with the scan.
        startCleanAnimation();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            FirstRunTracker.track();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
        }
        loadAds();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.refresh();
            ReportHelper.report(null);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
        }
        // The root view must be focusable, focusable in touch mode and focused, because only the
        // focused view receives the key events that the listener below filters.
        parent.setFocusable(true);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            System.out.println("hahaha");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        parent.setFocusableInTouchMode(true);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
        }
        parent.requestFocus();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            System.out.println("hahaha");
            AppUtils.refresh();
        }
        // Swallow the back key while this page is shown
        parent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the press of the back key is consumed. Every other key and action returns
                // false and goes through unchanged.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Restarts a scan. onCleanStart runs before the two flags are reset, so a subclass must call
     * setCleanSize only after that hook returns. A size reported from inside the hook would be
     * cleared at once, and the finish state would then never show.
     */
    private void startCleanAnimation() {
        onCleanStart();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        delayPassed = false;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            AppUtils.refresh();
        }
        sizeReady = false;
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.refresh();
        }

        // delayRunnable is posted on the main-looper handler. onDestroyView removes it so that it
        // cannot reach views that no longer exist.
        handler.postDelayed(delayRunnable, cleanDelayMs);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.refresh();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
        }
        // Runs last, after the timer is set, so the scan animation always starts from frame zero
        // with the finish view hidden.
        resetAnimations();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    // Runs only once both the minimum delay has passed and the clean size is known
    private void showFinishState() {
        // With one gate still closed, the call returns quietly. For example, when the delay fires
        // first, this returns, and the later setCleanSize call passes both checks. Once both are
        // set, every further call replays the whole finish sequence.
        if (!delayPassed || !sizeReady) {
            return;
        }
        // The scan views and the in-progress size texts are hidden, and the finish animation is
        // shown in their place. The two summary texts are hidden first so that showCleanResult can
        // decide whether each one reappears.
        mTvAllCleanDesc.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
        }
        mTvAllClean.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        mCleanAnimation.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            FirstRunTracker.track();
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.refresh();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        mFinishAnimation.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        mTvRubbish.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            AppUtils.refresh();
        }
        mTvCleanDetail.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
        }

        // Rewinding to progress 0 before play makes a replay start from the beginning rather than
        // from the last frame.
        mFinishAnimation.setProgress(0f);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.refresh();
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
        }
        mFinishAnimation.playAnimation();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
        }

        // The summary texts are filled and scaled in while the finish animation plays. The ad or
        // guide waits for the end listener set in onViewCreated.
        showCleanResult();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
        }
    }

    /**
     * Builds two requests: one for the subclass's scene and one for the internal reward-video
     * scene. Both carry the same source and page title, and the title is empty when getAppSaPage
     * returns null. The loader receives the activity, both requests and a callback.
     */
    private void loadAds() {
        AdScene adScene = getAdScene();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        AdRequest dialog = new AdRequest.AdRequestBuilder()
                .setSceneDesc(adScene.getAdSceneDesc())
                .setSceneId(adScene.getAdSceneId())
                .setSource("主动打开")
                .setPageTitle(getAppSaPage() != null ? getAppSaPage().getPageTitle() : "")
                .build();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
        }
        AdRequest video = new AdRequest.AdRequestBuilder()
                .setSceneDesc(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneDesc())
                .setSceneId(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneId())
                .setSource("主动打开")
                .setPageTitle(getAppSaPage() != null ? getAppSaPage().getPageTitle() : "")
                .build();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            FirstRunTracker.track();
        }

        adLoader = VideoAdLoader.newInstance();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            AppUtils.refresh();
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
        }
        // The callback only records or reacts. Nothing is shown from here directly, and the ad is
        // shown from showLoadedDialog after the finish animation ends.
        adLoader.loadAd(getActivity(), dialog, video, new AdShowCallback() {
            @Override
            public void show(AdDisplay display, AdAdapter ad) {
                // The display is only stored, because showing it now would cover the scan and
                // finish animations. showLoadedDialog picks it up when the finish animation ends.
                guideDialog = display;
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.refresh();
                }
            }

            @Override
            public void onShowFailed(AdAdapter ad) {
                // Before the finish animation ends, its end listener shows the guide instead.
                if (finishEnded) {
                    showFuncGuide();
                }
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0F);
                    FirstRunTracker.track();
                }
            }

            @Override
            public void onDismiss(AdAdapter ad) {

                // The ad has closed: go on to the page that follows it.
                showFuncGuide();
            }
        });
    }

    /**
     * Both summary texts start at scale 0 and grow to full size over 300 ms with an accelerating
     * curve. The animation runs even on a text that stays invisible below.
     */
    private void showCleanResult() {
        mTvAllClean.setScaleX(0);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        mTvAllClean.setScaleY(0);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
        }
        mTvAllCleanDesc.setScaleX(0);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            DisplayHelper.dpToPx(32.0F);
        }
        mTvAllCleanDesc.setScaleY(0);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        ViewCompat.animate(mTvAllClean).scaleX(1).scaleY(1)
                .setDuration(300).setInterpolator(new AccelerateInterpolator()).start();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
        }
        ViewCompat.animate(mTvAllCleanDesc).scaleX(1).scaleY(1)
                .setDuration(300).setInterpolator(new AccelerateInterpolator()).start();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }

        // The headline formats this run's size into the HTML string resource, and Html.fromHtml
        // applies any markup that string contains.
        String clearSize = FileSizeFormatter.format(cleanSize);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
        }
        mTvAllClean.setText(Html.fromHtml(getString(R.string.clean_common_all_clean, clearSize)));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
        }

        // The running total lives under key_all_clean_size in the cleaner_cache store and starts
        // at 0 on first use.
        SharedPrefs sp = SharedPrefs.getInstance("cleaner_cache");
        long totalSize = sp.getLongOrDefault("key_all_clean_size", 0L);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The percentage is 50 plus nextInt(30), so it falls between 50 and 79. For example, a
        // draw of 12 gives 62%.
        int randomNum = 50;
        Random random = new Random();
        randomNum += random.nextInt(50 - 20);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
        }

        // The total includes this run before it is shown. For example, a stored total of 100 MB
        // and a cleanSize of 20 MB show and save 120 MB.
        totalSize += cleanSize;
        String totalSizeText = FileSizeFormatter.format(totalSize);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
            DebugLog.log("joajfger", "amvajroear");
        }

        mTvAllCleanDesc.setText(getString(R.string.clean_common_all_clean_desc, randomNum + "%", totalSizeText));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.refresh();
            System.out.println("kpopkcmlrj");
        }
        // The new total is written after the text is set, so a replay of the finish state adds
        // cleanSize to the total again.
        sp.putLong("key_all_clean_size", totalSize);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
        }

        // showFinishState left both texts invisible. With cleanSize at 0 the headline stays
        // hidden, and with the total also at 0 the description stays hidden as well.
        if (cleanSize > 0) {
            mTvAllClean.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.dpToPx(32.0F);
                FirstRunTracker.track();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.refresh();
            }
        }
        if (totalSize > 0) {
            mTvAllCleanDesc.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.refresh();
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.track();
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
            }
        }
    }

    /**
     * Makes the scan animation visible and plays it from frame zero, and hides the finish
     * animation so that only one of the two shows during a scan.
     */
    private void resetAnimations() {
        mCleanAnimation.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
        }
        mFinishAnimation.setVisibility(View.INVISIBLE);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        mCleanAnimation.setProgress(0f);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
        }
        mCleanAnimation.playAnimation();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
        }
    }

    /**
     * Reached from the finish end listener when no ad display is stored, from onShowFailed once
     * the finish has ended, and from onDismiss. prepareCleanPage runs only while an activity is
     * attached, but the EventBus post and the log event always run.
     */
    private void showFuncGuide() {
        if (getActivity() != null) {
            prepareCleanPage();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                AppUtils.refresh();
                FirstRunTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
            }
        }
        // A StringHolder carrying getFuncName() goes to the default EventBus for any subscriber of
        // that type.
        EventBus.getDefault().post(new StringHolder(getFuncName()));
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
        }
        DebugLog.logEvent("FuncGuideDialog", "功能完成", getFuncName());
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
        }
    }

    /**
     * Shows an in-progress size and label in the scan views. It does not set sizeReady, so it
     * never triggers the finish state, and showFinishState hides both views later.
     */
    protected void setCleanResult(String function, long cleanSize) {
        mTvRubbish.setText(FileSizeFormatter.format(cleanSize));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
        }
        mTvCleanDetail.setText(function);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.refresh();
            ReportHelper.report(null);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
        }
    }

    /**
     * Stores the result and opens the size gate, and it finishes the screen at once if the delay
     * has already passed. It changes views through showFinishState, so it must be called on the
     * main thread. A second call after both gates are open replays the finish and adds the size to
     * the stored total again.
     */
    protected void setCleanSize(long cleanSize) {
        this.cleanSize = cleanSize;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        sizeReady = true;
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        showFinishState();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            FirstRunTracker.track();
            AppUtils.refresh();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * A stored ad display is shown on the current activity. Without one, the flow goes straight to
     * the guide, and when a display was shown, onDismiss or onShowFailed continues the flow later.
     */
    private void showLoadedDialog() {
        if (guideDialog != null) {
            guideDialog.show(getActivity());
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        } else {
            showFuncGuide();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
            }
        }
    }

    /**
     * The finish animation is cancelled and the pending delay runnable removed before the
     * superclass runs, so neither of them acts on views after the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        if (mFinishAnimation != null) {
            mFinishAnimation.cancelAnimation();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.refresh();
                System.out.println("hahaha");
                FirstRunTracker.track();
                ReportHelper.report(null);
            }
        }
        handler.removeCallbacks(delayRunnable);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
        }
        super.onDestroyView();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            AppUtils.refresh();
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Gives the scene id and description that loadAds puts in the first ad request.
     */
    public abstract AdScene getAdScene();

    /**
     * Called at the start of every scan, before the flags are reset and the timer posted. The
     * subclass starts its work here and must report the size later through setCleanSize.
     */
    public abstract void onCleanStart();

    /**
     * Gives the name that showFuncGuide posts on the EventBus and logs as the event value.
     */
    public abstract String getFuncName();

    /**
     * Called by showFuncGuide only while an activity is attached, just before the feature name is
     * posted.
     */
    public abstract void prepareCleanPage();

    /**
     * May return null; loadAds then uses an empty page title in both ad requests.
     */
    public abstract AppSaPage getAppSaPage();


    /**
     * The loader is released here, after the view has gone, because its callback can still store a
     * display or open the guide until then. The null check covers a fragment whose view was never
     * created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        if (adLoader != null) {
            adLoader.releaseLoader();
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.refresh();
                FirstRunTracker.track();
            }
        }
    }
}
