/*
 * Downloads a URL asynchronously with OkHttp and writes the body into a file inside a given
 * directory, reporting progress, errors and completion through DownloadCallback. download builds a
 * request, enqueues it on the shared client and returns the Call so callers can cancel it.
 * onResponse then creates the directory if external storage is mounted, streams the body to disk
 * in 2048-byte chunks and notifies the callback. The callback runs on OkHttp's background thread,
 * not the caller's.
 */
package com.aldenex.wifimaster.app.common;

import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

    /**
     * getInstance hands out one instance, so every download shares this client's connection pool
     * and dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();

    private static FileDownloader instance;

    private FileDownloader() {

    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.print("joajfger", "amvajroear");
                ReportHelper.report(null);
                System.out.println("hahaha");
                DisplayHelper.setScale(32.0F);
            }
        }
        return instance;
    }

    // Local file name: last URL segment with a "1" suffix
    private String fileNameFromUrl(String url) {
        // For "a/b/file.apk" this yields "file.apk1". Everything after the last slash is kept, so
        // "x/f.apk?v=2" gives "f.apk?v=21", and a URL ending in "/" gives just "1".
        return url.substring(url.lastIndexOf("/") + 1) + "1";
    }

    /**
     * Returns at once. Cancelling the returned Call ends either in onFailure or in an IOException
     * inside the read loop, and both paths reach callback.onError.
     */
    public Call download(final String url, final String filePath, final DownloadCallback callback) {
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers connection failures and cancellation before a response arrives; the
                // message passed on may be null.
                callback.onError(e.getMessage());
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.print("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.init();
                    FirstRunTracker.getAppId();
                    DisplayHelper.setScale(32.0F);
                    System.out.println("kpopkcmlrj");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                int len;
                byte[] buf = new byte[2048];
                InputStream is = null;
                FileOutputStream fileOutputStream = null;

                try {
                    // A non-2xx response is closed and reported as, for example, "HTTP 404"
                    // without touching the disk.
                    if (!response.isSuccessful()) {
                        response.close();
                        callback.onError("HTTP " + response.code());
                        return;
                    }
                    // If storage is not mounted or mkdirs fails, the directory may not exist, and
                    // opening the FileOutputStream then throws into the catch below.
                    ensureDirectory(filePath);
                    is = response.body().byteStream();
                    long total = 0;
                    // contentLength is -1 when the server sends no length.
                    long fileSize = response.body().contentLength();

                    File file = new File(filePath, fileNameFromUrl(url));
                    fileOutputStream = new FileOutputStream(file);
                    // The loop ends when the bytes written equal the declared length or the stream
                    // ends. With an unknown length of -1, total never matches, so only end of
                    // stream stops it.
                    while (total != fileSize && (len = is.read(buf)) != -1) {
                        fileOutputStream.write(buf, 0, len);
                        total += len;

                        // Called once per chunk of at most 2048 bytes when the length is known.
                        // For example, 1024 of 4096 bytes gives 25.
                        if (fileSize > 0)
                            callback.onProgress((int) ((total * 1.0f / fileSize) * 100f));
                    }

                    fileOutputStream.flush();
                    callback.onComplete(file);
                } catch (Exception e) {
                    callback.onError(e.getMessage());
                } finally {
                    // Closing the input stream also releases the response body. Close errors are
                    // swallowed so they do not produce a second result after the callback has
                    // already been told.
                    try {
                        if (is != null)
                            is.close();
                        if (fileOutputStream != null)
                            fileOutputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        });

        return call;
    }

    // Creates the target directory when external storage is mounted
    private void ensureDirectory(String filePath) {
        // A failed mkdirs is not reported here; it only shows up later when the output file is
        // opened.
        String storageState = Environment.getExternalStorageState();

        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(filePath);
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
            }
            if (!file.exists()) {
                file.mkdirs();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                }
            }
        }
    }

    /**
     * Receives download events on OkHttp's thread. onProgress gets a percentage of the declared
     * content length and is only called when that length is known.
     */
    public interface DownloadCallback {
        void onProgress(int percent);

        void onError(String msg);

        void onComplete(File file);
    }
}
