/*
 * Lists three fixed permission entries (storage, location and phone identity) in a vertical
 * RecyclerView. startSelf opens the screen. In initView the status bar is styled, the header's
 * back icon closes the screen, and SettingsAdapter renders the items from buildPermissionItems. A
 * tap on any row calls openAppSettings, which opens the system's detail page for this app,
 * whichever row was tapped.
 */
package com.aldenex.wifimaster.ve.ay;

import me.drakeet.support.toast.ToastCompat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.ItemClickListener;
import com.lib.common.utils.StatusBarHelper;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.EntryResources;
import com.aldenex.wifimaster.clean.adapter.SettingsAdapter;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

import java.util.ArrayList;
import java.util.List;

public class PrivacyMangerActivity extends CommonBaseActivity {
    @BindView(R.id.tool_bar)
    CommonHeaderView mToolBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Starts the screen with an explicit intent and no extras.
     */
    public static void startSelf(Activity activity) {
        Intent i = new Intent(activity, PrivacyMangerActivity.class);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
        }
        activity.startActivity(i);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.prepare();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Transparent status bar colour (colour 0, alpha 0) with dark icons over the light header;
        // fitStatusBar then adjusts the bound toolbar.
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        StatusBarHelper.fitStatusBar(this, mToolBar);
        mToolBar.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    AppUtils.prepare();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0F);
                }
            }
        });

        // The list is built once here; the adapter is not refreshed when the user returns from the
        // settings page.
        BaseRecyclerAdapter<EntryResources> adapter = new SettingsAdapter(this, buildPermissionItems());
        // The cast chooses which listener type the lambda implements. view, position and data are
        // ignored, so every row triggers the same action.
        adapter.setOnItemClickListener((ItemClickListener<EntryResources>) (view, position, data) -> openAppSettings());
        // Without a layout manager a RecyclerView lays out no rows; LinearLayoutManager gives one
        // vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected boolean isTranslucent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // The layout name is used as it stands and must contain the tool_bar and recycler_view ids
        // that the binding requires.
        return R.layout.activity_pricacy_manager;
    }

    /**
     * Opens the system settings page for this app, where the user can change its permissions. The
     * intent targets this package only, so the same page opens from every row.
     */
    private void openAppSettings() {
        Intent appDetailIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            FirstRunTracker.track();
        }
        // ACTION_APPLICATION_DETAILS_SETTINGS expects a Uri of the form "package:" followed by the
        // package name, taken here from getPackageName at run time.
        appDetailIntent.setData(Uri.parse("package:" + getPackageName()));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        // No resolve check is done first; startActivity throws ActivityNotFoundException if no
        // activity handles this intent.
        startActivity(appDetailIntent);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.prepare();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Returns a new list on each call with entries in a fixed order: storage at position 0,
     * location at 1 and phone identity at 2. Each entry holds an icon, a title string and a
     * description string resource id. The adapter shows them in this order.
     */
    private List<EntryResources> buildPermissionItems() {
        List<EntryResources> entryResources = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
        }
        entryResources.add(new EntryResources(R.drawable.ic_setting_ram2, R.string.setting_storage_permission, R.string.setting_storage_permission_desc));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        entryResources.add(new EntryResources(R.drawable.ic_setting_location2, R.string.setting_location_permission, R.string.setting_location_permission_desc));
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            AppUtils.prepare();
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
        }
        entryResources.add(new EntryResources(R.drawable.ic_setting_phone2, R.string.setting_imei_permission, R.string.setting_imei_permission_desc));
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.prepare();
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        return entryResources;
    }
}
