/*
 * Decides whether to promote one downloadable app node as a popup over the current app screen,
 * shows it, and follows it through download, install and launch. shouldShowPopup counts a trigger,
 * checks the scene config and stored history, and on success sets currentItem and downloader and
 * posts a delayed message that runs showPopup on the handler. Activity lifecycle callbacks keep a
 * weak reference to the newest AppActivity, which is the screen the popup is added to. Clicks on
 * the popup either install an already downloaded file or start the download, and every click
 * removes the overlay. A package-added broadcast for the promoted package reports the install,
 * opens the app, marks the node and posts it on EventBus. registerReceivers must run before a
 * popup is shown, because it creates viewController, and shouldShowPopup must succeed before
 * clicks or broadcasts can use currentItem and downloader.
 */
package com.aldenex.wifimaster.function.node.feeds2;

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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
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

import app.sdk.core.config.node.NodeBean;
import app.sdk.core.config.node.NodeRegistry;
import app.sdk.core.config.node.SceneConfig;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;
import me.drakeet.support.toast.ToastCompat;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * One shared instance serves as the click listener for every view in the popup and as the receiver
 * for package-added broadcasts, so both paths read the same currentItem and downloader.
 */
public final class FeedsPopupManager extends BroadcastReceiver implements View.OnClickListener {

    /**
     * These ids are matched against NodeBean.id only in getSceneIconRes. Any other id, SCENE_WIFI
     * included, falls through to the wifi icon.
     */
    public static final int SCENE_BIGFONT = 1002;
    public static final int SCENE_CAMERA = 1003;
    public static final  int SCENE_WEATHER = 1004;

    public static final int SCENE_WIFI = 1001;

    private static final String TAG = "FeedsPopupScene";
    /**
     * shouldShowPopup posts MSG_SHOW_POPUP and onReceive posts MSG_OPEN_APP. Both are handled by
     * the handler below.
     */
    private static final int MSG_SHOW_POPUP = 17;
    private static final int MSG_OPEN_APP = 18;

    /**
     * A weak reference lets the long-lived singleton point at a screen without keeping a destroyed
     * activity alive. It is set in onActivityCreated and cleared in onActivityDestroyed, and
     * showPopup and removeOverlay do nothing while it is null or cleared.
     */
    private WeakReference<AppActivity> activityRef;
    /**
     * This is assigned each time shouldShowPopup gets past the config checks, and it stays null
     * before that. showPopup, onClick, onReceive and the open-app message all read whatever value
     * it holds when they run.
     */
    private NodeBean currentItem;
    /**
     * The config is fetched on the first call that finds it null, then cached and never fetched
     * again once non-null.
     */
    private SceneConfig sceneConfig;
    /**
     * The downloader is created only once, for the node that is current at that moment, and is
     * reused on every later call.
     */
    private NodeDownloader downloader;

    /**
     * Assigned in registerReceivers and null until then.
     */
    private FeedsNodeView viewController;

    /**
     * A Handler built without a Looper is bound to the looper of the thread that creates the
     * singleton, so both messages are handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            int what = msg.what;
            if (MSG_SHOW_POPUP == what) {
                showPopup();
            } else if (MSG_OPEN_APP == what) {
                // The package name is taken from currentItem when the message runs, not when it
                // was posted.
                FileOpener.open(BaseApplication.getInstance(), NodeDownloader.getApkPkgName(currentItem.id));
            }
        }
    };

    /**
     * Passed to the downloader in startDownload. Only success and failure are forwarded to the
     * view controller, and progress updates are ignored.
     */
    private NodeDownloader.DownloadCallback downloadListener = new NodeDownloader.DownloadCallback() {
        @Override
        public void onDownloadSuccess(NodeBean node) {
            // Hands the package name of the finished node to the view controller's report hook.
            viewController.onShowReport(NodeDownloader.getApkPkgName(node.id));
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                DisplayHelper.dp2px(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                FirstRunTracker.track();
            }
        }

        @Override
        public void onDownloadFail(NodeBean node) {
            // Lets the view controller react to the failed download.
            viewController.onDownloadFailed();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                FirstRunTracker.track();
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.dp2px(32.0F);
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.refresh();
            }
        }

