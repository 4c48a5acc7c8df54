/*
 * Shows the installed apps that AppScanViewModel loads and lets the user uninstall a selection. A
 * loading animation plays until the first app list arrives. The first list creates the adapter,
 * and later lists refresh it. The delete button hands the selection to the view model, and the
 * button label is recomputed only when the view model reports clearedEvent or uninstalledEvent.
 * After an uninstall, an event message is also posted through EventBusHelper, and analytics record
 * the page view and button taps.
 */
package com.aldenex.wifimaster.ve.ay;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.events.EventBusHelper;
import com.lib.common.events.EventMessage;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.antirub.viewmodel.AppScanViewModel;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.clean.adapter.AppDeleteAdapter;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import me.drakeet.support.toast.ToastCompat;
import app.analytics.EventBuilder;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;

public class AppsDeleteActivity extends CommonBaseActivity {

    /**
     * Assigned in initView before any click or observer can fire; the adapter and the delete
     * button both work through it.
     */
    AppScanViewModel viewModel;

    /**
     * Null until the first appInfos emission; later emissions reuse it.
     */
    AppDeleteAdapter adapter;

    @BindView(R.id.header_view)
    CommonHeaderView mCommonHeaderView;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    @BindView(R.id.lottie_loading)
    LottieAnimationView mLottieLoading;

    /**
     * Reads the total selected size from the view model. A size above zero is formatted and
     * appended to the "uninstall" label. A size of zero or less shows the plain label, so with
     * nothing selected the button reads just 卸载.
     */
    private void updateDeleteButton() {
        long size = viewModel.getSelectedSize();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        if (size > 0) {
            String sizeStr = FileSizeFormatter.format(size);
            mTvDelete.setText("卸载 " + sizeStr);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                FirstRunTracker.getAppId();
                AppUtils.prepare();
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dp2px(32f);
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        } else {
            mTvDelete.setText("卸载");
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dp2px(32f);
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Makes the status bar transparent and offsets the header so it is not drawn beneath it.
        StatusBarUtil.setTransparentForImageView(this, mCommonHeaderView);
        mCommonHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                super.onLeftIconClick(v);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.getAppId();
                    DisplayHelper.dp2px(32f);
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                }
                finish();
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.prepare();
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.getAppId();
                    DisplayHelper.dp2px(32f);
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                }
            }
        });
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is not refreshed here; it changes only when clearedEvent or
                // uninstalledEvent fires.
                viewModel.clearSelectedCache();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                    DisplayHelper.dp2px(32f);
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.getAppId();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                // The same tap is reported twice, once as a named event and once as an element
                // click on the app-manager detail page.
                EventBuilder.create("click_software_delete_btn").send();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.getAppId();
                    DebugLog.log("joajfger", "amvajroear");
                    AppUtils.prepare();
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                }
                StatisticReporter.reportElementClick(AppSaPage.APP_MANAGER_DETAIL, "点击卸载");
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.prepare();
                    System.out.println("kpopkcmlrj");
                }
            }
        });

        // Started before loading begins and stopped by the first appInfos emission.
        mLottieLoading.playAnimation();
        // ViewModelProvider scopes the view model to this activity, so the same instance is
        // returned across configuration changes.
        viewModel = new ViewModelProvider(this).get(AppScanViewModel.class);
        // Loading starts before the observers attach. That is fine because observe hands the
        // current value to a new observer, so a list produced early is not lost.
        viewModel.loadApps();
        viewModel.appInfos.observe(this, appInfos -> {
            if (mLottieLoading != null) {
                mLottieLoading.cancelAnimation();
                mLottieLoading.setVisibility(View.GONE);
            }

            // The first list builds the adapter around the shared view model. Later lists swap the
            // data in and redraw every row, because notifyDataSetChanged carries no finer change
            // details.
            if (adapter == null) {
                adapter = new AppDeleteAdapter(this, viewModel, R.layout.item_apps_delete, appInfos);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.setData(appInfos);
                adapter.notifyDataSetChanged();
            }

            // Html.fromHtml renders the markup in the apps_installed_count resource, with the list
            // size filled into its placeholder.
            mTvTitle.setText(Html.fromHtml(getString(R.string.apps_installed_count, appInfos.size())));
        });

        viewModel.clearedEvent.observe(this, o -> {
            updateDeleteButton();
        });

        viewModel.uninstalledEvent.observe(this, o -> {
            updateDeleteButton();
            // After an uninstall, code 262 is posted through EventBusHelper so subscribers
            // elsewhere can react.
            EventBusHelper.post(new EventMessage(262));
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Page exposure is reported once per initView, not on each list refresh.
        EventBuilder.create("show_software_manage_list").send();
        StatisticReporter.reportPageExposure(AppSaPage.APP_MANAGER_DETAIL);
    }

    @Override
    protected int getLayoutId() {
        // The layout must hold every @BindView id above, or the required lookups fail when the
        // views are bound.
        return R.layout.activity_apps_delete;
    }
}
