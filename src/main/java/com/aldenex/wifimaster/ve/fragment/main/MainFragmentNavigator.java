/*
 * Keeps one shared navigator that swaps fragments in the bound MainActivity's
 * R.id.fl_fragment_detail container. bindActivity must run first; until then, after
 * unbindActivity, or once the activity is collected, every navigation call does nothing. The show
 * methods replace the container's content with a tagged fragment, play the same enter/exit
 * animations, add a back-stack entry and commit allowing state loss. The remove methods look a
 * fragment up by its tag and remove it with no back-stack entry. goBack hands control to the
 * activity's own back handling, which pops those entries.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import me.drakeet.support.toast.ToastCompat;

import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.ay.MainActivity;

import java.lang.ref.WeakReference;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class MainFragmentNavigator {

    /**
     * The weak reference lets this process-wide singleton point at the activity without keeping a
     * destroyed activity in memory; it is null before binding and after unbinding.
     */
    private WeakReference<MainActivity> activityRef;

    /**
     * The tags let fragments be found again through FragmentManager.findFragmentByTag; the
     * main-detail and rubbish-clean tags are read back by the remove methods.
     */
    private static final String mainDetailFragmentTag = "main_detail_fragment";
    private static final String appRubbishCleanFragmentTag = "app_rubbish_clean_fragment";
    private static final String rubbishDetailFragmentTag = "rubbish_detail_fragment";

    /**
     * Holder-class idiom: INSTANCE is built on the first getInstance call, and the JVM's
     * class-initialisation rules make that creation happen once even across threads.
     */
    public static MainFragmentNavigator getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private MainFragmentNavigator() {
    }

    /**
     * Any earlier reference is cleared and dropped before the new one is stored, so only the
     * latest activity is ever targeted; binding the same activity again just wraps it anew.
     */
    public void bindActivity(MainActivity activity) {
        if (activityRef != null) {
            activityRef.clear();
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
            }
            activityRef = null;
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
            }
        }

        activityRef = new WeakReference<>(activity);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.update();
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Clearing happens only while the referent is still reachable; if the activity was already
     * collected, activityRef stays as an empty reference, which isActivityAlive treats the same as
     * null.
     */
    public void unbindActivity() {
        if (isActivityAlive()) {
            activityRef.clear();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                FirstRunTracker.track();
            }
            activityRef = null;
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
    }

    /**
     * Backing out through the activity pops one entry pushed by a show method, reversing that
     * replace with the exit animation.
     */
    public void goBack() {
        if (isActivityAlive()) {
            activityRef.get().onBackPressed();
        }
    }

    /**
     * Back-stack entries are unnamed, so each show call needs one back press to undo it; replace
     * removes whatever fragment currently sits in the detail container.
     */
    public void showRubbishDetail() {
        if (isActivityAlive()) {
            FragmentTransaction transaction = ((AppCompatActivity) activityRef.get()).getSupportFragmentManager().beginTransaction();

            // commitAllowingStateLoss lets this run even after the activity saved its state, at
            // the cost that the change may not survive a state restore.
            transaction.setCustomAnimations(R.anim.anim_acc_result_in,
                    R.anim.anim_acc_result_out)
                    .replace(R.id.fl_fragment_detail,
                            new AppRubbishDetailFragment(),
                            rubbishDetailFragmentTag)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The caller supplies the fragment; tagging it with the main-detail tag is what lets
     * removeMainDetailFragment find it later.
     */
    public void showMainDetailFragment(Fragment fragment) {
        if (isActivityAlive()) {
            FragmentTransaction transaction = ((AppCompatActivity) activityRef.get()).getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                    .replace(R.id.fl_fragment_detail, fragment, mainDetailFragmentTag)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing when no fragment carries the tag. The removal is not added to the back stack,
     * so a back press cannot bring the fragment back.
     */
    public void removeMainDetailFragment() {
        if (isActivityAlive()) {
            FragmentManager manager = ((AppCompatActivity) activityRef.get()).getSupportFragmentManager();
            Fragment mainDetailFragment = manager.findFragmentByTag(mainDetailFragmentTag);
            if (mainDetailFragment != null) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                        .remove(mainDetailFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * showRubbishCleanEnd is passed straight to RubbishCleanFragment.newInstance, which decides
     * how the new fragment uses it.
     */
    public void showRubbishCleanFragment(boolean showRubbishCleanEnd) {
        if (isActivityAlive()) {
            FragmentTransaction transaction = ((AppCompatActivity) activityRef.get()).getSupportFragmentManager().beginTransaction();

            RubbishCleanFragment appCleanFragment = RubbishCleanFragment.newInstance(showRubbishCleanEnd);
            transaction.setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                    .replace(R.id.fl_fragment_detail, appCleanFragment, appRubbishCleanFragmentTag)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    public void removeRubbishCleanFragment() {
        if (isActivityAlive()) {
            FragmentManager manager = ((AppCompatActivity) activityRef.get()).getSupportFragmentManager();
            // The cast holds for fragments placed under this tag by showRubbishCleanFragment,
            // which only ever adds RubbishCleanFragment instances.
            RubbishCleanFragment appCleanFragment = (RubbishCleanFragment) manager.findFragmentByTag(appRubbishCleanFragmentTag);
            // A fragment that is found but not visible, such as one hidden or not yet attached, is
            // left in place.
            if (appCleanFragment != null && appCleanFragment.isVisible()) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                        .remove(appCleanFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Both an unbound navigator and a collected activity return false; every navigation method
     * checks this before touching activityRef.get().
     */
    public boolean isActivityAlive() {
        return activityRef != null && activityRef.get() != null;
    }

    private static class InstanceHolder {
        private static final MainFragmentNavigator INSTANCE = new MainFragmentNavigator();
    }


}
