/*
 * Shows the apps held by an activity-scoped InstalledAppsViewModel and runs a cooling sequence.
 * The sequence slides the visible rows off screen, clears the list and posts a zero count back to
 * the view model. onViewCreated wires the RecyclerView and adapter and observes installedApps;
 * each emission replaces appList and, when the auto argument is set, posts pulseRunnable to the
 * button. The runnable pulses the button and calls onClick when the pulse ends, so manual taps and
 * the automatic path share one guarded sequence. onDestroy removes a pending runnable and stops
 * the pulse.
 */
package com.aldenex.wifimaster.ve.fragment;

import me.drakeet.support.toast.ToastCompat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.antirub.viewmodel.InstalledAppsViewModel;
import com.aldenex.wifimaster.clean.PackageState;
import com.aldenex.wifimaster.clean.adapter.AppInfoAdapter;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;

import app.sdk.core.FirstRunTracker;

import java.util.ArrayList;
import java.util.List;

import app.sdk.core.report.ReportHelper;

public class CoolingScanResultFragment extends BaseFragment {
    /**
     * Boolean argument key; true makes the fragment trigger the cooling sequence by itself after
     * each list emission, while false, also the default when the key is absent, waits for a tap.
     */
    public static final String ARG_AUTO_COOLING = "args_auto_cooling";
    /**
     * Milliseconds each row takes to slide fully off to the left.
     */
    private static final long SLIDE_DURATION = 250;
    /**
     * Extra start delay added per row, so rows leave one after another: with 4 visible rows they
     * start at 0, 50, 100 and 150 ms, and the last finishes at 150 + 250 = 400 ms.
     */
    private static final long STAGGER_DELAY = 50;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_cooling)
    TextView mBtnCooling;
    /**
     * Starts empty and is replaced by each list the view model emits; the loop bound in onClick
     * and the clear in its end callback both act on whatever list is current here.
     */
    private List<PackageState> appList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private AppInfoAdapter adapter;
    private InstalledAppsViewModel viewModel;
    /**
     * Holds only the pulse most recently built by pulseRunnable, so onDestroy can cancel it; each
     * run overwrites it.
     */
    private AnimatorSet pulseAnimator;
    /**
     * Read once from the arguments in onViewCreated.
     */
    private boolean autoCooling;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cooling_scan_result;
    }

    @OnClick(R.id.btn_cooling)
    public void onClick(View view) {
        // The tag doubles as a once-only guard: the first call sets it and nothing in this class
        // resets it, so later taps and the automatic trigger return here without animating again.
        if (view.getTag() != null) return;
        view.setTag(1);
        long startDelay = 0;
        AnimatorSet set = new AnimatorSet();
        List<Animator> animList = new ArrayList<>();
        // Walks indices from 0 through the list size, but the layout manager only has children for
        // rows currently laid out. Indices without an attached view give null and are skipped, so
        // rows outside the screen are not animated and simply disappear when the data is cleared.
        for (int i = 0; i <= appList.size(); i++) {
            View childViewAt = layoutManager.getChildAt(i);
            if (childViewAt == null) {
                continue;
            }

            // Moves the row left by the full width of the layout manager, from its resting place
            // to just past the left edge.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(childViewAt, View.TRANSLATION_X, 0, -layoutManager.getWidth());
            alpha.setDuration(SLIDE_DURATION);
            alpha.setStartDelay(startDelay);
            startDelay += STAGGER_DELAY;
            animList.add(alpha);
        }
        // All slides are started together but each carries its own growing start delay, which
        // produces the staggered exit.
        set.playTogether(animList);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                }
                // The data is cleared only in the end callback, so rows are not rebound while they
                // are still sliding; notifyDataSetChanged then makes the adapter rebind.
                appList.clear();
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.init();
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.dpToPx(32.0F);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                }
                adapter.notifyDataSetChanged();
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                }
                // postValue hands the zero to the view model's count from any thread; observers
                // receive it later on the main thread, not during this callback.
                viewModel.count.postValue(0);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.track();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                }
            }
        });
        set.start();
        // Reports the tap to statistics under the cooling detail page; this runs for every call
        // that passes the guard, including the one fired by the pulse.
        StatisticReporter.reportElementClick(AppSaPage.COOLING_DETAIL, "点击立即降温");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
        }
        if (mBtnCooling != null) {
            // Drops a pulse that was posted but has not run yet, so it cannot build and start an
            // animator after the fragment is destroyed.
            mBtnCooling.removeCallbacks(pulseRunnable);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
                AppUtils.init();
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
        if (pulseAnimator != null) {
            // Stops a pulse that is still waiting out its delay or still scaling the button.
            pulseAnimator.cancel();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                AppUtils.init();
                DisplayHelper.dpToPx(32.0F);
                FirstRunTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
            }
            // Detaches the end listener that would call onClick, so the animator keeps no callback
            // into this fragment.
            pulseAnimator.removeAllListeners();
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
            }
        }
    }

    /**
     * Builds and starts one pulse each time it runs; it is posted to the button rather than called
     * inline, so it runs later on the main thread instead of inside the observer callback.
     */
    private Runnable pulseRunnable = new Runnable() {
        @Override
        public void run() {
            pulseAnimator = new AnimatorSet();
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                AppUtils.init();
            }
            // X and Y both go through 1.0, 0.7, 1.0, a quick shrink and return that leaves the
            // button at its normal size.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(mBtnCooling, "scaleX", 1.0f, 0.7f, 1.0f);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                FirstRunTracker.track();
            }
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(mBtnCooling, "scaleY", 1.0f, 0.7f, 1.0f);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
            }

            // When the pulse ends, the button's own click handler fires, which is how auto mode
            // starts the slide-out without a tap; the null check skips this if the button field is
            // null.
            pulseAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("kpopkcmlrj");
                    }
                    if (mBtnCooling != null) {
                        onClick(mBtnCooling);
                        if (Build.VERSION.SDK_INT < 21) {
                            DisplayHelper.dpToPx(32.0F);
                            System.out.println("kpopkcmlrj");
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            System.out.println("hahaha");
                            Toast.makeText(null, "jocrejdajre", 1);
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            FirstRunTracker.track();
                            AppUtils.init();
                        }
                    }
                }
            });

            pulseAnimator.playTogether(scaleX, scaleY);
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.dpToPx(32.0F);
                AppUtils.init();
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
            }
            // Timing: the pulse waits 2000 ms, then scales for 400 ms with ease-in-out, so the
            // automatic click lands about 2.4 s after the runnable runs.
            pulseAnimator.setStartDelay(2000);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
            }
            pulseAnimator.setDuration(400);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
            }
            pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
            }
            pulseAnimator.start();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
                AppUtils.init();
            }
        }
    };

    @Override
    protected void onViewCreated(final View view) {
        super.onViewCreated(view);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
        }
        // getArguments() must return non-null here; a missing key yields false.
        autoCooling = getArguments().getBoolean(ARG_AUTO_COOLING, false);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
        }
        // Scoped to the activity, so this fragment shares installedApps and count with any other
        // fragment of that activity that asks for the same class.
        viewModel = ViewModelProviders.of(requireActivity()).get(InstalledAppsViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
            ReportHelper.report(null);
        }
        // Observed with this fragment as lifecycle owner; the callback reads adapter and
        // mBtnCooling, so both must be set by the time a value is delivered, even though adapter
        // is assigned later in this method.
        viewModel.installedApps.observe(this, packageStates -> {
            // Keeps the emitted list object itself rather than a copy, so the clear after the
            // slide-out empties that same list.
            appList = packageStates;
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                ReportHelper.report(null);
            }
            adapter.setData(appList);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
                FirstRunTracker.track();
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.init();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            // In auto mode each emission posts another pulse, and earlier ones are not removed
            // here; the tag guard in onClick lets only the first resulting click animate.
            if (autoCooling) {
                mBtnCooling.post(pulseRunnable);
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.init();
                    DisplayHelper.dpToPx(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
        }
        layoutManager = new LinearLayoutManager(getContext());
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        mRecyclerView.setLayoutManager(layoutManager);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Built around the initial empty appList; real data reaches the adapter through setData in
        // the observer.
        adapter = new AppInfoAdapter(getContext(), R.layout
                .item_installed_app, appList, false);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
        }
        mRecyclerView.setAdapter(adapter);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
        }
    }
}
