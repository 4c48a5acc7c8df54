/*
 * Runs a Wi-Fi optimization screen that plays a scanning animation and then swaps in a result
 * fragment, with an interstitial video ad shown between them when one is ready. initData reads the
 * SSID and auto flag from the intent, starts ad loading, and picks the full scan animation or a
 * shorter finish animation based on the static isNetOpt flag. Both animation paths end in
 * showInterstitialOrResult. That method either shows the loaded ad, whose dismissal or failure
 * leads to showResult, or calls showResult directly. showResult is guarded by resultShown, so it
 * runs at most once per instance, and it sets isNetOpt so later launches in the same process take
 * the short path. While an auto run has not reached its result, back and the toolbar's left icon
 * do nothing.
 */
package accelerate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.engine.wifi.junior.R;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.events.EventBusHelper;
import com.lib.common.events.EventMessage;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.SharedPrefs;
import com.lib.common.utils.StatusBarHelper;
import com.aldenex.wifimaster.data.AdSceneHolder;
import com.aldenex.wifimaster.data.BooleanHolder;
import com.aldenex.wifimaster.data.StringHolder;
import com.aldenex.wifimaster.ad.render.show.AdDisplay;
import com.aldenex.wifimaster.ad.render.show.AdLoader;
import com.aldenex.wifimaster.ad.render.show.AdShowCallback;
import com.aldenex.wifimaster.ad.render.show.VideoAdLoader;
import com.aldenex.wifimaster.splash.SplashSourceHelper;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.ve.ay.MainActivity;
import com.aldenex.wifimaster.ve.ay.ad.NativeAdWithFullScreenActivity;
import com.aldenex.wifimaster.ve.ay.wf.SGManager;
import com.aldenex.wifimaster.ve.fragment.CommonCleanResultFragment;
import com.aldenex.wifimaster.ve.fragment.main.MainFragmentNavigator;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import adsdk.core.model.AdRequest;
import adsdk.core.ad.AdAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.Random;

public class WifiOptimizeActivity extends CommonBaseActivity {

    /**
     * key,选中的wifi名
     */
    private static final String SSID_EXTRA_KEY = "wifi";

    /**
     * key,是否一键加速
     */
    private static final String IS_AUTO_KEY = "is_auto";

    /**
     * 评分
     */
    public static int scorePercent;

    /**
     * Static, so it outlives this activity: once showResult has run in this process, later
     * launches skip the spinning status icons and use the finish layout and the second pair of
     * result texts.
     */
    public static boolean isNetOpt = false;

    /**
     * Fixed native scene, posted on the default bus at startup and handed to the result fragment;
     * it is separate from the interaction scene chosen locally in loadAds.
     */
    private static final AdScene adScene = AdScene.NATIVE_INTERNAL;

