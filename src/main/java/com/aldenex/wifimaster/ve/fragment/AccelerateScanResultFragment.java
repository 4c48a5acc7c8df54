/*
 * Shows a list of app package states from a view model scoped to the activity, lets the user
 * toggle each row's selection, and on the accelerate action slides the visible rows off screen and
 * posts the number of selected entries back to that view model. onViewCreated reads the auto flag
 * from the arguments, subscribes to the view model's list, wires the layout manager and adapter,
 * and then may start a button pulse. In auto mode the end of the pulse triggers the same slide-out
 * that a button click does. The hasAnimated flag limits that slide-out to one run per fragment
 * instance. The results list is shared by the adapter, the selection counter and the slide-out
 * callback.
 */
package com.aldenex.wifimaster.ve.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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
import com.lib.common.base.adapter.OnItemClickListener;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.antirub.viewmodel.InstalledAppsViewModel;
import com.aldenex.wifimaster.clean.PackageState;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.clean.adapter.AppInfoAdapter;
import app.analytics.EventBuilder;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's row click listener, so each tap on a row flips the selection
 * of that row's entry.
 */
public class AccelerateScanResultFragment extends BaseFragment implements OnItemClickListener<PackageState> {

    /**
     * Key under which newInstance stores the auto flag and from which onViewCreated reads it back.
     */
    private static final String ARG_IS_AUTO = "IS_AUTO";
    /**
     * Extra start delay added for each animated row, so three rows start sliding at 0, 50 and 100
     * ms.
     */
    private static final long STAGGER_DELAY_MS = 50;
    /**
     * Length of each row's slide, so with three rows the last one ends at 100 + 250 = 350 ms.
     */
    private static final long ANIM_DURATION_MS = 250;

