package com.aldenex.wifimaster.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;
import com.aldenex.wifimaster.db.test.RubbishDataImporter;
import com.aldenex.wifimaster.db.test.TestDataBase;
import com.lib.common.base.BaseApplication;

/**
 * The junk rules database (table rubbish_table) that RubbishItemHelper reads. No annotation
 * processor runs: AppRubbishDataBase_Impl is written by hand.
 */
@Database(entities = {RubbishEntity.class}, version = 1, exportSchema = false)
public abstract class AppRubbishDataBase extends RoomDatabase {

    private static volatile AppRubbishDataBase instance;

    /**
     * The rules live in the file that RubbishDataImporter fills from the bundled assets
     * (TestDataBase, same table); the first use on a fresh install imports them.
     */
    public static AppRubbishDataBase getInstance() {
        if (instance == null) {
            synchronized (AppRubbishDataBase.class) {
                if (instance == null) {
                    String rules = TestDataBase.getInstance().getOpenHelper().getWritableDatabase().getPath();
                    if (TestDataBase.getInstance().rubbishDao().getAll().isEmpty()) {
                        RubbishDataImporter.importBundledJson();
                        RubbishDataImporter.importResidueJson();
                    }
                    instance = Room.databaseBuilder(BaseApplication.getInstance(), AppRubbishDataBase.class, rules)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract RubbishDao rubbishDao();
}
