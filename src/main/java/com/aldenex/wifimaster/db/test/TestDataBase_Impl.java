/*
 * Room's concrete database for TestDataBase. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, opens and validates rubbish_table. rubbishDao lazily hands out a single
 * RubbishDaoImpl per database. The identity hash written into room_master_table at creation lets
 * later opens detect schema changes, while onValidateSchema compares the real columns with the
 * expected layout. Registered callbacks are notified in list order on create, open and destructive
 * migration.
 */
package com.aldenex.wifimaster.db.test;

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

public final class TestDataBase_Impl extends TestDataBase {
    /**
     * volatile so that the unsynchronized null check in rubbishDao sees a fully constructed
     * instance.
     */
    private volatile RubbishDao rubbishDaoInstance;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate(1) carries schema version 1, matching the @Database version. The two strings at
        // the end are the identity hash and the legacy hash that RoomOpenHelper checks on open.
        SupportSQLiteOpenHelper.Configuration create = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // id is INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL; the other five columns are
                // nullable TEXT, matching the bindings in the DAO.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `rubbish_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `an` TEXT, `pn` TEXT, `gt` TEXT, `fp` TEXT, `rp` TEXT)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash so that later opens can tell whether the on-disk schema
                // still matches this code.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e6cc5e8190e4e816d3084744e33fe0c5')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The table is dropped before callbacks are notified, so onDestructiveMigration
                // sees the database after the drop.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `rubbish_table`");
                // mCallbacks is null when no callback was added, so each notification loop checks
                // it first.
                if (TestDataBase_Impl.this.mCallbacks != null) {
                    int size = TestDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        TestDataBase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (TestDataBase_Impl.this.mCallbacks != null) {
                    int size = TestDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        TestDataBase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is set before the invalidation tracker is initialized and before
                // callbacks run, so all of them work with the opened database.
                TestDataBase_Impl.this.mDatabase = supportSQLiteDatabase;
                TestDataBase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (TestDataBase_Impl.this.mCallbacks != null) {
                    int size = TestDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        TestDataBase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(6);
                // Column arguments are name, type, notNull, primary-key position (1 for id, 0 for
                // the rest), default value and created-from.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("an", new TableInfo.Column("an", "TEXT", false, 0, null, 1));
                hashMap.put("pn", new TableInfo.Column("pn", "TEXT", false, 0, null, 1));
                hashMap.put("gt", new TableInfo.Column("gt", "TEXT", false, 0, null, 1));
                hashMap.put("fp", new TableInfo.Column("fp", "TEXT", false, 0, null, 1));
                hashMap.put("rp", new TableInfo.Column("rp", "TEXT", false, 0, null, 1));
                // No foreign keys and no indices are expected, so the two empty sets must match
                // what is read from the file.
                TableInfo tableInfo = new TableInfo("rubbish_table", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "rubbish_table");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On a mismatch, returns false with both layouts in the message, and Room fails
                // the open instead of using a table of a different shape.
                return new RoomOpenHelper.ValidationResult(false, "rubbish_table(com.aldenex.wifimaster.db.test.TestRubbishInfo).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "e6cc5e8190e4e816d3084744e33fe0c5", "37a6ab4e3cfd1a48872c03e6564f4929")).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(create);
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Only rubbish_table is tracked, with no shadow tables or views, so observers are
        // invalidated only when that table changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "rubbish_table");
    }

    @Override
    public RubbishDao rubbishDao() {
        RubbishDao rubbishDao;
        // Double-checked locking: once the DAO exists, the fast path returns without locking. The
        // second check inside synchronized stops two threads from each building a DAO.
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
        // Throws on the main thread, even though the builder allows main-thread queries for DAO
        // calls.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `rubbish_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint flushes the deletion into the main
            // file. VACUUM runs only when no transaction is still open on this connection, because
            // VACUUM cannot run inside one.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }
}
