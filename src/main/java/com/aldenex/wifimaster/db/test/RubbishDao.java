/*
 * Declares the Room access interface for rubbish_table: a batch insert that replaces conflicting
 * rows, a read of every row, and reads that filter on the gt column.
 */
package com.aldenex.wifimaster.db.test;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface RubbishDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<RubbishInfo> rubbishInfos);

    /**
     * Under SQL rules a null type matches nothing here, and rows whose gt is NULL are never
     * returned.
     */
    @Query("select * from rubbish_table where gt != :type")
    List<RubbishInfo> getOtherTypes(String type);

    @Query("select * from rubbish_table")
    List<RubbishInfo> getAll();

    @Query("select * from rubbish_table where gt = :type")
    List<RubbishInfo> getByType(String type);
}
