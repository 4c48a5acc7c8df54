/*
 * Shows a bottom download prompt over a tracked AppActivity, downloads and installs a configured
 * promoted package on click, and opens it once the install broadcast arrives. The singleton's init
 * reads the scene configuration, picks the first configured node, skips it if already installed,
 * creates a NodeDownloader and posts a delayed message that inflates the prompt. register must run
 * first: it tracks the latest AppActivity through lifecycle callbacks and registers the receiver
 * for package-added broadcasts. The shared fields scene, downloader and activityRef link these
 * paths, and onReceive and the click handler both depend on init having set scene and downloader.
 */
package com.aldenex.wifimaster.function.node.feeds;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileOpener;
import com.lib.common.utils.TipUtil;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.data.PayloadHolder;
import com.aldenex.wifimaster.function.node.NodeDownloader;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.config.node.NodeBean;
import app.sdk.core.config.node.SceneConfig;
import app.sdk.core.config.node.NodeRegistry;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.track.SdkTracker;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton receiver and click listener; the one instance handles the prompt click, the package
 * broadcasts and the delayed handler messages.
 */
public final class FeedsPopupReceiver extends BroadcastReceiver implements View.OnClickListener {

    private static final String TAG = "FeedsPopupScene";

    /**
     * Message codes for the handler: MSG_SHOW_VIEW inflates the prompt and MSG_OPEN_APP launches
     * the installed package.
     */
    private static final int MSG_SHOW_VIEW = 17;
    private static final int MSG_OPEN_APP = 18;

    /**
     * Held weakly so a destroyed activity can still be collected; null until an AppActivity is
     * created after register, and reset to null when that activity is destroyed.
     */
    private WeakReference<AppActivity> activityRef;

    /**
     * Node picked by init; stays null until init finds one, and the open-app message and onReceive
     * dereference it without a null check.
     */
    private NodeBean scene;

    private SceneConfig sceneConfig;

