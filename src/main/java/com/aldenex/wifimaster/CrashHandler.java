/*
 * Saves an uncaught exception's stack trace, followed by a trace for each nested cause, to a
 * timestamped text file in a fixed folder on external storage, and then passes the exception to
 * the handler that was the default before. The constructor captures that earlier handler,
 * install() makes this instance the process-wide default, and uncaughtException() clears the
 * default, calls writeCrashLog and delegates. Blocks guarded by an API-level check run only on
 * devices below Lollipop and take no part in the log or the delegation.
 */
package com.aldenex.wifimaster;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;

import me.drakeet.support.toast.ToastCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

/**
 * Writes uncaught exception stack traces to external storage, then passes
 * the exception on to the previously installed handler.
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = CrashHandler.class.getSimpleName();

    /**
     * Resolved once, when the class loads, from the external storage root plus a fixed folder
     * name; every crash file is written here.
     */
    private static final String crashDir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "AllWifiMaster";

    /**
     * Supplies the readable time in the file name; the pattern contains a space and colons, and
     * the colons are swapped for dashes before use.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Taken at construction time, so it is whichever handler was the default when this object was
     * built; uncaughtException hands every crash on to it last.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    /**
     * Reads the current default handler here rather than in install(), so the object should be
     * built before install() replaces that default.
     */
    CrashHandler(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * From here on, any thread that has no handler of its own sends its uncaught exceptions to
     * this instance.
     */
    public void install() {
        Thread.setDefaultUncaughtExceptionHandler(this);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            AppUtils.refresh();
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Clearing the default first means uncaught exceptions raised after this point, in any
        // thread, no longer come back to this handler.
        Thread.setDefaultUncaughtExceptionHandler(null);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
        }

        // The log is written before delegating, so it is on disk even if the earlier handler ends
        // the process.
        writeCrashLog(e);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLog.log("joajfger", "amvajroear");
        }

        // Passes on the same thread and throwable, so the crash behaviour that existed before
        // install() still takes place after logging.
        defaultHandler.uncaughtException(t, e);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ReportHelper.report(null);
        }
    }

    /**
     * Builds the text in memory, then writes it in one go; any exception during the save is
     * swallowed, so the caller always goes on to delegate.
     */
    private void writeCrashLog(Throwable ex) {
        StringBuffer sb = new StringBuffer();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            DisplayHelper.dpToPx(32.0F);
        }

        StringWriter writer = new StringWriter();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            FirstRunTracker.getAppId();
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            AppUtils.refresh();
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
        }

        PrintWriter pw = new PrintWriter(writer);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        // printStackTrace already adds a "Caused by" section for each cause, so this first trace
        // on its own covers the whole chain.
        ex.printStackTrace(pw);

        Throwable cause = ex.getCause();
        // Adds a full separate trace for each cause in turn until getCause() returns null; for A
        // caused by B caused by C, traces of B and then C follow A's, so causes appear twice in
        // the file.
        while (cause != null) {
            cause.printStackTrace(pw);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                DisplayHelper.dpToPx(32.0F);
            }

            cause = cause.getCause();

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                FirstRunTracker.getAppId();
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.refresh();
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
            }
        }

        // Closing flushes the PrintWriter into the StringWriter, so toString() below sees all of
        // the text.
        pw.close();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
        }

        String result = writer.toString();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            DisplayHelper.dpToPx(32.0F);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            AppUtils.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }

        // The buffer holds only the trace text, with no header or device details.
        sb.append(result);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            DisplayHelper.dpToPx(32.0F);
            AppUtils.refresh();
            DebugLog.log("joajfger", "amvajroear");
        }

        try {
            // The raw milliseconds go into the name next to the formatted time, so two crashes
            // within the same second still get different files.
            long timestamp = System.currentTimeMillis();

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                FirstRunTracker.getAppId();
                AppUtils.refresh();
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                DebugLog.log("joajfger", "amvajroear");
            }

            String time = dateFormat.format(new Date());

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                AppUtils.refresh();
                ReportHelper.report(null);
            }

            // For example "crash_" + formatted time + "_" + 1700000000123L + ".txt"; the time part
            // keeps its spaces, with colons replaced by dashes.
            String fileName = "crash_" + time.replace(':', '-') + "_" + timestamp + ".txt";

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                AppUtils.refresh();
                FirstRunTracker.getAppId();
                Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
            }

            // When storage is not mounted, nothing is written and the crash is only delegated.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File dir = new File(crashDir);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.getAppId();
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                }

                // The result of mkdirs() is not checked; if the folder can't be made, opening the
                // stream below throws and the outer catch drops the log.
                if (!dir.exists()) {
                    dir.mkdirs();

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                        ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                        ReportHelper.report(null);
                        AppUtils.refresh();
                    }
                }

                // Creates the file, or truncates it if it exists; a name clash would overwrite an
                // earlier log.
                FileOutputStream fos = new FileOutputStream(crashDir + File.separator
                        + fileName);
                try {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    FirstRunTracker.getAppId();
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    ReportHelper.report(null);
                    AppUtils.refresh();
                    DebugLog.log("joajfger", "amvajroear");
                }

                // getBytes() with no argument encodes using the platform's default charset.
                fos.write(sb.toString().getBytes());

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.refresh();
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    System.out.println("kpopkcmlrj");
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                }

                } finally {
                    // Runs even if write() throws; that exception still reaches the outer catch
                    // after the stream is closed.
                    fos.close();
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", Toast.LENGTH_LONG);
                    System.out.println("hahaha");
                    FirstRunTracker.getAppId();
                    AppUtils.refresh();
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    DebugLog.log("joajfger", "amvajroear");
                }
            }
        } catch (Exception e) {
            // failures while saving the crash log are ignored
        }
    }
}