        @Override
        public void onDownloadProgress(NodeBean node, int progress) {

        }
    };

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * makes that creation happen once, even across threads.
     */
    private static final class InstanceHolder {
        private static final FeedsPopupManager INSTANCE = new FeedsPopupManager();
    }

    private FeedsPopupManager() {
    }

    public static FeedsPopupManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Runs on the handler 1500 ms after shouldShowPopup succeeds. The view is built from
     * currentItem and the downloader's file path and added to the activity's content frame, and
     * this object is attached as the listener for four ids. Finally the trigger count is reset and
     * the showing is recorded, so later shouldShowPopup calls count and space popups from this
     * point.
     */
    private void showPopup() {
        if (activityRef == null || null == activityRef.get()) {
            return;
        }

        View rootView = viewController.createView(currentItem, downloader.getFilePath());
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }

        // android.R.id.content is the window's content container. The cast to FrameLayout relies
        // on that container being a FrameLayout.
        FrameLayout decorView = (FrameLayout) activityRef.get().getWindow().getDecorView().findViewById(android.R.id.content);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
        }
        // The popup is added as the last child, so it draws above the screen's own content.
        decorView.addView(rootView);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
        }
        viewController.onShow();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
        }

        // All four ids are handled in onClick, and whichever is tapped, the overlay is then
        // removed.
        rootView.findViewById(R.id.iv_close).setOnClickListener(this);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
        }
        rootView.findViewById(R.id.cl_container).setOnClickListener(this);
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
            AppUtils.refresh();
        }
        rootView.findViewById(R.id.fl_container).setOnClickListener(this);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
        rootView.findViewById(R.id.tv_action).setOnClickListener(this);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
        }
        // Resetting the trigger count means minTriggerCount has to be reached again before the
        // next popup.
        FeedsPopupStore.resetTriggerCount();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Records this showing in FeedsPopupStore.
        FeedsPopupStore.recordShown();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            ReportHelper.report(null);
        }
    }

    /**
     * The overlay is found again by the id fl_container inside the content frame, not through a
     * stored reference to the view added in showPopup.
     */
    private void removeOverlay() {
        if (activityRef != null && null != activityRef.get()) {
            FrameLayout decorView = (FrameLayout) activityRef.get().getWindow().getDecorView().findViewById(android.R.id.content);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
            }
            View rootView = decorView.findViewById(R.id.fl_container);
            decorView.removeView(rootView);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dp2px(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
            }
        }
    }

    /**
     * Close and outside taps only report onClose. The action button and the card body both install
     * the file if it is downloaded, or else show a toast and start the download. They differ only
     * in reporting onClick versus onMisclick. Every id, including unknown ones, ends in
     * removeOverlay.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_container:
            case R.id.iv_close:
                viewController.onClose();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    AppUtils.refresh();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                break;

            case R.id.tv_action:
                // Example: if the file is already on disk, a tap installs it right away with no
                // new download. Otherwise the tap starts the download, and install is left to a
                // later tap.
                if (downloader.hasDownloaded()) {
                    NodeDownloader.install(currentItem.id);
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dp2px(32.0F);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("kpopkcmlrj");
                        FirstRunTracker.track();
                    }
                } else {
                    TipUtil.showToast("开始下载...");
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                    startDownload();
                    if (Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DisplayHelper.dp2px(32.0F);
                    }
                }
                // The click is reported after the install or download step has been started.
                viewController.onClick();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                }
                break;

            case R.id.cl_container:
                if (downloader.hasDownloaded()) {
                    NodeDownloader.install(currentItem.id);
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                } else {
                    TipUtil.showToast("开始下载...");
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        Toast.makeText(null, "jocrejdajre", 1);
                        System.out.println("kpopkcmlrj");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        ReportHelper.report(null);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        AppUtils.refresh();
                        DisplayHelper.dp2px(32.0F);
                    }
                    startDownload();
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                }
                // Taps on the card body outside the action button are reported as a misclick,
                // though they still install or download.
                viewController.onMisclick();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.refresh();
                    DebugLog.log("joajfger", "amvajroear");
                }
                break;

            default:
                break;
        }
        // The overlay is removed after every click, so a download started here goes on with no
        // popup on screen.
        removeOverlay();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            AppUtils.refresh();
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * Handles installs only. It needs downloader and currentItem to have been set by a successful
     * shouldShowPopup, and the installed package must match the promoted node.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.refresh();
        }
        // EXTRA_REPLACING is true when an existing package is updated, so updates are skipped and
        // only new installs go on.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        // 应用安装
        if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {

            // An install is acted on only after this manager's own download has finished.
            // downloader is null before the first successful shouldShowPopup.
            if (downloader == null || !downloader.hasDownloaded()) {
                return;
            }

            // The data string has the form "package:<name>". For example,
            // "package:com.example.app" becomes "com.example.app".
            String packageName = intent.getDataString().replace("package:", "");

            // The match ignores case, and any other installed package is ignored.
            if (!packageName.equalsIgnoreCase(NodeDownloader.getApkPkgName(currentItem.id))) {
                return;
            }
            viewController.onShowWithSource(packageName);
            // The app is opened 500 ms later on the handler, after the view controller has been
            // told about the install.
            handler.sendEmptyMessageDelayed(MSG_OPEN_APP, 500);

            // 标记为已安装并发送事件
            currentItem.state = 101;
            // Subscribers get the node with its state already set to 101.
            EventBus.getDefault().post(new PayloadHolder(currentItem));
        }
    }

    /**
     * Synchronized on the singleton, so two calls cannot enter the downloader's start at once. It
     * needs downloader to be non-null, which means shouldShowPopup must already have succeeded.
     */
    public synchronized void startDownload() {
        downloader.startDownload(downloadListener);
    }

    /**
     * Meant to be called once with the Application. Each call adds another set of lifecycle
     * callbacks and another receiver registration, and replaces viewController.
     */
    public void registerReceivers(Application application) {

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Only AppActivity screens are tracked, and those also get the keep-screen-on
                // flag. The most recently created one becomes the popup's host.
                if (activity instanceof AppActivity) {
                    AppActivity appActivity = (AppActivity) activity;
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    // The previous reference is cleared before it is replaced, so only the newest
                    // AppActivity is kept.
                    if (activityRef != null && null != activityRef.get()) {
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
                if (activity instanceof AppActivity) {
                    // The reference is dropped only if the destroyed activity is the one being
                    // tracked. Destroying an older AppActivity leaves a newer one in place.
                    if (activityRef != null && activity == activityRef.get()) {
                        activityRef.clear();
                        activityRef = null;
                    }
                }
            }
        });

        // Package-added intents carry a "package:" URI, and a filter without a matching data
        // scheme would not accept intents that have data. That is why both the action and the
        // scheme are added.
        IntentFilter intentFilter = new IntentFilter();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            AppUtils.refresh();
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
        }
        intentFilter.addDataScheme("package");
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            AppUtils.refresh();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Registered on the Application context, so the receiver stays active for as long as the
        // process does, not for one screen.
        application.registerReceiver(this, intentFilter);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }

        // The popup's layout and its reporting hooks come from FeedsPopupNodeB.
        viewController = new FeedsPopupNodeB();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.refresh();
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
        }
    }

    /**
     * A linear scan of the registry that returns the first node with the given id. It returns null
     * when the list is null or nothing matches.
     */
    private NodeBean findItemById(int id) {
        List<NodeBean> list = NodeRegistry.getNodes();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            AppUtils.refresh();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
        }
        if (null == list) {
            return null;
        }
        for (NodeBean item : list) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    /**
     * Every call counts as a trigger, before any check, so triggers build up even when the config
     * is off or missing. The checks run in this order: config, node, install state, interval, show
     * count, trigger count. The first failing check returns false. On success the popup is
     * scheduled 1500 ms later and true is returned.
     */
    public boolean shouldShowPopup() {
        FeedsPopupStore.incrementTriggerCount();
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            FirstRunTracker.track();
            AppUtils.refresh();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
        }
        // If the registry still has no config, it is asked again on the next call.
        if (sceneConfig == null) {
            sceneConfig = NodeRegistry.getSceneConfig();
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                FirstRunTracker.track();
                System.out.println("hahaha");
                DisplayHelper.dp2px(32.0F);
                System.out.println("kpopkcmlrj");
            }
        }

        SceneConfig sceneConfig = this.sceneConfig;
        if (sceneConfig == null) {
            DebugLog.log(TAG, "导量场景配置为空");
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                AppUtils.refresh();
                DisplayHelper.dp2px(32.0F);
                ReportHelper.report(null);
            }
            return false;
        } else if (!sceneConfig.enabled) {
            DebugLog.log(TAG, "配置为关");
            return false;
        } else if (sceneConfig.nodeIds == null || sceneConfig.nodeIds.length == 0) {
            DebugLog.log(TAG, "场景没有配置导量包");
            return false;
        }

        // Only the first configured node id is ever promoted, and the others are ignored.
        currentItem = findItemById(sceneConfig.nodeIds[0]);
        if (currentItem == null) {
            DebugLog.log(TAG, "导量包配置为空");
            return false;
        }

        // The downloader is kept from an earlier call if one exists, so it may belong to a
        // different node than the one just found.
        if (downloader == null) {
            downloader = new NodeDownloader(currentItem);
        }

        // Nothing is promoted once the node's app is installed.
        if (NodeDownloader.isInstalled(currentItem.id)) {
            DebugLog.log(TAG, "已经安装，不再推荐");
            return false;
        }


        // Example: with intervalMinutes 30 the limit is 1,800,000 ms. A popup shown 10 minutes ago
        // gives 600,000 ms, which is less than the limit, so this returns false.
        long popupTime = System.currentTimeMillis() - FeedsPopupStore.getPopupTime();
        if (popupTime < sceneConfig.intervalMinutes * 60 * 1000) {
            DebugLog.log(TAG, "展示间隔未满足", popupTime);
            return false;
        }

        int popupCount = FeedsPopupStore.getPopupCount();

        // Example: with maxShowCount 3, a stored count of 3 or more blocks any further popups.
        if (popupCount >= sceneConfig.maxShowCount) {
            DebugLog.log(TAG, "展示次数已够", popupCount);
            return false;
        }

        int triggerCount = FeedsPopupStore.getTriggerCount();
        // Example: with minTriggerCount 5, a count of 4 returns false and 5 passes.
        if (triggerCount < sceneConfig.minTriggerCount) {
            DebugLog.log(TAG, "触发次数间隔未满足", triggerCount);
            return false;
        }

        // Pending show messages are removed first, so repeated successes within the 1500 ms window
        // still lead to only one popup.
        handler.removeMessages(MSG_SHOW_POPUP);
        handler.sendEmptyMessageDelayed(MSG_SHOW_POPUP, 1500);
        return true;
    }

    @DrawableRes
    public static int getSceneIconRes(NodeBean nodeBean) {
        switch (nodeBean.id) {
            case SCENE_BIGFONT:
                return R.drawable.ic_home_recommend_bigfont;
            case SCENE_CAMERA:
                return R.drawable.ic_home_recommend_camera;
            case SCENE_WEATHER:
                return R.drawable.ic_home_recommand_weathcer;
            default:
                return R.drawable.ic_home_recommend_wifi;
        }
    }
}
