/*
 * Finds APK files in shared external storage through the MediaStore files table and turns each
 * parseable one into a PackageJunk entry. scan runs the query, keeps rows whose path ends in
 * ".apk", and passes each path and size to buildApkInfo. buildApkInfo parses the archive with
 * PackageManager and wraps a RubbishEntity in a PackageJunk. Each built item is added to one
 * ScanGroup and reported at once through onItemFound. The group is delivered through onGroupFound
 * only at the end, in a finally block, so the caller receives it even when the query fails
 * partway.
 */
package com.aldenex.wifimaster.apkscan;

import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.lib.common.base.BaseApplication;
import com.lib.common.utils.LogUtils;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;
import com.to.base.common.LogHelper;
import com.aldenex.wifimaster.clean.rubbish.PackageJunk;
import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;
import com.aldenex.wifimaster.clean.rubbish.ScanGroup;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

import java.util.ArrayList;

/**
 * APK文件扫描器
 */
public class ApkScanner implements JunkScanner {

    /**
     * Runs the whole query and the per-file parsing on the calling thread and returns only after
     * onGroupFound has been called. A null callback is accepted: the scan still runs, but its
     * results are dropped.
     */
    @Override
    public void scan(ScanCallback callback) {
        // The group is created before the query so the finally block always has something to
        // deliver. If no APK is found, an empty group is still reported.
        ScanGroup group = new ScanGroup("安装包文件", new ArrayList<>());
        
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dpToPx(32.0F);
            LogHelper.print("cjaormcoj,vjhogjari");
        }
        

        // 通过MediaStore查询APK文件
        Cursor cursor = null;
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            LogHelper.print("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            AppUtils.refresh();
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
        }
        
        try {
            // The resolver comes from the application singleton, so this needs no Context from the
            // caller.
            ContentResolver cr = BaseApplication.getInstance().getContentResolver();
            if (Build.VERSION.SDK_INT < 21) {
                LogUtils.log("joajfger", "amvajroear");
                ReportHelper.report(null);
                AppUtils.refresh();
                System.out.println("hahaha");
                LogHelper.print("cjaormcoj,vjhogjari");
            }
            // Selection, arguments and sort order are all null, so every row of the external files
            // table comes back in the provider's default order. The APK filtering happens in Java
            // below. _ID is requested but never read.
            cursor = cr.query(
                    MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE},
                    null, null, null);
            
