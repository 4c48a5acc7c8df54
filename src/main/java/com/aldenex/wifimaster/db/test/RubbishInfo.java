package com.aldenex.wifimaster.db.test;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "rubbish_table")
public class RubbishInfo {
    public static final String VIDEO_TYPE = "TYPE_VIDEO";
    public static final String AD_TYPE = "TYPE_AD";
    public static final String RESIDUE_TYPE = "TYPE_RESIDUE";
    public static final String CACHE_TYPE = "TYPE_CACHE";
    public static final String RUBBISH_PIC_TYPE = "TYPE_RUBBISH_PIC";
    public static final String CACHE_PIC_TYPE = "TYPE_CACHE_PIC";

    /**
     * With autoGenerate, an id of 0 on insert lets SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long rowId;

    // 应用名
    @SerializedName("an")
    @ColumnInfo(name = "an")
    public String appName;

    // 包名
    @SerializedName("pn")
    @ColumnInfo(name = "pn")
    public String packageName;

    // 垃圾类型
    @SerializedName("gt")
    @ColumnInfo(name = "gt")
    public String garbageType;

    // 垃圾文件path
    @SerializedName("fp")
    @ColumnInfo(name = "fp")
    public String filePath;

    // 根文件夹路径
    @SerializedName("rp")
    @ColumnInfo(name = "rp")
    public String rootPath;

}
