/*
 * Follows one node's APK through download, install and the installed check. apkFile gives the
 * file's location to both the static install and the instance methods, so a file that
 * startDownload wrote is found later from the node id alone. A downloader ignores a second
 * startDownload while its own download runs, and hasDownloaded stays false until the completion
 * post has cleared that flag on the main thread.
 */
package com.aldenex.wifimaster.function.node;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.aldenex.wifimaster.app.common.FileDownloader;
import com.lib.common.base.BaseApplication;

import java.io.File;

import app.sdk.core.config.node.NodeBean;
import app.sdk.core.config.node.NodeRegistry;

/**
 * Downloads a promoted app's APK (NodeBean.downloadUrl) into the app's "node" files folder,
 * installs it and tells whether it is installed. Callbacks run on the main thread.
 */
public class NodeDownloader {

    private final NodeBean node;
    /**
     * Set before the download starts and cleared on the main thread in the error or completion
     * post; it blocks a parallel download and keeps a half-written file from counting as
     * downloaded.
     */
    private boolean downloading;

    public NodeDownloader(NodeBean node) {
        this.node = node;
    }

    /** The package name of the node with this id, or null. */
    public static String getApkPkgName(int id) {
        NodeBean node = NodeRegistry.findNode(id);
        return node == null ? null : node.packageName;
    }

    /**
     * Asks PackageManager for the package; an unknown id, an empty package name or a package that
     * is not installed each give false.
     */
    public static boolean isInstalled(int id) {
        String pkg = getApkPkgName(id);
        if (TextUtils.isEmpty(pkg)) return false;
        try {
            context().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the system installer for the downloaded APK of the node with this id. */
    public static void install(int id) {
        File apk = apkFile(NodeRegistry.findNode(id));
        if (apk == null || !apk.exists()) return;
        Context context = context();
        // The authority has to match a FileProvider declared with this suffix, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".to.fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private static Context context() {
        return BaseApplication.getInstance();
    }

    private static File folder() {
        Context context = context();
        // Falls back to a node folder in internal storage when external storage is unavailable.
        File dir = context.getExternalFilesDir("node");
        return dir != null ? dir : new File(context.getFilesDir(), "node");
    }

    /** Where FileDownloader puts the node's APK (it names the file after the URL's last segment plus "1"). */
    private static File apkFile(NodeBean node) {
        if (node == null || TextUtils.isEmpty(node.downloadUrl)) return null;
        String url = node.downloadUrl;
        // A URL ending in /files/app.apk gives app.apk1 in the node folder; a URL ending in /
        // gives a file named just 1.
        return new File(folder(), url.substring(url.lastIndexOf('/') + 1) + "1");
    }

    public boolean hasDownloaded() {
        File apk = apkFile(node);
        // A zero-length file, such as one left by a failed write, does not count as downloaded.
        return !downloading && apk != null && apk.isFile() && apk.length() > 0;
    }

    /** The APK's path (null when the node has no download URL). */
    public String getFilePath() {
        File apk = apkFile(node);
        return apk == null ? null : apk.getAbsolutePath();
    }

    public synchronized void startDownload(final DownloadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // A second call while a download runs returns without calling back at all.
        if (downloading) return;
        if (apkFile(node) == null) {
            // Posted so that this failure reaches the caller on the main thread, like the other
            // callbacks.
            main.post(() -> callback.onDownloadFail(node));
            return;
        }
        downloading = true;
        File dir = folder();
        dir.mkdirs();
        FileDownloader.getInstance().download(node.downloadUrl, dir.getAbsolutePath(), new FileDownloader.DownloadCallback() {
            @Override
            public void onProgress(int percent) {
                main.post(() -> callback.onDownloadProgress(node, percent));
            }

            @Override
            public void onError(String msg) {
                File apk = apkFile(node);
                // Removes any partial file so that hasDownloaded cannot count it.
                if (apk != null) apk.delete();
                main.post(() -> {
                    downloading = false;
                    callback.onDownloadFail(node);
                });
            }

            @Override
            public void onComplete(File file) {
                main.post(() -> {
                    // Cleared inside the post and before the callback, so hasDownloaded already
                    // returns true inside onDownloadSuccess.
                    downloading = false;
                    callback.onDownloadSuccess(node);
                });
            }
        });
    }

    public interface DownloadCallback {
        void onDownloadSuccess(NodeBean node);

        void onDownloadProgress(NodeBean node, int progress);

        void onDownloadFail(NodeBean node);
    }
}
