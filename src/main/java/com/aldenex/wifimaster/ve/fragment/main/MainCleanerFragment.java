/*
 * Shows the result of a junk-file scan on the main screen and offers a single button that either
 * rescans or opens the clean screen. When the view is created, the fragment gets the
 * activity-scoped JunkScanViewModel, observes three of its LiveData values, and posts
 * initScanTask. That task calls hideOneKeyButton(), which starts a rescan and loops the Lottie
 * animation. The groups observer ends that loop, labels the button as scan or clean depending on
 * the total size, and pops the button back in. A clean click can set cleanPending, which the
 * delayed task consumes on a later onResume to request a pinned widget. EventBus messages received
 * between onCreate and onDestroy can start further scans.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.common.base.BaseFragment;
import com.lib.common.events.EventBusHelper;
import com.lib.common.events.EventMessage;
import com.lib.common.utils.ThreadUtils;
import com.lib.common.utils.ThrottleGate;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileOpener;
import com.lib.common.utils.SharedPrefs;
import com.lib.common.utils.DateUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.rubbish.PackageJunk;
import com.aldenex.wifimaster.clean.rubbish.ScanGroup;
import com.aldenex.wifimaster.antirub.viewmodel.JunkScanViewModel;
import com.aldenex.wifimaster.widget.WidgetManager;

import me.drakeet.support.toast.ToastCompat;

import app.analytics.EventBuilder;
import app.sdk.core.report.Reporter;
import app.sdk.core.FirstRunTracker;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MainCleanerFragment extends BaseFragment {

    @BindView(R.id.lottie_animation)
    LottieAnimationView mLottieAnimationView;

    @BindView(R.id.tv_rubbish_size)
    TextView mTvRubbishSize;

    @BindView(R.id.tv_rubbish_detail)
    TextView mTvRubbishDetail;

    @BindView(R.id.tv_one_key_clean)
    TextView mTvOneKeyClean;

    @BindView(R.id.vs_finger_guide)
    ViewStub mFingerGuideVs;

    /**
     * Set to true by the groups observer and to false by hideOneKeyButton(). While it is false,
     * the cleanItem observer shows per-app progress; once results arrive, later items no longer
     * overwrite the detail text.
     */
    private boolean rubbishLoaded = false;
    /**
     * Loaded from the "cleaner_cache" prefs in onViewCreated and set to true on the first clean
     * click. While it is false, the finger guide is shown after the button pops in.
     */
    private boolean hasUsedOneKeyClean;

    /**
     * Scoped to the activity, so its scan state outlives this fragment's view and can be shared
     * with other fragments of the same activity.
     */
    private JunkScanViewModel cleanerViewModel;

    /**
     * Set by onOneKeyClick after a clean click when isCacheCleanable() holds. It is consumed and
     * cleared only by delayedCleanTask.
     */
    private boolean cleanPending = false;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler();
    /**
     * Runs 500 ms after each onResume. It acts only if a clean is pending and the fragment is
     * still resumed. If the user leaves within those 500 ms, the flag stays set for the next
     * resume. Clearing it afterwards means one widget request per qualifying clean click.
     */
    private Runnable delayedCleanTask = () -> {
        if (cleanPending && isResumed()) {
            WidgetManager.getInstance().requestPinWidget(requireContext(), true);
            cleanPending = false;
        }
    };

    // True when the auto widget time stored in the cache is not from today.
    private boolean isCacheCleanable() {
        // The same "cleaner_cache" prefs file also holds the one-key-clean flag read in
        // onViewCreated and written in onOneKeyClick.
        SharedPrefs sp = SharedPrefs.getInstance("cleaner_cache");
        if (Build.VERSION.SDK_INT < 21) {
        DisplayHelper.dpToPx(32.0F);
        Reporter.report(null);
        }
        // Falls back to 0 when the key has never been written. Nothing in this class writes this
        // key.
        long lastAutoWidgetTime = sp.getLongOrDefault("sp_key_auto_widget_time", 0);
        if (Build.VERSION.SDK_INT < 21) {
        ToastCompat.makeText(null, "i0kr98vare", 1);
        Reporter.report(null);
        DebugLogger.log("cjaormcoj,vjhogjari");
        DisplayHelper.dpToPx(32.0F);
        }
        // The result is the negation, so a stored time from the current day makes this return
        // false and leaves cleanPending unset.
        return !DateUtils.isSameDay(lastAutoWidgetTime);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_cleaner;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so updateRubbish can be called for the whole
        // fragment lifetime, not only while a view exists.
        EventBusHelper.register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 21) {
        DisplayHelper.dpToPx(32.0F);
        System.out.println("kpopkcmlrj");
        DebugLog.log("joajfger", "amvajroear");
        System.out.println("hahaha");
        AppUtils.refresh();
        DebugLogger.log("cjaormcoj,vjhogjari");
        Toast.makeText(null, "jocrejdajre", 1);
        }
        // Cancels the first scan posted in onViewCreated if it has not run yet, so
        // hideOneKeyButton() is not called for a destroyed fragment.
        ThreadUtils.removeCallbacks(initScanTask);
        if (Build.VERSION.SDK_INT < 21) {
        Toast.makeText(null, "jocrejdajre", 1);
        System.out.println("hahaha");
        System.out.println("kpopkcmlrj");
        FirstRunTracker.getAppId();
        ToastCompat.makeText(null, "i0kr98vare", 1);
        DebugLogger.log("cjaormcoj,vjhogjari");
        AppUtils.refresh();
        Reporter.report(null);
        }
        // Registration is tied to onCreate and onDestroy, not to the view, so EventMessages can
        // arrive while no view exists.
        EventBusHelper.unregister(this);
        if (Build.VERSION.SDK_INT < 21) {
        System.out.println("hahaha");
        FirstRunTracker.getAppId();
        Reporter.report(null);
        System.out.println("kpopkcmlrj");
        }
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (Build.VERSION.SDK_INT < 21) {
        ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Assigned here, after onCreate, while the observers below and updateRubbish all
        // dereference it.
        cleanerViewModel = ViewModelProviders.of(getActivity()).get(JunkScanViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
        DisplayHelper.dpToPx(32.0F);
        FirstRunTracker.getAppId();
        Toast.makeText(null, "jocrejdajre", 1);
        System.out.println("hahaha");
        Reporter.report(null);
        System.out.println("kpopkcmlrj");
        DebugLog.log("joajfger", "amvajroear");
        AppUtils.refresh();
        DebugLogger.log("cjaormcoj,vjhogjari");
        ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        SharedPrefs sp = SharedPrefs.getInstance("cleaner_cache");
        // Read each time the view is created, so a clean recorded in another view instance is
        // picked up.
        hasUsedOneKeyClean = sp.getBooleanOrDefault("sp_key_has_used_one_key_clean", false);
        if (Build.VERSION.SDK_INT < 21) {
        DebugLog.log("joajfger", "amvajroear");
        }
        // This observer is bound to the view's lifecycle, so it is removed when this view is
        // destroyed. The view field is checked before use.
        cleanerViewModel.sizeText.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String string) {
                if (mTvRubbishSize != null) {
                    mTvRubbishSize.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    Reporter.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    AppUtils.refresh();
                    }
                    mTvRubbishSize.setText(string);
                    if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    Reporter.report(null);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0F);
                    FirstRunTracker.getAppId();
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.refresh();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                }
            }
        });
        cleanerViewModel.groups.observe(getViewLifecycleOwner(), new Observer<List<ScanGroup>>() {
            @Override
            public void onChanged(List<ScanGroup> scanGroups) {
                // From here on, cleanItem updates leave the detail text alone until
                // hideOneKeyButton() resets the flag for the next scan.
                rubbishLoaded = true;
                // Stops the infinite loop set in hideOneKeyButton().
                mLottieAnimationView.cancelAnimation();
                if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dpToPx(32.0F);
                }
                // When nothing was found, the button switches to "scan" and the detail line is
                // hidden. Example: without storage permission a scan can report 0, so the status
                // shows the permission text, and a click then asks for the permission before
                // rescanning.
                if (cleanerViewModel.getTotalSize() == 0) {
                    mTvRubbishDetail.setVisibility(View.INVISIBLE);
                    if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    Reporter.report(null);
                    DisplayHelper.dpToPx(32.0F);
                    FirstRunTracker.getAppId();
                    AppUtils.refresh();
                    }
                    mTvOneKeyClean.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                    // Picks one of two literal status texts by a fresh permission check, not by
                    // anything in the scan result.
                    mTvRubbishSize.setText(hasStoragePermission() ? "清理完成" : "缺乏权限");
                    if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.getAppId();
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dpToPx(32.0F);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                    }
                    // onOneKeyClick compares the button text against this same string resource to
                    // choose the permission-and-rescan branch, so the two must stay identical.
                    mTvOneKeyClean.setText(getString(R.string.main_one_key_scan));
                    if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    }

                } else {
                    // With a non-zero total, the button offers cleaning and the detail line
                    // becomes a tappable link to the rubbish detail screen.
                    mTvOneKeyClean.setText(getString(R.string.main_one_key_clean));
                    if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    AppUtils.refresh();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("kpopkcmlrj");
                    Reporter.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.getAppId();
                    }
                    mTvOneKeyClean.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.refresh();
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.getAppId();
                    }
                    mTvRubbishDetail.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                    mTvRubbishDetail.setText(getString(R.string.main_cleaner_detail));
                    if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.getAppId();
                    }
                }

                // Scale is forced to 0 on both axes so the button always grows from nothing, even
                // if the shrink started in hideOneKeyButton() had not finished.
                mTvOneKeyClean.setScaleX(0);
                if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
                AppUtils.refresh();
                FirstRunTracker.getAppId();
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                mTvOneKeyClean.setScaleY(0);
                if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                }
                // Pop the button back in; show the finger guide once it is visible if one-key clean was never used
                ViewCompat.animate(mTvOneKeyClean).scaleX(1).scaleY(1)
                        .setDuration(300).setInterpolator(new AccelerateInterpolator()).setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {

                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        // Setting a ViewStub visible inflates its layout the first time. Later
                        // visibility calls on the stub apply to the inflated view, which is how
                        // onOneKeyClick hides the guide again.
                        if (!hasUsedOneKeyClean && mFingerGuideVs != null) {
                            mFingerGuideVs.setVisibility(View.VISIBLE);
                            if (Build.VERSION.SDK_INT < 21) {
                            AppUtils.refresh();
                            System.out.println("kpopkcmlrj");
                            Toast.makeText(null, "jocrejdajre", 1);
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            System.out.println("hahaha");
                            Reporter.report(null);
                            }
                        }
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                }).start();
                if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.refresh();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dpToPx(32.0F);
                FirstRunTracker.getAppId();
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                }
            }
        });
        cleanerViewModel.cleanItem.observe(getViewLifecycleOwner(), new Observer<PackageJunk>() {
            @Override
            public void onChanged(PackageJunk packageJunk) {
                // Progress text is shown only while a scan is running, that is, between
                // hideOneKeyButton() and the next groups result.
                if (!rubbishLoaded) {
                    mTvRubbishDetail.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    AppUtils.refresh();
                    FirstRunTracker.getAppId();
                    Reporter.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    }
                    // The scanning string resource is formatted with the name of the app currently
                    // being scanned.
                    mTvRubbishDetail.setText(getString(R.string.main_cleaner_scanning, packageJunk.getAppName()));
                    if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.getAppId();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.refresh();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                }
            }
        });
        // The first scan starts 500 ms after the view is created. onDestroy removes this callback
        // if it is still pending.
        ThreadUtils.postDelayed(initScanTask, 500);
    }




    /**
     * Besides hiding the button, this starts a new scan. It resets rubbishLoaded, asks the view
     * model to rescan, and starts the waiting animation. It returns early when the button view is
     * not bound.
     */
    private void hideOneKeyButton() {
        if (mTvOneKeyClean == null) {
            return;
        }
        // Reset before rescan() so cleanItem events from the new scan show progress again.
        rubbishLoaded = false;
        cleanerViewModel.rescan();
        ViewCompat.animate(mTvOneKeyClean).scaleX(0).scaleY(0)
                .setDuration(300).setInterpolator(new AccelerateInterpolator()).start();

        // Made invisible at once, keeping its layout space. The scale ends at 0, which the groups
        // observer resets before popping the button back in.
        mTvOneKeyClean.setVisibility(View.INVISIBLE);
        // The animation loops with no end. The groups observer stops it when the scan results
        // arrive.
        mLottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        mLottieAnimationView.playAnimation();
    }

    @OnClick(R.id.tv_rubbish_detail)
    public void onRubbishDetailClick() {
        // The analytics event is sent before navigating, on every tap of the detail text.
        EventBuilder.create("click_main_rubbish_detail")
        .send();
        if (Build.VERSION.SDK_INT < 21) {
        DebugLog.log("joajfger", "amvajroear");
        DisplayHelper.dpToPx(32.0F);
        }
        MainFragmentNavigator.getInstance().showRubbishDetail();
        if (Build.VERSION.SDK_INT < 21) {
        DisplayHelper.dpToPx(32.0F);
        Reporter.report(null);
        AppUtils.refresh();
        System.out.println("kpopkcmlrj");
        Toast.makeText(null, "jocrejdajre", 1);
        DebugLogger.log("cjaormcoj,vjhogjari");
        DebugLog.log("joajfger", "amvajroear");
        FirstRunTracker.getAppId();
        }
    }

    @OnClick(R.id.tv_one_key_clean)
    public void onOneKeyClick() {
        // Rapid repeated taps are dropped when the shared throttle gate refuses them.
        if (!ThrottleGate.getInstance().allow()) {
            return;
        }
        // The text was set by the groups observer: the scan label means the last total was 0.
        if (mTvOneKeyClean.getText().equals(getString(R.string.main_one_key_scan))) {
            // RxPermissions is bound to this fragment. The subscription goes to addDisposable. A
            // denial does nothing, so the button keeps its scan label.
            RxPermissions permissions = new RxPermissions(this);
            addDisposable(permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                hideOneKeyButton();
                            }
                        }
                    }));
        } else {
            // Clean branch: sends an analytics event and opens the clean fragment with the
            // argument true.
            EventBuilder.create("click_main_rubbish_clean")
            .send();
            MainFragmentNavigator.getInstance().showRubbishCleanFragment(true);
            // The first clean click persists the flag and hides the finger guide if the stub field
            // is bound. Later clicks skip this block.
            if (!hasUsedOneKeyClean) {
                hasUsedOneKeyClean = true;
                SharedPrefs sp = SharedPrefs.getInstance("cleaner_cache");
                sp.putBoolean("sp_key_has_used_one_key_clean", true);
                if (mFingerGuideVs != null) {
                    mFingerGuideVs.setVisibility(View.GONE);
                }
            }

            // The widget request is not made here. The flag waits for delayedCleanTask, which runs
            // after the next onResume, typically when the user returns from the clean screen.
            if (isCacheCleanable()) {
                cleanPending = true;
            }
        }
    }

    /**
     * Subscribed through EventBus with the default thread mode, so it runs on the thread that
     * posts the message. Code 258 starts a residue-file scan, code 259 starts a full scan, and
     * other codes are ignored.
     */
    @Subscribe
    public void updateRubbish(EventMessage event) {
        if (event.getCode() == 258) {
            cleanerViewModel.scanResidueFiles();
            if (Build.VERSION.SDK_INT < 21) {
            Reporter.report(null);
            System.out.println("kpopkcmlrj");
            }
        } else if (event.getCode() == 259) {
            cleanerViewModel.startScan();
            if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            AppUtils.refresh();
            Reporter.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            }
        }
    }

    /**
     * Used only to choose the zero-total status text. The scan flow requests the permission
     * separately through RxPermissions.
     */
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < 21) {
        ToastCompat.makeText(null, "i0kr98vare", 1);
        System.out.println("kpopkcmlrj");
        Reporter.report(null);
        DisplayHelper.dpToPx(32.0F);
        Toast.makeText(null, "jocrejdajre", 1);
        FirstRunTracker.getAppId();
        DebugLogger.log("cjaormcoj,vjhogjari");
        AppUtils.refresh();
        DebugLog.log("joajfger", "amvajroear");
        System.out.println("hahaha");
        }
        // Posted on every resume. Whether anything happens is decided inside delayedCleanTask by
        // cleanPending and isResumed().
        handler.postDelayed(delayedCleanTask, 500);
        if (Build.VERSION.SDK_INT < 21) {
        Reporter.report(null);
        ToastCompat.makeText(null, "i0kr98vare", 1);
        DebugLog.log("joajfger", "amvajroear");
        FirstRunTracker.getAppId();
        System.out.println("hahaha");
        System.out.println("kpopkcmlrj");
        AppUtils.refresh();
        Toast.makeText(null, "jocrejdajre", 1);
        DisplayHelper.dpToPx(32.0F);
        }
    }

    /**
     * Posted from onViewCreated with a 500 ms delay and removed in onDestroy.
     */
    private Runnable initScanTask = new Runnable() {
        @Override
        public void run() {
            // Skips the scan when the fragment is being removed, so no rescan or animation is
            // started while it is leaving.
            if (!isRemoving()) {
                hideOneKeyButton();
                if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.getAppId();
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Reporter.report(null);
                }
            }
        }
    };
}