    CommonHeaderView toolbar;
    LottieAnimationView wifiAnimView;
    ViewGroup tipsLayout;
    TextView wifiNameView;
    ImageView statusView1;
    ImageView statusView2;
    ViewGroup finishLayout;
    LottieAnimationView finishAnimView;
    TextView bestStatusView;
    private AdLoader adLoader;
    /**
     * Set by the loader's show callback once an ad is ready; if no ad ever arrives it stays null
     * and showInterstitialOrResult goes straight to the result.
     */
    private AdDisplay interstitialAd;
    //入口来源
    private int pageId;
    /**
     * Set when the ad is dismissed, so a later showInterstitialOrResult call goes to the result
     * instead of playing the ad again.
     */
    private boolean adShown;
    /**
     * Besides guarding showResult, this decides whether a late ad is shown at once, whether back
     * and the left icon work in auto mode, and whether finish opens the full-screen native ad
     * page.
     */
    private boolean resultShown;
    private boolean isAuto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViews must run first because initData and everything it starts read these view
        // fields.
        findViews();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_optimize;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adLoader is only assigned in loadAds, so the null check covers a destroy that happens
        // before that point.
        if (adLoader != null) {
            adLoader.releaseLoader();
        }
    }

    private void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        wifiAnimView = findViewById(R.id.lottie_wifi_opt);
        tipsLayout = findViewById(R.id.lay_tips);
        wifiNameView = findViewById(R.id.tv_wifi_name);
        statusView1 = findViewById(R.id.iv_status_1);
        statusView2 = findViewById(R.id.iv_status_2);
        finishLayout = findViewById(R.id.lay_finish);
        finishAnimView = findViewById(R.id.lottie_finish);
        bestStatusView = findViewById(R.id.tv_best_status);
    }

    private void initData() {
        StatusBarHelper.fitStatusBar(this, toolbar);
        String ssid = getIntent().getStringExtra(SSID_EXTRA_KEY);
        isAuto = getIntent().getBooleanExtra(IS_AUTO_KEY, false);
        if (isAuto) {
            // Records in the "cleaner_cache" preferences that an automatic run has started;
            // nothing here ever clears it.
            SharedPrefs.getInstance("cleaner_cache").putBoolean("sp_key_has_auto_start_acc", true);
        }
        pageId = SplashSourceHelper.getSplashFrom(getIntent());
        toolbar.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                if (isAuto && !resultShown) {
                    return;
                }
                finish();
            }
        });
        // The "<unknown ssid>" placeholder, an empty extra and a missing extra all leave the name
        // view blank; note that neither start overload puts this extra.
        if (!"<unknown ssid>".equals(ssid) && !TextUtils.isEmpty(ssid)) {
            wifiNameView.setText(ssid);
        } else {
            wifiNameView.setText(null);
        }
        // Loading starts before the animations so an ad may already be held when they end; one
        // that arrives after the result is up is shown over it right away.
        loadAds();
        registerEventBus();
        // Repeat visits in the process play the short finish animation; the first plays the full
        // scan.
        if (isNetOpt) {
            showFinishLayout();
        } else {
            startStatusAnimations();
        }
        SGManager.onShowPage(pageId);
        StatisticReporter.reportPageExposure(AppSaPage.NET_OPT_DETAIL);
    }

    private void loadAds() {
        AdScene adScene;
        // Pages opened from an external source use the outside interaction scene and all others
        // the internal one; the reward request always uses the internal reward scene, and both
        // requests share the same source and page title.
        if (SplashSourceHelper.isExternalSource(pageId)) {
            adScene = AdScene.INTERACTION_VIDEO_OUTSIDE;
        } else {
            adScene = AdScene.INTERACTION_VIDEO_INTERNAL;
        }
        AdRequest interactionRequest = new AdRequest.AdRequestBuilder()
                .setSceneDesc(adScene.getAdSceneDesc())
                .setSceneId(adScene.getAdSceneId())
                .setSource(SplashSourceHelper.describeSource(pageId))
                .setPageTitle(AppSaPage.NET_OPT_DETAIL.getPageTitle())
                .build();

        AdRequest rewardRequest = new AdRequest.AdRequestBuilder()
                .setSceneDesc(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneDesc())
                .setSceneId(AdScene.REWARD_VIDEO_INTERNAL.getAdSceneId())
                .setSource(SplashSourceHelper.describeSource(pageId))
                .setPageTitle(AppSaPage.NET_OPT_DETAIL.getPageTitle())
                .build();
        adLoader = VideoAdLoader.newInstance();
        adLoader.loadAd(this, interactionRequest, rewardRequest, new AdShowCallback() {
            @Override
            public void show(AdDisplay adDisplay, AdAdapter adResult) {
                interstitialAd = adDisplay;
                if (resultShown) {
                    showInterstitialOrResult();
                }
            }

            @Override
            public void onDismiss(AdAdapter adResult) {
                // adShown is set before showResult so any later call to showInterstitialOrResult
                // skips the ad.
                SGManager.onShowAd(pageId);
                adShown = true;
                // The ad has closed: go on to the page that follows it.
                showResult();
            }

            @Override
            public void onShowFailed(AdAdapter adResult) {
                // A failed show falls through to the result so the page does not stall on the scan
                // screen.
                showResult();
            }
        });

    }

    private void registerEventBus() {
        // Only posts the fixed native scene to the default bus; nothing is registered as a
        // subscriber here.
        EventBus.getDefault().post(new AdSceneHolder(adScene));
    }

    private void startStatusAnimations() {
        // The start time exists only to log how long the Lottie animation took when it ends.
        long start = System.currentTimeMillis();
        wifiAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                DebugLog.debug("pkkk", "duration = " + (System.currentTimeMillis() - start));
            }
        });
        wifiAnimView.playAnimation();
        // Each turn lasts 600 ms, so a repeat count of 3 gives 4 turns (2.4 s) and 6 gives 7 turns
        // (4.2 s). Only the slower second icon moves the flow on, about 4.2 s + 0.5 s = 4.7 s
        // after the scan starts.
        statusView1.startAnimation(createRotateAnimation(3, statusView1, false));
        statusView2.startAnimation(createRotateAnimation(6, statusView2, true));
    }

    private Animation createRotateAnimation(int repeatCount, ImageView imageView, boolean showResult) {
        // One full turn about the image's own centre, at constant speed because of the linear
        // interpolator.
        RotateAnimation rotateAnim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(600);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setRepeatCount(repeatCount);
        rotateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When its spin ends, each icon switches to the selected check image; only the
                // icon built with showResult true also schedules the next step 500 ms later.
                imageView.setImageResource(R.drawable.ic_fast_items_select);
                if (showResult) {
                    imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showInterstitialOrResult();
                        }
                    }, 500);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return rotateAnim;
    }

    public void showResult() {
        if (resultShown) {
            return;
        }
        resultShown = true;
        wifiAnimView.setVisibility(View.INVISIBLE);
        tipsLayout.setVisibility(View.INVISIBLE);
        finishLayout.setVisibility(View.INVISIBLE);
        String title;
        CharSequence subTitle;
        if (!isNetOpt) {
            // nextInt(30) yields 0 to 29, so the score ranges from 20 to 49; for example a draw of
            // 17 gives 37, shown as "37%" in the HTML subtitle and kept in the static
            // scorePercent.
            scorePercent = new Random().nextInt(30) + 20;
            title = getString(R.string.wifi_opt_result_title);
            subTitle = Html.fromHtml(getString(R.string.wifi_opt_result_subtitle, scorePercent + "%"));
        } else {
            title = getString(R.string.net_opt_result_title_2);
            subTitle = getString(R.string.net_opt_result_subtitle_2);
        }

        CommonCleanResultFragment fragment = CommonCleanResultFragment.newInstance(title, subTitle, adScene, CommonCleanResultFragment.FROM_FUNC_NET_OPTIMIZE);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .replace(R.id.fl_result, fragment)
                .commitAllowingStateLoss();
        // Set only after the result is up, so this run keeps the first-run texts and the next
        // launch takes the short path.
        isNetOpt = true;
        // The auto flag is always posted; the "key_entry_main_other" string follows only for runs
        // that were not automatic.
        EventBus.getDefault().post(new BooleanHolder(isAuto));
        if (!isAuto){
            EventBus.getDefault().post(new StringHolder("key_entry_main_other"));
            DebugLog.info("FuncGuideDialog", "功能完成", "key_entry_main_other");
        }
    }


    @Override
    public void finish() {
        // When the main screen is not alive, it is started with the "intent_key_disable_paper"
        // extra so leaving this page lands on it.
        if (!MainFragmentNavigator.getInstance().isActivityAlive()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("intent_key_disable_paper", true);
            startActivity(intent);
        }
        // The full-screen native ad page opens on leaving only once the result has been shown;
        // leaving mid-scan skips it.
        if (resultShown) {
            NativeAdWithFullScreenActivity.start(this, pageId, CommonCleanResultFragment.FROM_FUNC_NET_OPTIMIZE);
        }
        // Event code 266 is posted on every finish, whatever path led here.
        EventBusHelper.post(new EventMessage(266));
        super.finish();
    }

    public void showInterstitialOrResult() {
        // Goes to the result when no ad is held, the ad was already shown, or the activity is
        // closing.
        if (interstitialAd == null || adShown || isFinishing()) {
            //展示结果页
            showResult();
        } else {
            interstitialAd.show(WifiOptimizeActivity.this);
        }
    }

    public static void start(Context context, int from) {
        // Defaults to a normal, non-automatic run.
        start(context, from, false);
    }

    public static void start(Context context, int from, boolean isAuto) {
        Intent intent = new Intent(context, WifiOptimizeActivity.class);
        intent.putExtra(IS_AUTO_KEY, isAuto);
        if (!(context instanceof Activity)) {
            // A context that is not an Activity has no task to join, so NEW_TASK is needed to
            // launch from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        SplashSourceHelper.putSplashFrom(intent, from);
        context.startActivity(intent);

    }

    @Override
    public void onBackPressed() {
        // Same lock as the toolbar's left icon: an auto run cannot be left before its result
        // appears.
        if (isAuto && !resultShown)
            return;
        super.onBackPressed();
    }

    private void showFinishLayout() {
        // The scan views are hidden here, and showResult later hides the finish layout as well
        // when the fragment replaces it.
        wifiAnimView.setVisibility(View.INVISIBLE);
        tipsLayout.setVisibility(View.INVISIBLE);
        finishLayout.setVisibility(View.VISIBLE);
        finishAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After the finish animation, the best-status text fades in over 250 ms, then a
                // 500 ms wait leads into the same showInterstitialOrResult step as the full scan.
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(bestStatusView, View.ALPHA, 0.0F, 1.0F)
                        .setDuration(250);
                alphaAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                finishAnimView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showInterstitialOrResult();
                                    }
                                }, 500);
                            }
                        });
                alphaAnimator.start();
            }
        });
        finishAnimView.playAnimation();
    }
}
