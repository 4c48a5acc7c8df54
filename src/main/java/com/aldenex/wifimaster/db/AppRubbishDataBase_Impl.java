/*
 * Gives Room the open helper, invalidation tracker and DAO for AppRubbishDataBase over the single
 * rubbish_table. When a file is opened, Room runs createAllTables for a new file, checks the
 * stored identity hash against the expected one and compares the table's columns in
 * onValidateSchema. onOpen then keeps the connection and starts invalidation tracking. The DAO is
 * created on first use and shared for the life of the database, and clearAllTables empties the
 * table and compacts the file.
 */
package com.aldenex.wifimaster.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/** Hand-written Room implementation of AppRubbishDataBase (same schema as db.test.TestDataBase_Impl). */
public final class AppRubbishDataBase_Impl extends AppRubbishDataBase {
    /**
     * Set on the first rubbishDao call; volatile so that the unlocked read in rubbishDao sees a
     * fully built instance.
     */
    private volatile RubbishDao rubbishDaoInstance;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 1 delegate; the first of the two hashes at the end must match the one
        // createAllTables stores in room_master_table, or Room's identity check fails when the
        // file is opened.
        SupportSQLiteOpenHelper.Configuration create = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The columns must match onValidateSchema exactly: id is the only NOT NULL column
                // and autoincrements, while the five text columns allow null.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `rubbish_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `an` TEXT, `pn` TEXT, `gt` TEXT, `fp` TEXT, `rp` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash that Room compares each time the file is opened.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6cc5e8190e4e816d3084744e33fe0c5')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs only on a destructive migration; the callbacks are told after the table is
                // dropped.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `rubbish_table`");
                if (AppRubbishDataBase_Impl.this.mCallbacks != null) {
                    int size = AppRubbishDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppRubbishDataBase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (AppRubbishDataBase_Impl.this.mCallbacks != null) {
                    int size = AppRubbishDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppRubbishDataBase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Set before the callbacks run so that they, and later DAO calls, use this open
                // connection.
                AppRubbishDataBase_Impl.this.mDatabase = supportSQLiteDatabase;
                AppRubbishDataBase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (AppRubbishDataBase_Impl.this.mCallbacks != null) {
                    int size = AppRubbishDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppRubbishDataBase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected shape of rubbish_table: id is at primary-key position 1 and the other
                // columns at 0; there are no foreign keys or indices, so both sets are empty.
                HashMap hashMap = new HashMap(6);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("an", new TableInfo.Column("an", "TEXT", false, 0, null, 1));
                hashMap.put("pn", new TableInfo.Column("pn", "TEXT", false, 0, null, 1));
                hashMap.put("gt", new TableInfo.Column("gt", "TEXT", false, 0, null, 1));
                hashMap.put("fp", new TableInfo.Column("fp", "TEXT", false, 0, null, 1));
                hashMap.put("rp", new TableInfo.Column("rp", "TEXT", false, 0, null, 1));
                TableInfo tableInfo = new TableInfo("rubbish_table", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "rubbish_table");
                // A mismatch, for example a column of another type in the file that createFromFile
                // copies, makes opening fail with the expected and found tables in the message.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "rubbish_table(com.aldenex.wifimaster.clean.rubbish.RubbishEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "e6cc5e8190e4e816d3084744e33fe0c5", "37a6ab4e3cfd1a48872c03e6564f4929")).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(create);
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks only rubbish_table, with no views and no shadow tables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "rubbish_table");
    }

    @Override
    public RubbishDao rubbishDao() {
        RubbishDao rubbishDao;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check inside the lock stops two threads from each building one.
        if (this.rubbishDaoInstance != null) {
            return this.rubbishDaoInstance;
        }
        synchronized (this) {
            if (this.rubbishDaoInstance == null) {
                this.rubbishDaoInstance = new RubbishDaoImpl(this);
            }
            rubbishDao = this.rubbishDaoInstance;
        }
        return rubbishDao;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws on the main thread unless the database was built to allow main-thread queries, as
        // AppRubbishDataBase.getInstance builds it.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `rubbish_table`");
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the delete succeeded; the transaction commits only when it was
            // marked successful, and the checkpoint then writes the WAL into the main file.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open; otherwise it shrinks the file after the delete.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }
}
