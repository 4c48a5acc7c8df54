/*
 * Room database stored in the file cleaner_backup.db, with RubbishInfo as its only entity at
 * schema version 1. The single instance is built eagerly when the class loads, and it allows
 * queries on the main thread.
 */
package com.aldenex.wifimaster.db.test;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lib.common.base.BaseApplication;

@Database(entities = {RubbishInfo.class}, version = 1, exportSchema = false)
public abstract class TestDataBase extends RoomDatabase {

    private static final String DATABASE_NAME = "cleaner_backup.db";

    private static TestDataBase createDatabase() {
        return Room.databaseBuilder(BaseApplication.getInstance(), TestDataBase.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
    }

    // Built during class initialization, so BaseApplication.getInstance() must already be set when
    // this class is first used.
    private static final TestDataBase INSTANCE = createDatabase();

    public static TestDataBase getInstance() {
        return INSTANCE;
    }

    public abstract RubbishDao rubbishDao();
}
