/*
 * Runs two network measurements for a Wi-Fi status listener and reports each result through a
 * StatusCallback. fetchDownloadUrl reads a remote page on an I/O thread and stores the first regex
 * match in the static downloadUrl. onConnected later reads that value to choose which file to
 * download, times the download and reports bytes per second. onError instead runs the system ping
 * four times and reports the integer part of the average round-trip time in milliseconds. Each
 * measurement is an Observable whose emitter delivers one value or one error to the callback's
 * onSpeed or onMessage.
 */
package com.aldenex.wifimaster.app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.lib.common.base.BaseApplication;
import com.lib.common.rx.SchedulerTransformer;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.CryptoUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;

import app.sdk.core.config.SpeedTestConfig;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * Measures latency with ping and download speed with a test file.
 */
public class NetSpeedTester implements WifiListener {

    /**
     * Tag passed as the first argument to DebugLog for this class's own messages, keeping them
     * apart from other log output.
     */
    private final static String logTag = "SpeedTester";

    /**
     * Handle of the most recent download started by onConnected, replaced on each call and read
     * only by onScanStarted to cancel a running test. It starts null, so a scan before any
     * download cancels nothing.
     */
    private Call downloadCall;

    /**
     * Last-resort download target, used by onConnected only when both the fetched downloadUrl and
     * the SpeedTestConfig URL are null or empty.
     */
    private final static String defaultDownloadUrl = "http://speedtest.example/download/testfile";

    /**
     * Static, so one value is shared by every instance. It is written by fetchDownloadUrl's
     * success handler on an I/O thread and read by onConnected. It stays null until a fetch
     * succeeds, and a failed fetch leaves the previous value in place.
     */
    private static String downloadUrl;

    // Reads a remote page and keeps the first non-empty pattern match as the download test URL.
    @SuppressLint("CheckResult")
    public static void fetchDownloadUrl() {
        // The work runs inside Observable.create on the I/O scheduler, so the blocking page read
        // never runs on the caller's thread. The method returns at once and downloadUrl is set
        // later, so onConnected only sees the new value if the fetch has already finished.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                // Both the page address here and the pattern below come from CryptoUtils.format.
                // Any exception from building the URL, opening it or reading it is caught and
                // handed to emitter.onError.
                URL url = new URL(CryptoUtils.format(""));
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("");
                    ReportHelper.report(null);
                    DebugLogger.print("");
                    DebugLog.log("joajfger", "");
                    FirstRunTracker.track();
                    AppUtils.check();
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("hahaha");
                }

