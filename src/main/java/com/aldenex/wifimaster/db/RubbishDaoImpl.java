/*
 * Implements RubbishDao for rubbish_table on a Room database. One insertion adapter writes
 * RubbishEntity rows, and two reusable delete statements clear either the TYPE_APK rows or every
 * row. Four read methods each run a SELECT and copy each row into a new RubbishEntity by looking
 * up the six column names. Writes run inside a transaction that commits only if the statement
 * finishes without throwing. Reads acquire a pooled query and release it, along with the cursor,
 * in finally. Each method calls assertNotSuspendingTransaction before touching the database.
 */
package com.aldenex.wifimaster.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.aldenex.wifimaster.clean.rubbish.RubbishEntity;

import java.util.ArrayList;
import java.util.List;

public final class RubbishDaoImpl implements RubbishDao {
    private final RoomDatabase database;
    /**
     * Built once and reused by every insertAll call; its bind fills the six placeholders in the
     * order of the column list.
     */
    private final EntityInsertionAdapter<RubbishEntity> insertionAdapter;
    /**
     * Compiled once and shared; each use pairs acquire with release so the statement can be reused
     * by the next call.
     */
    private final SharedSQLiteStatement deleteStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public RubbishDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<RubbishEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row whose id already exists instead of failing on
                // the conflict. nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh
                // AUTOINCREMENT id: an entity with rowId 0 gets a new id, while rowId 7 replaces
                // row 7.
                return "INSERT OR REPLACE INTO `rubbish_table` (`id`,`an`,`pn`,`gt`,`fp`,`rp`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RubbishEntity rubbishEntity) {
                // rowId is a primitive long and is always bound. The other five fields are
                // nullable strings, bound as NULL when unset, in the column order an, pn, gt, fp,
                // rp.
                supportSQLiteStatement.bindLong(1, rubbishEntity.rowId);
                if (rubbishEntity.appName == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, rubbishEntity.appName);
                }
                if (rubbishEntity.packageName == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, rubbishEntity.packageName);
                }
                if (rubbishEntity.groupTag == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, rubbishEntity.groupTag);
                }
                if (rubbishEntity.filePath == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, rubbishEntity.filePath);
                }
                if (rubbishEntity.rootPath == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, rubbishEntity.rootPath);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Removes only rows whose gt equals the literal TYPE_APK. The statement has no
                // parameters, so one compiled form serves every call.
                return "delete from rubbish_table where gt = 'TYPE_APK'";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "delete from rubbish_table";
            }
        };
    }

    @Override
    public void insertAll(List<RubbishEntity> list) {
        // The whole list is written in one transaction, so either every entity is stored or, if
        // one insert throws, none are. An empty list commits with no change.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            // Skipped when insert throws, so endTransaction in finally rolls back instead of
            // committing.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<RubbishEntity> queryCacheRecords() {
        // Matches rows whose gt equals any of four literal tag values; rows with other tags, such
        // as TYPE_APK, are left out. There are no arguments, hence 0 bindings.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from rubbish_table where gt = '垃圾图片' or gt = '缓存图片' or gt = 'TYPE_CACHE' or gt = '软件数据'", 0);
        this.database.assertNotSuspendingTransaction();
        // The cursor is read directly, without copying and without a cancellation signal.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Indices are resolved by column name, so the mapping does not depend on column order
            // in the table; a missing column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "an");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "pn");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "gt");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "fp");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "rp");
            // Presized to the row count. The result is an empty list, not null, when no row
            // matches.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                RubbishEntity rubbishEntity = new RubbishEntity();
                rubbishEntity.rowId = query.getLong(columnIndexOrThrow);
                rubbishEntity.appName = query.getString(columnIndexOrThrow2);
                rubbishEntity.packageName = query.getString(columnIndexOrThrow3);
                rubbishEntity.groupTag = query.getString(columnIndexOrThrow4);
                rubbishEntity.filePath = query.getString(columnIndexOrThrow5);
                rubbishEntity.rootPath = query.getString(columnIndexOrThrow6);
                arrayList.add(rubbishEntity);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to Room's pool even when mapping throws,
            // so the pooled RoomSQLiteQuery is not held.
            query.close();
            acquire.release();
        }
    }

    @Override
    public void deleteApkRecords() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after it ends,
        // whether or not the delete succeeded.
        SupportSQLiteStatement acquire = this.deleteStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(acquire);
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Same pattern as deleteApkRecords but with no WHERE clause, so every row is removed. A
        // plain DELETE does not reset the AUTOINCREMENT counter, so new ids keep rising.
        SupportSQLiteStatement acquire = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(acquire);
        }
    }

    @Override
    public List<RubbishEntity> queryAll() {
        // Unfiltered read of every row, using the same column mapping as the other queries.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from rubbish_table", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "an");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "pn");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "gt");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "fp");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "rp");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                RubbishEntity rubbishEntity = new RubbishEntity();
                rubbishEntity.rowId = query.getLong(columnIndexOrThrow);
                rubbishEntity.appName = query.getString(columnIndexOrThrow2);
                rubbishEntity.packageName = query.getString(columnIndexOrThrow3);
                rubbishEntity.groupTag = query.getString(columnIndexOrThrow4);
                rubbishEntity.filePath = query.getString(columnIndexOrThrow5);
                rubbishEntity.rootPath = query.getString(columnIndexOrThrow6);
                arrayList.add(rubbishEntity);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<RubbishEntity> queryByPackage(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from rubbish_table where pn = ?", 1);
        // A null package binds NULL. Since pn = NULL is never true in SQL, the result is then
        // empty rather than the rows that have no package.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "an");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "pn");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "gt");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "fp");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "rp");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                RubbishEntity rubbishEntity = new RubbishEntity();
                rubbishEntity.rowId = query.getLong(columnIndexOrThrow);
                rubbishEntity.appName = query.getString(columnIndexOrThrow2);
                rubbishEntity.packageName = query.getString(columnIndexOrThrow3);
                rubbishEntity.groupTag = query.getString(columnIndexOrThrow4);
                rubbishEntity.filePath = query.getString(columnIndexOrThrow5);
                rubbishEntity.rootPath = query.getString(columnIndexOrThrow6);
                arrayList.add(rubbishEntity);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<RubbishEntity> queryByType(String str) {
        // Exact match on gt; as with queryByPackage, a null argument yields an empty list. For
        // example, queryByType("TYPE_APK") returns the rows that deleteApkRecords would remove.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from rubbish_table where gt = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "an");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "pn");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "gt");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "fp");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "rp");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                RubbishEntity rubbishEntity = new RubbishEntity();
                rubbishEntity.rowId = query.getLong(columnIndexOrThrow);
                rubbishEntity.appName = query.getString(columnIndexOrThrow2);
                rubbishEntity.packageName = query.getString(columnIndexOrThrow3);
                rubbishEntity.groupTag = query.getString(columnIndexOrThrow4);
                rubbishEntity.filePath = query.getString(columnIndexOrThrow5);
                rubbishEntity.rootPath = query.getString(columnIndexOrThrow6);
                arrayList.add(rubbishEntity);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