    /**
     * Created lazily in init once a scene passes every check; onClick and startDownload use it
     * without a null check.
     */
    private NodeDownloader downloader;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the singleton, so
     * messages run on that thread and construction fails on a thread without a Looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (MSG_SHOW_VIEW == msg.what) {
                showBottomView();
            } else if (MSG_OPEN_APP == msg.what) {
                // Launches the app whose package name NodeDownloader maps from the current scene
                // id, using the application context.
                FileOpener.open(BaseApplication.getInstance(), NodeDownloader.getApkPkgName(scene.id));
            }
        }
    };

    /**
     * Only success is acted on; progress and failure callbacks are empty, so a failed download
     * leaves no retry or message here.
     */
    private NodeDownloader.DownloadCallback listener = new NodeDownloader.DownloadCallback() {
        @Override
        public void onDownloadSuccess(NodeBean node) {
            // Installation starts as soon as the file is complete, without a second click.
            NodeDownloader.install(node.id);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.prepare();
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                SdkTracker.track();
                System.out.println("hahaha");
                DisplayHelper.dpToPx(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
            }
        }

        @Override
        public void onDownloadProgress(NodeBean node, int progress) {
        }

        @Override
        public void onDownloadFail(NodeBean node) {
        }
    };

    /**
     * Holder-class idiom: the instance is built on the first call, and class initialisation makes
     * that thread-safe without locking.
     */
    public static FeedsPopupReceiver getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void onClick(View v) {
        // A finished download goes straight to install; otherwise the click starts the download
        // and the install follows from the success callback.
        if (downloader.hasDownloaded()) {
            NodeDownloader.install(scene.id);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.prepare();
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        } else {
            // Toast text means "Starting download...".
            TipUtil.showToast("开始下载...");
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                System.out.println("hahaha");
                SdkTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            startDownload();
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.prepare();
                ReportHelper.report(null);
            }
        }
        // The click is reported in both branches, with the label "click to download APP".
        StatisticReporter.reportElementClick(AppSaPage.FEEDS_NODE_BOTTOM, "点击下载APP");
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            SdkTracker.track();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0F);
        }
        // The prompt is taken down after any click, so it shows at most once per init.
        removeBottomView();
        if (Build.VERSION.SDK_INT < 21) {
            SdkTracker.track();
            AppUtils.prepare();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The filter registered in register admits only package-added actions, so action is
        // non-null here.
        String action = intent.getAction();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.prepare();
            DisplayHelper.dpToPx(32.0F);
        }
        // A package-added broadcast that is part of an update carries EXTRA_REPLACING as true;
        // those are skipped so only fresh installs count.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
            // Without a downloader, init never got past its checks, so there is no scene to match.
            if (downloader == null) {
                return;
            }
            // Only installs that follow a download completed in this process are matched.
            if (!downloader.hasDownloaded()) {
                return;
            }
            // The data URI has the form package:com.example.app; removing the scheme prefix leaves
            // com.example.app.
            String pkgName = intent.getDataString().replace("package:", "");
            // The comparison ignores case.
            if (pkgName.equalsIgnoreCase(NodeDownloader.getApkPkgName(scene.id))) {
                // The app is opened 500 ms later through the handler rather than inside the
                // broadcast callback.
                handler.sendEmptyMessageDelayed(MSG_OPEN_APP, 500);
                // The shared NodeBean itself is changed, so any holder of the same object sees the
                // new state.
                scene.state = 101;
                PayloadHolder payload = new PayloadHolder(scene);
                // The updated scene is wrapped and posted to the default EventBus.
                EventBus.getDefault().post(payload);
            }
        }
    }

    private FeedsPopupReceiver() {
    }

    //显示本地view
    private void showBottomView() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        // Inflated with the application context and no parent, so it gets no layout params from
        // the activity until addView.
        View mContainer = View.inflate(BaseApplication.getInstance(), R.layout.view_feeds_bottom, null);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.prepare();
            SdkTracker.track();
        }
        // The receiver is the click listener, so a tap runs onClick above.
        mContainer.findViewById(R.id.cl_container_bottom).setOnClickListener(this);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.prepare();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            SdkTracker.track();
        }
        // The activity's content FrameLayout, the parent of the activity's own layout.
        FrameLayout contentParent = activityRef.get().getWindow().getDecorView().findViewById(android.R.id.content);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            SdkTracker.track();
        }
        // Added as the last child, so it is drawn above the existing content.
        contentParent.addView(mContainer);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.prepare();
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // An exposure is reported each time the prompt is shown.
        StatisticReporter.reportPageExposure(AppSaPage.FEEDS_NODE_BOTTOM);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            SdkTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    //移除本地view
    private void removeBottomView() {
        // With no live activity there is nothing to remove, and the prompt stays wherever it was
        // added.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        FrameLayout contentParent = activityRef.get().getWindow().getDecorView().findViewById(android.R.id.content);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.prepare();
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            SdkTracker.track();
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
        }
        // The view is looked up by fl_container anywhere in the content tree, then detached from
        // the content frame.
        contentParent.removeView(contentParent.findViewById(R.id.fl_container));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            SdkTracker.track();
            DebugLog.log("joajfger", "amvajroear");
        }
    }

    /**
     * Synchronized on the singleton so concurrent callers don't enter downloader.startDownload at
     * the same time; init must have created downloader first.
     */
    public synchronized void startDownload() {
        DebugLog.log(TAG, "自动下载条件通过");
        downloader.startDownload(listener);
    }

    /**
     * Must run before init's delayed show can find an activity, and before install broadcasts can
     * be caught.
     */
    public void register(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Only AppActivity instances are tracked, and the most recently created one
                // replaces any earlier one.
                if (activity instanceof AppActivity) {
                    AppActivity appActivity = (AppActivity) activity;
                    if (activityRef != null && activityRef.get() != null) {
                        // Clearing the old reference makes the earlier activity unreachable
                        // through it.
                        activityRef.clear();
                    }
                    activityRef = new WeakReference<>(appActivity);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Only destroying the AppActivity being held drops the reference.
                if (activity instanceof AppActivity && activityRef != null && activityRef.get() == activity) {
                    activityRef.clear();
                    activityRef = null;
                }
            }
        });
        // Package broadcasts carry a package: data URI, so the filter needs the package scheme as
        // well as the action or it won't match.
        IntentFilter filter = new IntentFilter();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            SdkTracker.track();
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            AppUtils.prepare();
            DebugLog.log("joajfger", "amvajroear");
        }
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            SdkTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.prepare();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        filter.addDataScheme("package");
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.prepare();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
        // 注册接收
        app.registerReceiver(this, filter);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            SdkTracker.track();
        }
    }

    /**
     * Linear search of the registry for the first node with the given id; returns null for a
     * missing list or no match.
     */
    private NodeBean findScene(int sceneId) {
        List<NodeBean> scenes = NodeRegistry.getNodes();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            SdkTracker.track();
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        if (scenes == null) {
            return null;
        }
        for (NodeBean node : scenes) {
            if (node.id == sceneId) {
                return node;
            }
        }
        return null;
    }

    // 初始化场景配置
    public void init() {
        // The configuration is fetched once and kept, so later calls reuse the cached object even
        // if the registry changes.
        if (sceneConfig == null) {
            sceneConfig = NodeRegistry.getSceneConfig();
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }
        // Each early return below leaves scene and downloader as they were and posts no prompt.
        if (sceneConfig == null) {
            DebugLog.log(TAG, "场景配置为空");
            if (Build.VERSION.SDK_INT < 21) {
                SdkTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.prepare();
            }
            return;
        }
        if (!sceneConfig.enabled) {
            DebugLog.log(TAG, "配置为关");
            return;
        }
        // Only the first id is used: for nodeIds {7, 9}, node 7 is promoted and 9 is ignored.
        int[] sceneIds = sceneConfig.nodeIds;
        if (sceneIds == null || sceneIds.length == 0) {
            DebugLog.log(TAG, "场景没有配置导量包");
            return;
        }
        // 查找导量包的配置
        scene = findScene(sceneIds[0]);
        if (scene == null) {
            DebugLog.log(TAG, "导量包配置为空");
            return;
        }
        // 如果查询的导量包已安装
        if (NodeDownloader.isInstalled(scene.id)) {
            DebugLog.log(TAG, "已经安装，不再推荐");
            return;
        }
        // Built only on the first pass and reused afterwards, even if a later init chooses a
        // different scene.
        if (downloader == null) {
            downloader = new NodeDownloader(scene);
        }
        // Removing any pending show first means repeated init calls within 500 ms add only one
        // prompt.
        handler.removeMessages(MSG_SHOW_VIEW);
        handler.sendEmptyMessageDelayed(MSG_SHOW_VIEW, 500);
    }

    /**
     * Static holder that creates the singleton when getInstance first touches it.
     */
    private static final class InstanceHolder {
        private static final FeedsPopupReceiver INSTANCE = new FeedsPopupReceiver();
    }
}
