/*
 * Sets up the main screen: once the view exists it makes the status bar transparent over the
 * toolbar, fills the protect label with a day count since install, and starts an app scan through
 * a ViewModel scoped to this fragment. The two view fields are filled by MainFragment_ViewBinding
 * and must be set before onViewCreated reads them. updateEntry lets callers pass an entry type to
 * the child fragment in the fragment_entries container, and does nothing when that child is
 * absent.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import me.drakeet.support.toast.ToastCompat;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.lib.common.utils.FileOpener;
import com.aldenex.wifimaster.antirub.viewmodel.AppScanViewModel;
import com.aldenex.wifimaster.R;

import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;

public class MainFragment extends BaseFragment {

    /**
     * Header view that the status bar call lays out around.
     */
    @BindView(R.id.tool_bar)
    View mHeaderView;

    /**
     * Label that receives the formatted day count.
     */
    @BindView(R.id.tv_protect)
    TextView mTvProtect;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if(Build.VERSION.SDK_INT<21){
            ReportHelper.report(null);
            Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
            ToastCompat.makeText(null,"i0kr98vare", Toast.LENGTH_LONG);
            AppUtils.clearCache();

        }
        // An alpha of 0 makes the status bar fully transparent, and mHeaderView is the view the
        // library moves clear of the status bar area.
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(getActivity(), 0, mHeaderView);
        if(Build.VERSION.SDK_INT<21){
            System.out.println("hahaha");
            ReportHelper.report(null);
            ToastCompat.makeText(null,"i0kr98vare", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0f);
            FirstRunTracker.getAppId();
            System.out.println("kpopkcmlrj");

        }
        // Install timestamp in epoch milliseconds, later subtracted from the current time.
        final long installTime = FileOpener.getInstallTime(requireContext());
        if(Build.VERSION.SDK_INT<21){
            System.out.println("hahaha");
        }
        // Whole days since install; the first day counts as day one
        final int time;
        // Integer division drops partial days, so for an install 36 hours ago, 129,600,000 ms /
        // 1000 = 129,600 s, / 86,400 = 1, and the label shows 2; if the device clock is earlier
        // than the install time the result goes negative.
        time = (int) ((System.currentTimeMillis() - installTime) / 1000 / (24 * 3600));
        if(Build.VERSION.SDK_INT<21){
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
        }
        // The resource string is parsed with Html.fromHtml, so any markup inside main_protect_days
        // is rendered rather than shown as text.
        mTvProtect.setText(Html.fromHtml(getString(R.string.main_protect_days, time + 1)));
        if(Build.VERSION.SDK_INT<21){
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null,"i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
            ReportHelper.report(null);
            FirstRunTracker.getAppId();
            System.out.println("hahaha");
            AppUtils.clearCache();
            DisplayHelper.dpToPx(32.0f);

        }
        // A ViewModelProvider built on this fragment gives a ViewModel tied to this fragment's
        // lifecycle, not shared with the activity.
        final AppScanViewModel viewModel = new ViewModelProvider(this).get(AppScanViewModel.class);
        if(Build.VERSION.SDK_INT<21){
            Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null,"i0kr98vare", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");

        }
        // Runs each time the view is created, so recreating the view starts another load.
        viewModel.loadApps();
        if(Build.VERSION.SDK_INT<21){
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null,"i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0f);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            AppUtils.clearCache();
            Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);

        }
    }

    /**
     * The cast assumes the fragment_entries container holds a MainEntryFragment; any other
     * fragment type there throws ClassCastException.
     */
    public void updateEntry(int type) {
        MainEntryFragment entryFragment = (MainEntryFragment) getChildFragmentManager().findFragmentById(R.id.fragment_entries);
        if(Build.VERSION.SDK_INT<21){
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null,"i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0f);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
            Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);

        }
        // The child can be missing when the child fragment manager has not attached it yet, and in
        // that case the type is dropped.
        if (entryFragment != null) {
            entryFragment.handleEntryType(type);
            if(Build.VERSION.SDK_INT<21){
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0f);
                AppUtils.clearCache();
                FirstRunTracker.getAppId();
                DebugLog.log("joajfger", "amvajroear");

            }
        }
    }

}
