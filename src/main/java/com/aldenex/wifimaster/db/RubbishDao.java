/*
 * Declares the reads and deletes on rubbish_table: all rows, rows by package (pn) or by type (gt),
 * the cache-like types, and deletes of the APK rows or of every row.
 */
package com.aldenex.wifimaster.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;

import java.util.List;

/** The junk rules table of AppRubbishDataBase; RubbishDaoImpl is its hand-written implementation. */
@Dao
public interface RubbishDao {

    /**
     * A row whose id already exists is replaced instead of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<RubbishEntity> list);

    /**
     * Matches only these four fixed gt values; a row under any other label is not returned.
     */
    @Query("select * from rubbish_table where gt = '垃圾图片' or gt = '缓存图片' or gt = 'TYPE_CACHE' or gt = '软件数据'")
    List<RubbishEntity> queryCacheRecords();

    @Query("delete from rubbish_table where gt = 'TYPE_APK'")
    void deleteApkRecords();

    @Query("delete from rubbish_table")
    void deleteAll();

    @Query("select * from rubbish_table")
    List<RubbishEntity> queryAll();

    @Query("select * from rubbish_table where pn = :packageName")
    List<RubbishEntity> queryByPackage(String packageName);

    @Query("select * from rubbish_table where gt = :type")
    List<RubbishEntity> queryByType(String type);
}
