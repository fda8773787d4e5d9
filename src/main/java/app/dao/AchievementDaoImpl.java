/*
 * Implements AchievementDao on a Room database over the achievements table. On write, Converters
 * turns each Achievement's Date into a nullable Long, and on read it turns the Long back into a
 * Date. insert and deleteAll run inside a transaction that commits only when the statement
 * finishes without throwing. getAll and count borrow a pooled query, walk a cursor, and always
 * close the cursor and release the query in finally. The insertion adapter and the delete
 * statement are built once in the constructor and reused by every call.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.Achievement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;


public final class AchievementDaoImpl implements AchievementDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Achievement> __insertionAdapterOfAchievement;

  /**
   * Converts between Date and the Long stored in achievedAt; the null checks around its results
   * mean a null value is stored and read back as SQL NULL.
   */
  public final Converters __converters = new Converters();

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AchievementDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAchievement = new EntityInsertionAdapter<Achievement>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL before it reaches the id column. With OR ABORT a
        // constraint conflict throws, so insert never marks its transaction successful and every
        // row of that call is rolled back.
        return "INSERT OR ABORT INTO `achievements` (`id`,`achievedAt`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Achievement value) {
        // Bind positions are 1-based and follow the column order in createQuery: 1 is id, 2 is
        // achievedAt.
        statement.bindLong(1, value.id);
        final Long _tmp = __converters.dateToTimestamp(value.achievedAt);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
      }
    };
    // result unused
    new AtomicBoolean(false);
    // Built once; deleteAll acquires and releases it on each call, so the compiled DELETE is
    // shared between calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM achievements";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Achievement... achievements) {
    __db.assertNotSuspendingTransaction();
    // Room throws here when called on the main thread unless the database allows main-thread
    // queries, so insert must be called from a background thread.
    __db.assertNotMainThread();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if every row is written without throwing, while
    // endTransaction in finally always runs.
    try {
      __insertionAdapterOfAchievement.insert(achievements);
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
      // The statement is handed back after endTransaction, even when executeUpdateDelete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Achievement> getAll() {
    final String _sql = "SELECT * FROM achievements";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order of SELECT * does not matter; a missing column
      // throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAchievedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "achievedAt");
      // getCount pre-sizes the list; an empty table yields an empty list, never null.
      final List<Achievement> _result = new ArrayList<Achievement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Achievement _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Date _tmpAchievedAt;
        final Long _tmp;
        // A NULL achievedAt is handed to fromTimestamp as null instead of being read as 0.
        if (_cursor.isNull(_cursorIndexOfAchievedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAchievedAt);
        }
        _tmpAchievedAt = __converters.fromTimestamp(_tmp);
        _item = new Achievement(_tmpId,_tmpAchievedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // release runs after the cursor closes, on both a normal return and an exception.
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT count(*) FROM achievements";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row, but an empty cursor is still mapped to 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
