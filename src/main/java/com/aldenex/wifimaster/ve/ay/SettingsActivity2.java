/*
 * Builds a settings screen with two lists: a switch list whose on/off states are read from and
 * written back to the "cleaner_cache" preferences, and a list of entries that open other screens
 * or start a two-step logout. initView binds both RecyclerViews, giving each adapter the items
 * from createPushItems or createMoreItems and a click listener. Toggling a switch flips its entry
 * in place, redraws the row and saves the new value, and the notification switch also shows or
 * cancels the foreground notification. Confirming the second logout dialog shows a toast, then
 * three seconds later moves the task back, finishes and posts an EmptyMarkerC event.
 */
package com.aldenex.wifimaster.ve.ay;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.base.adapter.ItemClickListener;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.SharedPrefs;
import com.lib.common.utils.StatusBarHelper;
import com.lib.common.utils.TipUtil;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayUtil;
import com.to.base.common.AppUtils;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.EntryResources;
import com.aldenex.wifimaster.clean.ToggleEntry;
import com.aldenex.wifimaster.data.EmptyMarkerC;
import com.aldenex.wifimaster.service.ForegroundNotifications;
import com.aldenex.wifimaster.clean.adapter.SettingsAdapter;
import com.aldenex.wifimaster.clean.adapter.SettingsListAdapter;
import com.aldenex.wifimaster.ve.dialog.AlertDialogFragment;
import com.aldenex.wifimaster.ve.dialog.LogoutDialog;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sdk.core.internal.config.ConfigLoader;
import sdk.core.internal.probe.ProbeTrigger;
import me.drakeet.support.toast.ToastCompat;

public class SettingsActivity2 extends CommonBaseActivity {
    /**
     * These three view fields are assigned by SettingsActivity2_ViewBinding and set back to null
     * by its unbind, so code must not touch them outside that window.
     */
    @BindView(R.id.tool_bar)
    CommonHeaderView mToolBar;
    @BindView(R.id.rv_push)
    RecyclerView mRvPush;
    @BindView(R.id.rv_more)
    RecyclerView mRvMore;

    /**
     * Both are null until initView runs, and pushSwitchListener calls notifyItemChanged on this
     * adapter, so no switch click can be handled before initView.
     */
    private SettingsListAdapter pushAdapter;
    private List<ToggleEntry> pushItems;
    /**
     * Uses the same store name that createPushItems reads from, so a value written by the switch
     * listener is what the switch shows the next time the screen is built.
     */
    private SharedPrefs prefs = SharedPrefs.getInstance("cleaner_cache");

