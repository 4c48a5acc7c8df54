package com.aldenex.wifimaster.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;
import com.lib.common.base.BaseApplication;

/**
 * The junk rules database (table rubbish_table) that RubbishItemHelper reads. No annotation
 * processor runs: AppRubbishDataBase_Impl is written by hand.
 */
@Database(entities = {RubbishEntity.class}, version = 1, exportSchema = false)
public abstract class AppRubbishDataBase extends RoomDatabase {

    private static final String DATABASE_NAME = "cleaner.db";

    private static volatile AppRubbishDataBase instance;

    public static AppRubbishDataBase getInstance() {
        if (instance == null) {
            synchronized (AppRubbishDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(BaseApplication.getInstance(), AppRubbishDataBase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract RubbishDao rubbishDao();
}