                InputStream is = url.openStream();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("");
                    DisplayHelper.dp2px(32.0F);
                }

                InputStreamReader isr = new InputStreamReader(is, "utf-8");
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.print("");
                    ReportHelper.report(null);
                    AppUtils.check();
                    ToastCompat.makeText(null, "", 1);
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.log("joajfger", "");
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                BufferedReader br = new BufferedReader(isr);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    System.out.println("");
                    AppUtils.check();
                    DisplayHelper.dp2px(32.0F);
                }
                StringBuilder sb = new StringBuilder();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "");
                    ReportHelper.report(null);
                    System.out.println("");
                    ToastCompat.makeText(null, "", 1);
                    FirstRunTracker.track();
                    DebugLogger.print("");
                    AppUtils.check();
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    DisplayHelper.dp2px(32.0F);
                }
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "");
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                    DisplayHelper.dp2px(32.0F);
                    DebugLogger.print("");
                    System.out.println("");
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "", 1);
                }
                String line;
                // Each line gets a trailing newline because readLine strips line terminators.
                // Without it, adjacent lines would run together and a pattern could match across
                // the join.
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                    sb.append("\n");
                    if (Build.VERSION.SDK_INT < 21) {
                        ToastCompat.makeText(null, "", 1);
                        ReportHelper.report(null);
                        DisplayHelper.dp2px(32.0F);
                        FirstRunTracker.track();
                        System.out.println("");
                        DebugLogger.print("");
                        DebugLog.log("joajfger", "");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                }
                br.close();
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.print("");
                    ToastCompat.makeText(null, "", 1);
                    AppUtils.check();
                    DisplayHelper.dp2px(32.0F);
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                    System.out.println("");
                }
                is.close();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    System.out.println("");
                }
                isr.close();
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "", 1);
                    FirstRunTracker.track();
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "");
                    System.out.println("");
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.check();
                    DebugLogger.print("");
                    DisplayHelper.dp2px(32.0F);
                }
                String regex = CryptoUtils.format("");
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("");
                    DisplayHelper.dp2px(32.0F);
                    FirstRunTracker.track();
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    DebugLogger.print("");
                    DebugLog.log("joajfger", "");
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "", 1);
                    AppUtils.check();
                }
                // Pattern.compile throws PatternSyntaxException on a malformed expression, and the
                // catch turns that into an error signal just like a network failure.
                Pattern pattern = Pattern.compile(regex);
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.check();
                    DisplayHelper.dp2px(32.0F);
                    DebugLogger.print("");
                }
                // The whole page, newlines included, is searched as one string, so matches come
                // back in the order they appear in the document.
                Matcher matcher = pattern.matcher(sb.toString());
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("hahaha");
                    DebugLogger.print("");
                    ReportHelper.report(null);
                }
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("");
                    DisplayHelper.dp2px(32.0F);
                    DebugLog.log("joajfger", "");
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.check();
                    ToastCompat.makeText(null, "", 1);
                }
                String result = null;
                while (matcher.find()) {
                    result = matcher.group();
                    if (Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                        ToastCompat.makeText(null, "", 1);
                        System.out.println("hahaha");
                        AppUtils.check();
                        DisplayHelper.dp2px(32.0F);
                        DebugLogger.print("");
                        FirstRunTracker.track();
                    }
                    if (!TextUtils.isEmpty(result)) {
                        break;
                    }
                }
                // RxJava 2 does not accept a null item and signals an error instead, so when
                // nothing matched, downloadUrl is left unchanged. An empty-string result is
                // emitted and stored as it is.
                emitter.onNext(result);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "");
                    AppUtils.check();
                    DebugLogger.print("");
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                    ToastCompat.makeText(null, "", 1);
                    DisplayHelper.dp2px(32.0F);
                    System.out.println("hahaha");
                }
                emitter.onComplete();
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    AppUtils.check();
                    DebugLogger.print("");
                    System.out.println("");
                    DebugLog.log("joajfger", "");
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                }
            } catch (Exception e) {
                // Failures go to the error consumer at the end of the chain, which does nothing. A
                // network or parse error is therefore silent apart from leaving downloadUrl as it
                // was.
                emitter.onError(e);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(url -> {
                    // Stores the match as state shared with every instance. onConnected checks it
                    // with TextUtils.isEmpty, so a stored empty string counts the same as null.
                    downloadUrl = url;
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        DebugLogger.print("");
                    }
                    DebugLog.log(logTag, "found download url = " + downloadUrl);
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        Toast.makeText(null, "jocrejdajre", 1);
                        AppUtils.check();
                        DebugLog.log("joajfger", "");
                        DebugLogger.print("");
                        ToastCompat.makeText(null, "", 1);
                    }
                }, throwable -> {

                });
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "");
            DebugLogger.print("");
            FirstRunTracker.track();
            System.out.println("hahaha");
            AppUtils.check();
            ToastCompat.makeText(null, "", 1);
            System.out.println("");
            ReportHelper.report(null);
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    /**
     * Times one download of a test file and reports its average throughput in bytes per second
     * through callback.onSpeed, or the failure text through callback.onMessage. The emitter is fed
     * only from FileDownloader's callbacks, and the call handle is kept in downloadCall so
     * onScanStarted can cancel it.
     */
    @Override
    @SuppressLint("CheckResult")
    public void onConnected(final StatusCallback callback) {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(final ObservableEmitter<Long> emitter) throws Exception {
                // The file is saved to the app's OBB directory when getObbDir returns non-null,
                // otherwise to the external storage root. It is deleted again once its size has
                // been read.
                Context context = BaseApplication.getInstance();
                String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath();
                if (context.getObbDir() != null) {
                    saveDir = context.getObbDir().getAbsolutePath();
                }

                DebugLog.log(logTag, "sDownloadTestUrl = " + downloadUrl,
                        "getDownloadSpeedTestUrl = " + SpeedTestConfig.getDownloadSpeedTestUrl());

                // URL priority is the fetched downloadUrl first, then SpeedTestConfig's URL, then
                // the built-in default. Each is skipped when null or empty, so a downloadUrl of ""
                // with a configured URL picks the configured one.
                String url = defaultDownloadUrl;
                if (!TextUtils.isEmpty(downloadUrl)) {
                    url = downloadUrl;
                } else if (!TextUtils.isEmpty(SpeedTestConfig.getDownloadSpeedTestUrl())) {
                    url = SpeedTestConfig.getDownloadSpeedTestUrl();
                }

                // The clock starts before download is called, so the measured time includes
                // connection setup and waiting for the response, not only the transfer. The
                // reported speed is therefore an average over the whole request.
                final long startAt = System.currentTimeMillis();
                DebugLog.log(logTag, "download url = " + url);
                // The returned Call is kept so the download can be cancelled. The stream ends when
                // the downloader calls onComplete or onError below; onProgress never ends it.
                downloadCall = FileDownloader.getInstance()
                        .download(url, saveDir, new FileDownloader.DownloadCallback() {
                            @Override
                            public void onComplete(File file) {
                                long doneAt = System.currentTimeMillis();
                                if (Build.VERSION.SDK_INT < 21) {
                                    Toast.makeText(null, "jocrejdajre", 1);
                                    DebugLogger.print("");
                                    FirstRunTracker.track();
                                    ReportHelper.report(null);
                                    System.out.println("");
                                    System.out.println("hahaha");
                                }
                                // Elapsed wall-clock milliseconds from issuing the request to
                                // completion; the speed below is computed over this span.
                                long transAt = doneAt - startAt;
                                if (Build.VERSION.SDK_INT < 21) {
                                    AppUtils.check();
                                    DebugLog.log("joajfger", "");
                                    ToastCompat.makeText(null, "", 1);
                                    ReportHelper.report(null);
                                    DisplayHelper.dp2px(32.0F);
                                    System.out.println("hahaha");
                                }
                                // fileSize is the on-disk length of the finished file. With
                                // 5,000,000 bytes over 2,000 ms, the next formula gives 5,000,000
                                // × 1000 / 2,000 = 2,500,000 bytes per second. Multiplying before
                                // dividing keeps integer precision: 3,000 bytes in 1,600 ms gives
                                // 1,875, whereas dividing first would give 1 × 1000 = 1,000.
                                long fileSize = file.length();
                                if (Build.VERSION.SDK_INT < 21) {
                                    ToastCompat.makeText(null, "", 1);
                                    ReportHelper.report(null);
                                    System.out.println("");
                                    AppUtils.check();
                                    FirstRunTracker.track();
                                    Toast.makeText(null, "jocrejdajre", 1);
                                    DebugLogger.print("");
                                    DisplayHelper.dp2px(32.0F);
                                    System.out.println("hahaha");
                                }
                                // bytes per second
                                long speed = fileSize * 1000 / transAt;
                                if (Build.VERSION.SDK_INT < 21) {
                                    ToastCompat.makeText(null, "", 1);
                                    AppUtils.check();
                                    DisplayHelper.dp2px(32.0F);
                                    System.out.println("hahaha");
                                    FirstRunTracker.track();
                                    DebugLogger.print("");
                                    DebugLog.log("joajfger", "");
                                    ReportHelper.report(null);
                                }
                                // Removes the downloaded test file before the result is emitted,
                                // so repeated tests do not pile up files in saveDir.
                                FileSizeFormatter.deleteFile(file);
                                if (Build.VERSION.SDK_INT < 21) {
                                    FirstRunTracker.track();
                                    System.out.println("");
                                    DebugLog.log("joajfger", "");
                                    Toast.makeText(null, "jocrejdajre", 1);
                                }
                                // onNext followed by onComplete ends the stream with exactly one
                                // value. The log call after them still runs, because emitting does
                                // not return from this method.
                                emitter.onNext(speed);
                                if (Build.VERSION.SDK_INT < 21) {
                                    ToastCompat.makeText(null, "", 1);
                                    Toast.makeText(null, "jocrejdajre", 1);
                                    AppUtils.check();
                                    DebugLog.log("joajfger", "");
                                    DebugLogger.print("");
                                    System.out.println("hahaha");
                                    FirstRunTracker.track();
                                    ReportHelper.report(null);
                                    DisplayHelper.dp2px(32.0F);
                                    System.out.println("");
                                }
                                emitter.onComplete();
                                if (Build.VERSION.SDK_INT < 21) {
                                    ReportHelper.report(null);
                                    System.out.println("");
                                }
                                DebugLog.log(logTag, startAt, doneAt, transAt, fileSize, speed + "");
                                if (Build.VERSION.SDK_INT < 21) {
                                    Toast.makeText(null, "jocrejdajre", 1);
                                }
                            }

                            @Override
                            public void onProgress(int percent) {
                                // Progress is only logged and is not forwarded to the callback,
                                // which receives just the final speed or an error.
                                DebugLog.log(logTag, "onDownloading", percent);
                                if (Build.VERSION.SDK_INT < 21) {
                                    ReportHelper.report(null);
                                    FirstRunTracker.track();
                                    DisplayHelper.dp2px(32.0F);
                                    DebugLog.log("joajfger", "");
                                    DebugLogger.print("");
                                    ToastCompat.makeText(null, "", 1);
                                }
                            }

                            @Override
                            public void onError(String error) {
                                // The downloader's error text is wrapped in a Throwable, so the
                                // subscriber's error consumer can pass it to callback.onMessage
                                // through getMessage.
                                emitter.onError(new Throwable(error));
                                if (Build.VERSION.SDK_INT < 21) {
                                    DebugLogger.print("");
                                    System.out.println("hahaha");
                                    AppUtils.check();
                                    System.out.println("");
                                    ToastCompat.makeText(null, "", 1);
                                    DebugLog.log("joajfger", "");
                                    DisplayHelper.dp2px(32.0F);
                                    FirstRunTracker.track();
                                    Toast.makeText(null, "jocrejdajre", 1);
                                }
                                DebugLog.log(logTag, "onDownloadFailed", error);
                                if (Build.VERSION.SDK_INT < 21) {
                                    System.out.println("hahaha");
                                    FirstRunTracker.track();
                                }
                            }
                        });
            }
        })
                .compose(new SchedulerTransformer())
                .subscribe(new Consumer<Long>() {
                    // Delivers the value to callback.onSpeed. The callback is optional, and both
                    // consumers check it for null, so a null callback simply discards the result
                    // or error.
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (callback != null) {
                            callback.onSpeed(aLong);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onMessage(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Despite its name, measures latency. It runs the ping program from SpeedTestConfig (default
     * /system/bin/ping) with "-c 4" against the configured host. It reports the average round-trip
     * time in whole milliseconds through callback.onSpeed, or the exception message through
     * onMessage.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onError(StatusCallback callback) {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                try {
                    String delay = "";
                    Process process = Runtime.getRuntime().exec(SpeedTestConfig.getPingProgram("/system/bin/ping") + " -c 4 " + SpeedTestConfig.getPingHost("203.0.113.10"));
                    // Only the process's standard output is read, line by line until ping closes
                    // it. The exit status and the error stream are not examined, so only what ping
                    // prints to stdout affects the result.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        // Summary line "rtt min/avg/max/mdev = a/b/c/d ms": take the integer part of avg
                        if (line.contains("avg")) {
                            // Searching from index 20 skips the slashes in the "min/avg/max/mdev"
                            // label. For "rtt min/avg/max/mdev = 12.345/23.456/34.567/5.678 ms", i
                            // is 29 (the slash after the minimum), j is 32 (the dot inside the
                            // average), and the substring is "23". Fractions are truncated, not
                            // rounded.
                            int i = line.indexOf("/", 20);
                            int j = line.indexOf(".", i);
                            delay = line.substring(i + 1, j);
                        }
                    }

                    DebugLog.log(logTag, "delay = " + delay);

                    // If no line contained "avg", delay is still empty and Long.parseLong throws
                    // NumberFormatException. A line shaped differently can make indexOf return -1
                    // and substring throw. The catch sends either exception to callback.onMessage.
                    emitter.onNext(Long.parseLong(delay));
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        })
                .compose(new SchedulerTransformer())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (callback != null) {
                            callback.onSpeed(aLong);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onMessage(throwable.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onScanStarted() {
        // Cancels the download started by the latest onConnected. The field is not cleared, so a
        // later scan calls cancel again on the same OkHttp call, which has no effect once that
        // call has finished or been cancelled.
        if (downloadCall != null) {
            downloadCall.cancel();
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("");
                DebugLog.log("joajfger", "");
            }
        }
    }

    @Override
    public void onDisconnected(StatusCallback callback) {

    }
}
