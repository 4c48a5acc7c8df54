/*
 * Captures one file's absolute path, size, modification time and name at construction, together
 * with a mode number and two independent flags, selected and checked, that callers toggle
 * afterwards. The captured values are read once from java.io.File and never refreshed, so later
 * changes on disk do not show here.
 */
package com.aldenex.wifimaster.chatclean;

import android.os.Build;
import android.widget.Toast;

import app.sdk.core.FirstRunTracker;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;

import java.io.File;

public class FileInfo {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALT = 1;
    private String path;
    /**
     * Starts at 0, the value of MODE_DEFAULT, though both constructors assign it anyway.
     */
    private int mode = 0;
    private long length;
    private long lastModified;
    private String fileName;
    /**
     * Kept separately from checked; nothing in this class keeps the two in step.
     */
    private boolean selected;
    private boolean checked;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
    }

    public long getLastModified() {
        return lastModified;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public long getLength() {
        return length;
    }

    public String getPath() {
        return path;
    }

    /**
     * Delegates with mode 0, which matches MODE_DEFAULT.
     */
    public FileInfo(File file) {
        this(0, file);
    }

    /**
     * The file must be non-null, or getAbsolutePath throws NullPointerException; mode is stored
     * without checking it against the two constants.
     */
    public FileInfo(int mode, File file) {
        this.mode = mode;
        this.path = file.getAbsolutePath();
        // File.length and File.lastModified both return 0 for a file that does not exist, so a
        // missing file yields a zero-sized entry rather than an error.
        this.length = file.length();
        this.lastModified = file.lastModified();
        this.fileName = file.getName();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            AppUtils.initialize();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    public String getFileName() {
        return fileName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.initialize();
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
        }
    }
}
