package com.aldenex.wifimaster.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;
import com.aldenex.wifimaster.db.test.RubbishDataImporter;
import com.aldenex.wifimaster.db.test.TestDataBase;
import com.lib.common.base.BaseApplication;

import java.io.File;

/**
 * The junk rules database (table rubbish_table) that RubbishItemHelper reads. No annotation
 * processor runs: AppRubbishDataBase_Impl is written by hand.
 */
@Database(entities = {RubbishEntity.class}, version = 1, exportSchema = false)
public abstract class AppRubbishDataBase extends RoomDatabase {

    private static final String DATABASE_NAME = "cleaner.db";

    private static volatile AppRubbishDataBase instance;

    /**
     * Built from the rule file that RubbishDataImporter fills from the bundled assets
     * (TestDataBase, same table); the first use on a fresh install imports them.
     */
    public static AppRubbishDataBase getInstance() {
        if (instance == null) {
            synchronized (AppRubbishDataBase.class) {
                if (instance == null) {
                    File rules = new File(TestDataBase.getInstance().getOpenHelper().getWritableDatabase().getPath());
                    if (TestDataBase.getInstance().rubbishDao().getAll().isEmpty()) {
                        RubbishDataImporter.importBundledJson();
                        RubbishDataImporter.importResidueJson();
                    }
                    TestDataBase.getInstance().getOpenHelper().getWritableDatabase().query("PRAGMA wal_checkpoint(FULL)").close();
                    instance = Room.databaseBuilder(BaseApplication.getInstance(), AppRubbishDataBase.class, DATABASE_NAME)
                            .createFromFile(rules)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract RubbishDao rubbishDao();
}