    /**
     * Each switch reads its saved state and defaults to true when the key has never been written,
     * so a fresh install shows both switches on. The add order sets the row order: the ad switch
     * is row 0 and the notification switch is row 1.
     */
    private List<ToggleEntry> createPushItems() {
        List<ToggleEntry> pushItems = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            ProbeTrigger.trigger();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
        }
        SharedPrefs cachePrefs = SharedPrefs.getInstance("cleaner_cache");
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        boolean adSwitch = cachePrefs.getBooleanOrDefault("sp_key_settings_ad_switch", true);
        pushItems.add(new ToggleEntry(R.drawable.ic_setting_ads2, R.string.setting_ad, adSwitch));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ConfigLoader.load(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayUtil.dpToPx(32.0F);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        boolean notificationSwitch = cachePrefs.getBooleanOrDefault("sp_key_settings_notification_switch", true);
        pushItems.add(new ToggleEntry(R.drawable.ic_setting_notification2, R.string.setting_notification, notificationSwitch));
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ConfigLoader.load(null);
            DisplayUtil.dpToPx(32.0F);
            AppUtils.check();
            System.out.println("kpopkcmlrj");
            ProbeTrigger.trigger();
        }
        return pushItems;
    }

    /**
     * Flips the tapped entry's flag, sets the switch icon directly on the clicked row, then asks
     * the adapter to rebind that position. The saved key is chosen by the entry's title string
     * resource, not by position, so reordering createPushItems keeps the mapping intact; an entry
     * whose title matches neither branch is toggled on screen but never saved.
     */
    private final ItemClickListener<ToggleEntry> pushSwitchListener = (view, position, item) -> {
        item.toggled = !item.toggled;
        ImageView switchIcon = view.findViewById(R.id.iv_switch);
        switchIcon.setImageResource(item.toggled ? R.drawable.ic_setting_switch_on : R.drawable.ic_setting_switch_off);
        pushAdapter.notifyItemChanged(position);
        int titleRes = item.titleRes;
        if (R.string.setting_ad == titleRes) {
            prefs.putBoolean("sp_key_settings_ad_switch", item.toggled);
        } else if (R.string.setting_notification == titleRes) {
            prefs.putBoolean("sp_key_settings_notification_switch", item.toggled);
            // The preference is written before this branch, so the notification call follows a
            // value that is already stored: turning the switch on shows the notification and
            // turning it off cancels it.
            if (item.toggled) {
                ForegroundNotifications.showForegroundNotification();
            } else {
                ForegroundNotifications.cancelForegroundNotification();
            }
        }
    };

    /**
     * Builds a fixed list of four navigation entries. moreItemListener picks an action by each
     * entry's title resource, so a new entry here does nothing on tap until that listener gets a
     * matching branch.
     */
    private List<EntryResources> createMoreItems() {
        List<EntryResources> moreItems = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayUtil.dpToPx(32.0F);
        }
        moreItems.add(new EntryResources(R.drawable.ic_setting_privacy2, R.string.setting_privacy_manager));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        moreItems.add(new EntryResources(R.drawable.ic_setting_feedback2, R.string.setting_feedback));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ConfigLoader.load(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        moreItems.add(new EntryResources(R.drawable.ic_setting_about2, R.string.setting_about_us));
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ConfigLoader.load(null);
        }
        moreItems.add(new EntryResources(R.drawable.ic_setting_cancelaccount2, R.string.setting_logout));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ProbeTrigger.trigger();
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayUtil.dpToPx(32.0F);
            ConfigLoader.load(null);
        }
        return moreItems;
    }

    /**
     * Compares title resources rather than positions and passes this activity as the context to
     * each target's startSelf. A title with no branch is ignored.
     */
    private final ItemClickListener<EntryResources> moreItemListener = (view, position, item) -> {
        int titleRes = item.titleRes;
        if (R.string.setting_privacy_manager == titleRes) {
            PrivacyMangerActivity.startSelf(this);
        } else if (R.string.setting_feedback == titleRes) {
            FeedbackActivity.startSelf(this);
        } else if (R.string.setting_about_us == titleRes) {
            AboutActivity.startSelf(this);
        } else if (R.string.setting_logout == titleRes) {
            showLogoutDialog();
        }
    };

    /**
     * First logout step. The negative button holds the logout label and leads to
     * showLogoutConfirmDialog; the positive button holds the cancel label and its callback is
     * empty, so choosing it starts nothing.
     */
    private void showLogoutDialog() {
        AlertDialogFragment.DialogBuilder builder = new AlertDialogFragment.DialogBuilder()
                .setCancelable(true)
                .setTitle(getString(R.string.setting_logout))
                .setMessage(getString(R.string.setting_logout_desc))
                .setNegativeText("注销")
                .setPositiveText("取消");
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        LogoutDialog.showBuilder(getSupportFragmentManager(), builder,
                new AlertDialogFragment.DialogListener() {
                    @Override
                    public void onNegative() {
                        showLogoutConfirmDialog();
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("kpopkcmlrj");
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            ProbeTrigger.trigger();
                            DisplayUtil.dpToPx(32.0F);
                        }
                    }

                    @Override
                    public void onPositive() {
                    }
                });
    }

    /**
     * Second logout step: only its negative button finishes logout, by showing the success toast
     * and scheduling exitAfterDelay. Choosing cancel runs an empty callback, so nothing is saved
     * or changed and the screen stays open.
     */
    private void showLogoutConfirmDialog() {
        AlertDialogFragment.DialogBuilder builder = new AlertDialogFragment.DialogBuilder()
                .setCancelable(true)
                .setTitle(getString(R.string.setting_logout_confirm))
                .setMessage(getString(R.string.setting_logout_confirm_desc))
                .setNegativeText("确认")
                .setPositiveText("取消");
        if (Build.VERSION.SDK_INT < 21) {
            ConfigLoader.load(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
        }
        LogoutDialog.showBuilder(getSupportFragmentManager(), builder,
                new AlertDialogFragment.DialogListener() {
                    @Override
                    public void onNegative() {
                        TipUtil.showToastRes(R.string.setting_logout_success);
                        if (Build.VERSION.SDK_INT < 21) {
                            AppUtils.check();
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            DebugLog.log("joajfger", "amvajroear");
                            System.out.println("hahaha");
                        }
                        exitAfterDelay();
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLog.log("joajfger", "amvajroear");
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            DisplayUtil.dpToPx(32.0F);
                            System.out.println("hahaha");
                            ProbeTrigger.trigger();
                            AppUtils.check();
                        }
                    }

                    @Override
                    public void onPositive() {
                    }
                });
    }

    // Sends the app to the background and closes this screen three seconds after logout
    private void exitAfterDelay() {
        // The delay is posted through the toolbar view's handler; 3000L is in milliseconds,
        // matching the three seconds.
        mToolBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // moveTaskToBack(true) moves the whole task back even when this activity is not
                // its root, and finish then removes this screen from it.
                moveTaskToBack(true);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    ProbeTrigger.trigger();
                }
                finish();
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.check();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayUtil.dpToPx(32.0F);
                    System.out.println("kpopkcmlrj");
                    ProbeTrigger.trigger();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                // The event is posted after finish(), so any subscribers hear of the logout only
                // once this screen is already closing.
                EventBus.getDefault().post(new EmptyMarkerC());
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    DisplayUtil.dpToPx(32.0F);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
            }
        }, 3000L);
    }

    @Override
    protected boolean isHeaderEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings2;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The body below uses mToolBar, mRvPush and mRvMore straight away, so they must already be
        // bound when super.initView returns.
        super.initView(savedInstanceState);
        // A status bar color of 0 with alpha 0 makes the bar fully transparent, and light mode
        // switches its icons to dark so they stay visible. fitStatusBar then adjusts the toolbar
        // for the bar it now sits under.
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        StatusBarHelper.fitStatusBar(this, mToolBar);
        mToolBar.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    DisplayUtil.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.check();
                    ProbeTrigger.trigger();
                    DebugLog.log("joajfger", "amvajroear");
                    ConfigLoader.load(null);
                }
            }
        });
        // pushItems is kept in a field so the list given to the adapter can be reached again after
        // setup.
        pushItems = createPushItems();
        pushAdapter = new SettingsListAdapter(this, pushItems);
        pushAdapter.setOnItemClickListener(pushSwitchListener);
        mRvPush.setLayoutManager(new LinearLayoutManager(this));
        mRvPush.setAdapter(pushAdapter);

        // The second adapter is a local because its listener only navigates and never needs to
        // refresh rows.
        BaseRecyclerAdapter<EntryResources> moreAdapter = new SettingsAdapter(this, createMoreItems());
        moreAdapter.setOnItemClickListener(moreItemListener);
        mRvMore.setLayoutManager(new LinearLayoutManager(this));
        mRvMore.setAdapter(moreAdapter);
    }

    /**
     * Builds a plain explicit Intent with no extras. It takes an Activity, so the launch stays in
     * the caller's task without needing a NEW_TASK flag.
     */
    public static void startSelf(Activity context) {
        Intent intent = new Intent(context, SettingsActivity2.class);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayUtil.dpToPx(32.0F);
            AppUtils.check();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
        }
        context.startActivity(intent);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayUtil.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            ConfigLoader.load(null);
            ProbeTrigger.trigger();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.check();
            System.out.println("kpopkcmlrj");
        }
    }
}