            if (Build.VERSION.SDK_INT < 21) {
                LogHelper.print("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                LogUtils.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
            }
            
            // query can return null. In that case the loop is skipped and only the empty group is
            // reported.
            if (cursor != null) {
                // Both indexes are looked up once, outside the loop. The columns were named in the
                // projection, so they are expected to be present.
                int dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                int sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
                
                // moveToNext starts before the first row, so the first call lands on row 0 and the
                // loop ends after the last row.
                while (cursor.moveToNext()) {
                    String filePath = cursor.getString(dataIndex);
                    long size = cursor.getLong(sizeIndex);
                    
                    // The suffix check is case-sensitive, so a path such as "/sdcard/Game.APK" is
                    // skipped. Rows with a null or empty DATA value are skipped too.
                    if (!TextUtils.isEmpty(filePath) && filePath.endsWith(".apk")) {
                        // Files that PackageManager cannot parse, such as a truncated download,
                        // come back as null. They are dropped without being counted.
                        PackageJunk junk = buildApkInfo(filePath, size);
                        if (junk != null) {
                            group.addItem(junk);
                            // Items are pushed one by one as they are found, before the finished
                            // group is delivered. A listener can therefore show progress while the
                            // scan runs.
                            if (callback != null) {
                                callback.onItemFound(junk);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception ends the loop early. Items already added stay in the group, and the
            // group is still reported from the finally block.
            e.printStackTrace();
        } finally {
            // The cursor is closed on both the success and the failure path. A failure in close is
            // printed and ignored, so onGroupFound is still reached.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (callback != null) {
                // Reached once per scan call, whatever happened above. It carries every item that
                // was passed to onItemFound.
                callback.onGroupFound(group);
            }
        }
    }
    
    /**
     * 构建APK文件信息
     */
    private PackageJunk buildApkInfo(String filePath, long size) {
        // The entity is filled with the MediaStore size, the file path and the "TYPE_APK" tag
        // before the archive is parsed. Its fields are only used if parsing succeeds.
        RubbishEntity entity = new RubbishEntity();
        
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            LogUtils.log("joajfger", "amvajroear");
        }
        
        // The size is the value reported by MediaStore; it is not measured from the file itself.
        entity.size = size;
        
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            LogUtils.log("joajfger", "amvajroear");
        }
        
        entity.filePath = filePath;

        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            LogUtils.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            LogHelper.print("cjaormcoj,vjhogjari");
            AppUtils.refresh();
        }
        
        entity.groupTag = "TYPE_APK";
        
        if (Build.VERSION.SDK_INT < 21) {
            LogUtils.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.refresh();
        }

        PackageManager pm = BaseApplication.getInstance().getPackageManager();
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            LogHelper.print("cjaormcoj,vjhogjari");
            LogUtils.log("joajfger", "amvajroear");
            System.out.println("hahaha");
        }
        // Parses the manifest of a file that is not installed. It returns null when the archive
        // cannot be read, which leads to the null return at the end. GET_ACTIVITIES also collects
        // the activity list, which this method does not use.
        PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            AppUtils.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("kpopkcmlrj");
            FirstRunTracker.track();
            LogUtils.log("joajfger", "amvajroear");
        }
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                ReportHelper.report(null);
            }
            // loadLabel and loadIcon read resources through these paths. Pointing both at the
            // archive is what lets the label and icon come from the APK file itself.
            appInfo.sourceDir = filePath;
            
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                ReportHelper.report(null);
                DisplayHelper.dpToPx(32.0F);
                FirstRunTracker.track();
                LogHelper.print("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                LogUtils.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                AppUtils.refresh();
            }
            appInfo.publicSourceDir = filePath;
            
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                AppUtils.refresh();
                DisplayHelper.dpToPx(32.0F);
                LogUtils.log("joajfger", "amvajroear");
            }
            String packageName = info.packageName;
            
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.refresh();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                LogHelper.print("cjaormcoj,vjhogjari");
                LogUtils.log("joajfger", "amvajroear");
                ReportHelper.report(null);
            }
            // loadLabel falls back to the package name when the manifest has no label. Because of
            // that, appName is never null here.
            String appName = appInfo.loadLabel(pm).toString();
            
            if (Build.VERSION.SDK_INT < 21) {
                LogUtils.log("joajfger", "amvajroear");
                FirstRunTracker.track();
                LogHelper.print("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
                AppUtils.refresh();
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
            }
            // The entity stores the same name and package that the PackageJunk receives below, so
            // the file row and its parent entry match.
            entity.appName = appName;
            
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                LogUtils.log("joajfger", "amvajroear");
                LogHelper.print("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
            }
            entity.packageName = packageName;
            
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                LogHelper.print("cjaormcoj,vjhogjari");
            }
            // The icon is read from the archive's resources through the sourceDir set above. It is
            // held as a Drawable in the PackageJunk.
            Drawable icon = appInfo.loadIcon(pm);
            
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.refresh();
                ReportHelper.report(null);
                LogUtils.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                LogHelper.print("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                FirstRunTracker.track();
                DisplayHelper.dpToPx(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            
            // 创建PackageJunk
            PackageJunk junk = new PackageJunk(packageName, appName, icon);
            
            if (Build.VERSION.SDK_INT < 21) {
                LogUtils.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
            }
            // Each PackageJunk built here wraps exactly one file. For example, a 4,194,304-byte
            // APK yields a PackageJunk with one entity, added with size 4,194,304.
            junk.addItem(entity, size);
            
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                FirstRunTracker.track();
                AppUtils.refresh();
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                LogHelper.print("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
            }
            return junk;
        }
        
        // null means the file could not be parsed as a package. scan treats it as "skip this
        // file".
        return null;
    }
}
