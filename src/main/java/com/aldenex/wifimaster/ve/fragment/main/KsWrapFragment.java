/*
 * Hosts a video page inside the fragment_video container of an otherwise empty layout. On lazy
 * load it posts work through ThreadUtils that first initializes the KS network through AnyThink's
 * KSATInitManager with an app_id config, then adds the fragment returned by
 * KsVideoFragment.getFragment as a child. The SDK must be initialized before that child is added,
 * which is why both happen in the same runnable and in that order. Each resume reports page
 * exposure for the video tab.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import me.drakeet.support.toast.ToastCompat;

import android.os.Build;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

import butterknife.BindView;

import com.anythink.network.ks.KSATInitManager;
import com.lib.common.base.BaseApplication;
import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.ThreadUtils;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.ve.fragment.KsVideoFragment;

import java.util.HashMap;
import java.util.Map;

public class KsWrapFragment extends BaseFragment {
    /**
     * The layout must contain R.id.fragment_video, or view binding throws; the child video
     * fragment is added into this container.
     */
    @BindView(R.id.fragment_video)
    FrameLayout mFlVideo;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The runnable runs after this method returns, so the fragment may have been detached by
        // then; that is what the getActivity check guards.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                initKsSdk();
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.prepare();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                if (getActivity() != null) {
                    // commitAllowingStateLoss commits even after the state has been saved, where
                    // commit would throw; the transaction may then be lost if the state is
                    // restored.
                    getChildFragmentManager().beginTransaction().add(R.id.fragment_video,
                            new KsVideoFragment().getFragment(getActivity())).commitAllowingStateLoss();
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", 1);
                        System.out.println("kpopkcmlrj");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                }
            }
        });
    }

    private void initKsSdk() {
        // Capacity 1 because exactly one entry is put.
        Map<String, Object> ksConfigMap = new HashMap<>(1);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        ksConfigMap.put("app_id", "YOUR_KS_APP_ID");
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            AppUtils.prepare();
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.track();
        }
        // The application object is passed rather than the activity, so the SDK never holds a
        // reference to this screen.
        KSATInitManager.getInstance().initSDK(BaseApplication.getInstance(), ksConfigMap);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            AppUtils.prepare();
        }
        // Sent on every resume, not only on the first load, so coming back to the tab counts as
        // another exposure.
        StatisticReporter.reportPageExposure(AppSaPage.VIDEO_TAB);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
        }
    }
}
