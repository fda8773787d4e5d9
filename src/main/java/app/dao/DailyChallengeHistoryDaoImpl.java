/*
 * Keeps challenge dates in daily_challenge_histories, one date column per row, converted to and
 * from nullable Longs by Converters. getBetween returns the rows inside an inclusive range,
 * getByDate returns the first exact match or null, and count returns the row total. insert and
 * deleteAll run in a transaction off the main thread and commit only if the statement finishes.
 * Each query closes its cursor and releases its pooled statement in finally, whether it returns or
 * throws.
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

import entity.DailyChallengeDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;


public final class DailyChallengeHistoryDaoImpl implements DailyChallengeHistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DailyChallengeDate> __insertionAdapterOfDailyChallengeDate;

  public final Converters __converters = new Converters();

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DailyChallengeHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyChallengeDate = new EntityInsertionAdapter<DailyChallengeDate>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict on any date throws. setTransactionSuccessful is
        // then skipped, so none of the dates passed to that insert call are kept.
        return "INSERT OR ABORT INTO `daily_challenge_histories` (`date`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DailyChallengeDate value) {
        final Long _tmp = __converters.dateToTimestamp(value.date);
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM daily_challenge_histories";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DailyChallengeDate... date) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyChallengeDate.insert(date);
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
  public List<DailyChallengeDate> getBetween(final Date startDate, final Date endDate) {
    // BETWEEN is inclusive at both ends: with bounds 100 and 200, stored values 100, 150 and 200
    // match while 99 and 201 do not. A start above the end matches nothing, and so does a null
    // bound, which binds NULL.
    final String _sql = "SELECT * FROM daily_challenge_histories WHERE date BETWEEN ? AND ?";
    // The 2 is the count of ? placeholders; the start date binds to index 1 and the end date to
    // index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp = __converters.dateToTimestamp(startDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = __converters.dateToTimestamp(endDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // There is no ORDER BY, so the list keeps whatever row order SQLite returns.
      final List<DailyChallengeDate> _result = new ArrayList<DailyChallengeDate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DailyChallengeDate _item;
        final Date _tmpDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __converters.fromTimestamp(_tmp_2);
        _item = new DailyChallengeDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DailyChallengeDate getByDate(final Date date) {
    final String _sql = "SELECT * FROM daily_challenge_histories WHERE date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, which `date = ?` never matches, so the method then returns null.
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
      final DailyChallengeDate _result;
      // Only the first matching row becomes the result; further rows with the same date are
      // ignored.
      if (_cursor.moveToFirst()) {
        final Date _tmpDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __converters.fromTimestamp(_tmp_1);
        _result = new DailyChallengeDate(_tmpDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT count(*) FROM daily_challenge_histories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row, but an empty cursor still maps to 0.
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