    /**
     * True when the fragment should accelerate without a tap; only animateButtonPulse reads it.
     */
    private boolean autoStart;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_acc)
    TextView mAccBtn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Fetched from the activity's provider, so the list it delivers and the count it receives are
     * shared with other users of the same model in that activity.
     */
    private InstalledAppsViewModel viewModel;
    private AppInfoAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set at the start of the first slide-out; later clicks or pulse ends then return at once, and
     * the pulse is not started if it is already set.
     */
    private boolean hasAnimated;

    /**
     * Starts as an empty list owned by this fragment and is replaced by the observer with the view
     * model's own list object; the adapter is built on the empty list and then given each new list
     * through setData.
     */
    private List<PackageState> results = new ArrayList<>();

    /**
     * Walks results once and counts entries whose selected flag is set, e.g. three of five rows
     * ticked gives 3; a null or empty list gives zero.
     */
    private int countSelected() {
        int count = 0;
        if (results != null && !results.isEmpty()) {
            for (PackageState result : results) {
                if (result.selected) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Sends the click events, then starts the slide-out, which does nothing if the pulse or an
     * earlier tap already started it.
     */
    @OnClick(R.id.btn_acc)
    public void onClick(View view) {
        EventBuilder.create("click_phone_speed_btn").send();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
        StatisticReporter.reportElementClick(AppSaPage.ACC_DETAIL, "点击一键加速");
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0f);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
        }
        animateItemsOut();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            AppUtils.init();
            FirstRunTracker.track();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0f);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    // Slides the visible rows out one after another, then reports how many were selected.
    private void animateItemsOut() {
        // Guards against a second run, e.g. a tap while the auto pulse is playing; without it,
        // rows would animate twice and the count would be posted again from an already cleared
        // list.
        if (hasAnimated) {
            return;
        }
        hasAnimated = true;
        // Grows only when a row is actually animated, so skipped indexes leave no gaps in the
        // stagger.
        long startDelay = 0;
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> animators = new ArrayList<>();
        // Indexes walk the layout manager's attached children, bounded by the list size; an index
        // with no attached row yields null and is skipped, so only rows currently laid out on
        // screen move.
        for (int i = 0; i <= results.size(); i++) {
            View itemView = layoutManager.getChildAt(i);
            if (itemView != null) {
                // Slides each row from its resting place to minus the list width, e.g. a list 1080
                // pixels wide moves every row to -1080, fully past the left edge.
                ObjectAnimator animator = ObjectAnimator.ofFloat(itemView, View.TRANSLATION_X, 0, -layoutManager.getWidth());
                animator.setDuration(ANIM_DURATION_MS);
                animator.setStartDelay(startDelay);
                startDelay += STAGGER_DELAY_MS;
                animators.add(animator);
            }
        }
        // Every animator starts together, and the per-row start delays alone produce the stagger.
        animatorSet.playTogether(animators);
        // Runs once every row has left the screen: count, empty the list, redraw, then publish the
        // count.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                // Must be taken before results.clear() below, or it would always be zero.
                int countSelected = countSelected();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    AppUtils.init();
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0f);
                    FirstRunTracker.track();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                // Empties results in place; after the observer has run, this is the same list
                // object the view model delivered.
                results.clear();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    AppUtils.init();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                }
                // Redraws the now empty list so the rows that slid out are not laid back in.
                adapter.notifyDataSetChanged();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                // postValue queues the count for the view model's observers, which LiveData
                // delivers on the main thread.
                viewModel.count.postValue(countSelected);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.track();
                    AppUtils.init();
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Keeps the flag in the argument bundle rather than a field, so onViewCreated can read it back
     * even when the system recreates the fragment.
     */
    public static AccelerateScanResultFragment newInstance(boolean autoStart) {
        AccelerateScanResultFragment fragment = new AccelerateScanResultFragment();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
        }

        Bundle args = new Bundle();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            DisplayHelper.dpToPx(32.0f);
            FirstRunTracker.track();
            ReportHelper.report(null);
            System.out.println("hahaha");
        }
        args.putBoolean(ARG_IS_AUTO, autoStart);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
        }
        fragment.setArguments(args);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            FirstRunTracker.track();
        }

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accelerate_scan_result;
    }

    /**
     * Only in auto mode and before any slide-out: waits 1200 ms, shrinks the button to 70 percent
     * and back over 400 ms, then starts the slide-out as if the button had been tapped.
     */
    private void animateButtonPulse() {
        if (autoStart && !hasAnimated) {
            AnimatorSet animatorSet = new AnimatorSet();
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                AppUtils.init();
                FirstRunTracker.track();
                DisplayHelper.dpToPx(32.0f);
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            // Runs 1.0, 0.7, 1.0 across the whole duration, so the button is smallest halfway
            // through, about 200 ms in.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(mAccBtn, "scaleX", 1.0f, 0.7f, 1.0f);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0f);
            }
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(mAccBtn, "scaleY", 1.0f, 0.7f, 1.0f);
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
            }

            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                        ReportHelper.report(null);
                        System.out.println("kpopkcmlrj");
                        AppUtils.init();
                    }
                    // Chains into the slide-out; if the user tapped during the roughly 1600 ms of
                    // delay and pulse, hasAnimated is already set and this call returns at once.
                    animateItemsOut();
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                        AppUtils.init();
                        ReportHelper.report(null);
                    }
                }
            });
            animatorSet.playTogether(scaleX, scaleY);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            // Together with the 400 ms duration below, the slide-out begins about 1600 ms after
            // the pulse is started.
            animatorSet.setStartDelay(1200);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.init();
            }
            animatorSet.setDuration(400);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                FirstRunTracker.track();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.init();
                System.out.println("kpopkcmlrj");
            }
            // Eases in and out, so the shrink and regrow start and end slowly.
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                FirstRunTracker.track();
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.dpToPx(32.0f);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
            }
            animatorSet.start();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.init();
                System.out.println("hahaha");
                DisplayHelper.dpToPx(32.0f);
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.init();
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
        }
        // Fragments built without newInstance have no argument bundle, so getArguments() returns
        // null and this call throws.
        autoStart = getArguments().getBoolean(ARG_IS_AUTO);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Scoped to the activity, so this fragment reads and writes the same model instance as the
        // rest of that activity.
        viewModel = ViewModelProviders.of(requireActivity()).get(InstalledAppsViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("hahaha");
            FirstRunTracker.track();
            AppUtils.init();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0f);
        }

        // The observer is tied to this fragment's lifecycle; each delivered list updates the
        // title, replaces results and feeds the adapter, and it uses adapter, so adapter must be
        // assigned before the first delivery.
        viewModel.installedApps.observe(this, appStates -> {
            // Formats the title resource with the list size and parses it as HTML, e.g. 12 entries
            // puts 12 into the string's placeholder.
            mTvTitle.setText(Html.fromHtml(getString(R.string.acc_scan_result_title, appStates.size())));
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
            }
            // Replaces the reference rather than copying, so countSelected and the slide-out work
            // on the view model's list and later toggles change its entries directly.
            results = appStates;
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                AppUtils.init();
            }
            adapter.setData(results);
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                DisplayHelper.dpToPx(32.0f);
                FirstRunTracker.track();
                AppUtils.init();
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0f);
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }

        // animateItemsOut also reads this manager for the attached rows and the list width, so it
        // must exist before any slide-out starts.
        layoutManager = new LinearLayoutManager(getContext());
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0f);
        }
        mRecyclerView.setLayoutManager(layoutManager);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
        }
        // Built on the current results, the empty initial list unless a delivery has already
        // replaced it, with the item_installed_app row layout.
        adapter = new AppInfoAdapter(getContext(), R.layout.item_installed_app, results, true);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0f);
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        adapter.setOnItemClickListener(this);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.init();
            ReportHelper.report(null);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0f);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        mRecyclerView.setAdapter(adapter);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            AppUtils.init();
            System.out.println("hahaha");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0f);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        // Called last, once the flag, adapter and layout manager are set, since the pulse ends by
        // sliding out rows through layoutManager.
        animateButtonPulse();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0f);
            DebugLog.log("joajfger", "amvajroear");
        }
    }

    @Override
    public void onItemClicked(int position, PackageState item) {
        item.setSelected(!item.selected);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
        }
        adapter.notifyItemChanged(position);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
        }
    }
}
