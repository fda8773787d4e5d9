/*
 * Stores ClearHistory rows in clear_histories through Room, each row a date plus an int count.
 * Converters carries the dates as nullable Longs. Rows are matched by date: update finds its row
 * by the entity's own date, and getByDate returns the first row with an equal date, or null.
 * getAll lists every row ordered by date, descending. insert, update and deleteAll each run in
 * their own transaction off the main thread and commit only when the statement completes. The
 * queries close their cursor and release their pooled statement in finally.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.ClearHistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;


public final class ClearHistoryDaoImpl implements ClearHistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ClearHistory> __insertionAdapterOfClearHistory;

  public final Converters __converters = new Converters();

  public final EntityDeletionOrUpdateAdapter<ClearHistory> __updateAdapterOfClearHistory;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ClearHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClearHistory = new EntityInsertionAdapter<ClearHistory>(__db) {
      @Override
      public String createQuery() {
        // Only date and count are written. OR ABORT makes a conflicting insert throw, and the
        // whole batch passed to insert is rolled back.
        return "INSERT OR ABORT INTO `clear_histories` (`date`,`count`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ClearHistory value) {
        final Long _tmp = __converters.dateToTimestamp(value.date);
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        statement.bindLong(2, value.count);
      }
    };
    this.__updateAdapterOfClearHistory = new EntityDeletionOrUpdateAdapter<ClearHistory>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause gets the same date value as the SET, so update can change count but
        // never move a row to another date. If no row has that date, nothing changes and no error
        // is raised.
        return "UPDATE OR ABORT `clear_histories` SET `date` = ?,`count` = ? WHERE `date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ClearHistory value) {
        final Long _tmp = __converters.dateToTimestamp(value.date);
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
        statement.bindLong(2, value.count);
        // The date is converted a second time for the WHERE placeholder at position 3; both
        // bindings come from the same field.
        final Long _tmp_1 = __converters.dateToTimestamp(value.date);
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM clear_histories";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ClearHistory... histories) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfClearHistory.insert(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ClearHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle takes the statement, binds the history, runs it and hands the statement back.
      __updateAdapterOfClearHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ClearHistory> getAll() {
    // DESC sorts on the stored date value, largest first. Rows whose date is NULL come last,
    // because SQLite treats NULL as smaller than any value.
    final String _sql = "SELECT * FROM clear_histories ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final List<ClearHistory> _result = new ArrayList<ClearHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClearHistory _item;
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __converters.fromTimestamp(_tmp);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item = new ClearHistory(_tmpDate,_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ClearHistory getByDate(final Date date) {
    final String _sql = "SELECT * FROM clear_histories WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // When the converter gives null, NULL is bound, and `date = NULL` is never true in SQL, so
    // such a lookup returns null.
    final Long _tmp = __converters.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final ClearHistory _result;
      // Only the first matching row is read; if several rows share a date the rest are ignored,
      // and no match gives null.
      if (_cursor.moveToFirst()) {
        final Date _tmpDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __converters.fromTimestamp(_tmp_1);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result = new ClearHistory(_tmpDate,_tmpCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
