/*
 * Builds the About screen: it styles the status bar, makes the header's left icon close the
 * screen, shows the app version, and lists five policy entries. buildMenuItems supplies the list
 * rows to a SettingsAdapter. The adapter reports taps back to onItemClicked, which turns the
 * tapped row's title resource into a URL. That URL opens in WebViewActivity, with the row title as
 * the page title. The @BindView fields are filled by AboutActivity_ViewBinding, and initView reads
 * them, so they must be bound before it runs.
 */
package com.aldenex.wifimaster.ve.ay;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.base.adapter.OnItemClickListener;
import com.lib.common.utils.FileOpener;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.StatusBarHelper;
import com.lib.common.utils.TipUtil;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.tosdk.statement.StatementHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.EntryResources;
import com.aldenex.wifimaster.clean.adapter.SettingsAdapter;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own row-click listener: initView registers it on the adapter, and rows are
 * matched by their title resource.
 */
public class AboutActivity extends CommonBaseActivity implements OnItemClickListener<EntryResources> {

    /**
     * These three addresses serve the entries that have no StatementHelper getter; onItemClicked
     * picks one by the row's title resource.
     */
    private static final String technicalMeasuresUrl =
            "https://cdn.app.example/html/policy/technicalMeasuresForPrivacyProtection.html";
    private static final String privacyValuesUrl =
            "https://cdn.app.example/html/policy/privacyValues.html";
    private static final String productPrivacyGuideUrl =
            "https://cdn.app.example/html/policy/productPrivacyProtectionGuide.html";

    /**
     * Set by the AboutActivity_ViewBinding constructor from R.id.tool_bar and nulled again by its
     * unbind, so it is only valid between those two calls.
     */
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;

    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The order of the adds sets the on-screen row order. Because onItemClicked matches rows by
     * titleRes and not by position, rows can be reordered freely. A new entry, though, needs its
     * own branch there, or tapping it shows the error toast.
     */
    private List<EntryResources> buildMenuItems() {
        ArrayList<EntryResources> entries = new ArrayList<>();

        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.prepare();
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32f);
            FirstRunTracker.getAppId();
        }
        entries.add(new EntryResources(R.string.user_agreement));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            DisplayHelper.dp2px(32f);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        entries.add(new EntryResources(R.string.privacy_policy));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.prepare();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.getAppId();
            ReportHelper.report(null);
        }
        entries.add(new EntryResources(R.string.setting_extra_1));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.getAppId();
            DebugLog.log("joajfger", "amvajroear");
        }
        entries.add(new EntryResources(R.string.setting_extra_2));
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32f);
            ReportHelper.report(null);
            FirstRunTracker.getAppId();
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            AppUtils.prepare();
            DebugLog.log("joajfger", "amvajroear");
        }
        entries.add(new EntryResources(R.string.setting_extra_3));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.prepare();
        }
        return entries;
    }

    /**
     * Starts this screen from the given activity with an explicit intent and no extras; the caller
     * must pass a non-null activity.
     */
    public static void startSelf(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
        }
        activity.startActivity(intent);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayHelper.dp2px(32f);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.prepare();
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
        }
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain tool_bar, tv_version_name, recycler_view and iv_app_icon,
        // because the binding looks up each one as required.
        return R.layout.activity_about;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Color 0 with alpha 0 gives a fully transparent status bar, and light mode switches its
        // icons to dark so they stay visible on a light header.
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        StatusBarHelper.fitStatusBar(this, mHeaderView);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                // The left header icon only closes this screen; no result is returned to the
                // caller.
                finish();
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32f);
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    AppUtils.prepare();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                }
            }
        });
        // The installed version name fills the placeholder in the version_name string resource.
        mTvVersionName.setText(getString(R.string.version_name, FileOpener.getAppVersionName(this)));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives a fresh list from buildMenuItems each time initView runs.
        SettingsAdapter adapter = new SettingsAdapter(this, buildMenuItems());
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The binding class wires the app icon to this method through a debouncing listener, so the
     * method must keep this name and signature. Its body is empty, so a tap changes nothing.
     */
    @OnClick(R.id.iv_app_icon)
    public void onIconClick() {
    }

    /**
     * The position argument is not used: the URL is chosen only by entry.titleRes. For example,
     * the privacy_policy row gets StatementHelper.getPrivacyUrl(), and the setting_extra_2 row
     * gets productPrivacyGuideUrl.
     */
    @Override
    public void onItemClicked(int i, EntryResources entry) {
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.prepare();
            FirstRunTracker.getAppId();
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32f);
            System.out.println("hahaha");
        }
        // url stays null when titleRes matches none of the five branches, and that sends control
        // to the error toast below.
        String url = null;
        if (R.string.user_agreement == entry.titleRes) {
            url = StatementHelper.getUserAgreementUrl();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        } else if (R.string.privacy_policy == entry.titleRes) {
            url = StatementHelper.getPrivacyUrl();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
            }
        } else if (R.string.setting_extra_1 == entry.titleRes) {
            url = technicalMeasuresUrl;
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                FirstRunTracker.getAppId();
                DisplayHelper.dp2px(32f);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
            }
        } else if (R.string.setting_extra_2 == entry.titleRes) {
            url = productPrivacyGuideUrl;
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                ReportHelper.report(null);
                AppUtils.prepare();
                DisplayHelper.dp2px(32f);
                System.out.println("kpopkcmlrj");
                FirstRunTracker.getAppId();
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
            }
        } else if (R.string.setting_extra_3 == entry.titleRes) {
            url = privacyValuesUrl;
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.prepare();
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }
        // TextUtils.isEmpty treats both null and "" as empty, so an unmatched row or an empty URL
        // from StatementHelper both end at the toast instead of opening a blank page.
        if (!TextUtils.isEmpty(url)) {
            // The row's title string is passed along so the web page shows the same heading the
            // user tapped.
            WebViewActivity.start(this, url, getString(entry.titleRes));
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.prepare();
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dp2px(32f);
                FirstRunTracker.getAppId();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
            }
        } else {
            // The toast reads "configuration error" and is the only feedback when no URL is
            // available.
            TipUtil.showToast("配置错误");
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.prepare();
                FirstRunTracker.getAppId();
                DisplayHelper.dp2px(32f);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
            }
        }
    }
}
