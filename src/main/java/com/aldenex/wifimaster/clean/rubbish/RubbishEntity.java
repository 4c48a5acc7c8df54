package com.aldenex.wifimaster.clean.rubbish;

import android.os.Build;
import android.widget.Toast;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.db.test.RubbishInfo;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

/**
 * Renaming the table or any column key changes the Room schema, so existing databases then need a
 * migration.
 */
@Entity(tableName = "rubbish_table")
public class RubbishEntity {
    //垃圾类型常量
    public static final String APK_TYPE = "TYPE_APK";
    public static final String RESIDUE_TYPE = "TYPE_RESIDUE";
    public static final String AD_TYPE = "TYPE_AD";
    public static final String CACHE_TYPE = "TYPE_CACHE";
    public static final String CACHE_PIC_TYPE = "TYPE_CACHE_PIC";
    public static final String RUBBISH_PIC_TYPE = "TYPE_RUBBISH_PIC";
    public static final String VIDEO_TYPE = "TYPE_VIDEO";
    /**
     * Nothing in this class checks groupTag against the type constants above; any string is stored
     * as given.
     */
    @SerializedName("gt")
    @ColumnInfo(name = "gt")
    public String groupTag;
    @SerializedName("an")
    @ColumnInfo(name = "an")
    public String appName;
    @SerializedName("pn")
    @ColumnInfo(name = "pn")
    public String packageName;
    @SerializedName("fp")
    @ColumnInfo(name = "fp")
    public String filePath;
    //填写父路径
    @SerializedName("rp")
    @ColumnInfo(name = "rp")
    public String rootPath;
    //主键值
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public long rowId;
    //文件大小
    @Ignore
    public long size;

    public RubbishEntity copy() {
        RubbishEntity entity = new RubbishEntity();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.track();
            ReportHelper.report(null);
        }
        // The fields are shared by reference; strings are immutable, so the two entities cannot
        // affect each other through them.
        entity.appName = appName;
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
        }
        entity.packageName = packageName;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        entity.groupTag = groupTag;
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
        }
        entity.filePath = filePath;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            FirstRunTracker.track();
        }
        entity.rootPath = rootPath;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
        }
        return entity;
    }

    /**
     * 转换数据库保存的实体
     */
    public RubbishInfo toRubbishInfo() {
        // rowId and size are not carried over, so the result holds only the five mapped strings.
        RubbishInfo item = new RubbishInfo();
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }

        item.appName = appName;
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
        }
        item.packageName = packageName;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            ReportHelper.report(null);
        }
        // groupTag is the only field whose name changes in this mapping, becoming garbageType.
        item.garbageType = groupTag;
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        item.filePath = filePath;
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
        }
        item.rootPath = rootPath;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
        }

        // A null field in this entity stays null in the result; no defaults are applied.
        return item;
    }
}
