/*
 * Implements the rubbish_table access interface on top of a RoomDatabase, using Room's runtime
 * helpers. The constructor builds one insertion adapter that maps each RubbishInfo field to a
 * parameter of an INSERT OR REPLACE statement, and insertAll runs that adapter over a whole list
 * inside one transaction. Each read method binds its optional type argument to a pooled query and
 * runs it. It then copies every cursor row into a new RubbishInfo, and finally closes the cursor
 * and returns the query to the pool.
 */
package com.aldenex.wifimaster.db.test;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class RubbishDaoImpl implements RubbishDao {
  /**
   * Every statement runs on this database, and the insertion adapter is built over it as well.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RubbishInfo> __insertionAdapterOfRubbishInfo;

  public RubbishDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRubbishInfo = new EntityInsertionAdapter<RubbishInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 6 used in bind. nullif turns a rowId
        // of 0 into NULL, so an id of 0 is never written as 0. A row that clashes on a unique key
        // is deleted and replaced by the new one.
        return "INSERT OR REPLACE INTO `rubbish_table` (`id`,`an`,`pn`,`gt`,`fp`,`rp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RubbishInfo value) {
        // rowId is a primitive, so it is always bound, while each string column below falls back
        // to bindNull when its field is null.
        stmt.bindLong(1, value.rowId);
        if (value.appName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.appName);
        }
        if (value.packageName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.packageName);
        }
        if (value.garbageType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.garbageType);
        }
        if (value.filePath == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.filePath);
        }
        if (value.rootPath == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.rootPath);
        }
      }
    };
  }

  @Override
  public void insertAll(List<RubbishInfo> rubbishInfos) {
    // Room's check that this blocking call is not made from inside a suspending transaction runs
    // before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    // Wrapping the batch makes it all or nothing: if insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRubbishInfo.insert(rubbishInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RubbishInfo> getOtherTypes(String type) {
    final String _sql = "select * from rubbish_table where gt != ?";
    // Takes a query with one argument slot from Room's pool. It must be released after the cursor
    // is closed, and the finally block does this even when mapping a row throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type is bound as SQL NULL, and since gt != NULL is never true the result is then an
    // empty list. For a non-null type, rows whose gt is NULL are also left out.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly without being copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "an");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pn");
      final int _cursorIndexOfGarbageType = CursorUtil.getColumnIndexOrThrow(_cursor, "gt");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "fp");
      final int _cursorIndexOfRootPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rp");
      // The list is presized to the row count and comes back empty, not null, when no row matches.
      final List<RubbishInfo> _result = new ArrayList<RubbishInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RubbishInfo _item;
        _item = new RubbishInfo();
        _item.rowId = _cursor.getLong(_cursorIndexOfRowId);
        _item.appName = _cursor.getString(_cursorIndexOfAppName);
        _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.garbageType = _cursor.getString(_cursorIndexOfGarbageType);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.rootPath = _cursor.getString(_cursorIndexOfRootPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RubbishInfo> getAll() {
    final String _sql = "select * from rubbish_table";
    // With no arguments the slot count is zero, and every row comes back in the order the cursor
    // yields.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Mapping is identical to getOtherTypes, so a change to RubbishInfo's columns must be made
      // in all three read methods.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "an");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pn");
      final int _cursorIndexOfGarbageType = CursorUtil.getColumnIndexOrThrow(_cursor, "gt");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "fp");
      final int _cursorIndexOfRootPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rp");
      final List<RubbishInfo> _result = new ArrayList<RubbishInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RubbishInfo _item;
        _item = new RubbishInfo();
        _item.rowId = _cursor.getLong(_cursorIndexOfRowId);
        _item.appName = _cursor.getString(_cursorIndexOfAppName);
        _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.garbageType = _cursor.getString(_cursorIndexOfGarbageType);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.rootPath = _cursor.getString(_cursorIndexOfRootPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RubbishInfo> getByType(String type) {
    final String _sql = "select * from rubbish_table where gt = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // gt = NULL matches no row, so a null type returns an empty list. For any non-null value x,
    // getByType(x) together with getOtherTypes(x) gives every row whose gt is not NULL, with no
    // overlap.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "an");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pn");
      final int _cursorIndexOfGarbageType = CursorUtil.getColumnIndexOrThrow(_cursor, "gt");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "fp");
      final int _cursorIndexOfRootPath = CursorUtil.getColumnIndexOrThrow(_cursor, "rp");
      // The cursor and the pooled query are released in the finally block below, whether or not
      // mapping succeeds.
      final List<RubbishInfo> _result = new ArrayList<RubbishInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RubbishInfo _item;
        _item = new RubbishInfo();
        _item.rowId = _cursor.getLong(_cursorIndexOfRowId);
        _item.appName = _cursor.getString(_cursorIndexOfAppName);
        _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.garbageType = _cursor.getString(_cursorIndexOfGarbageType);
        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.rootPath = _cursor.getString(_cursorIndexOfRootPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
