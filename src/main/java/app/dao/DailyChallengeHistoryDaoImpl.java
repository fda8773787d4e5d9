package app.dao;

import android.database.Cursor;

import entity.DailyChallengeDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import y0.q_2;
import y0.s_2;
import y0.u_2;

public final class DailyChallengeHistoryDaoImpl implements DailyChallengeHistoryDao {
  public final q_2 __db;

  public final y0.i_2<DailyChallengeDate> __insertionAdapterOfDailyChallengeDate;

  public final Converters __converters = new Converters();

  public final u_2 __preparedStmtOfDeleteAll;

  public DailyChallengeHistoryDaoImpl(q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyChallengeDate = new y0.i_2<DailyChallengeDate>(__db) {
      @Override
      public String c() {
        // Only the date is written, and OR ABORT stops the statement on a constraint violation.
        return "INSERT OR ABORT INTO `daily_challenge_histories` (`date`) VALUES (?)";
      }

      @Override
      public void e(b1.e_2 statement, DailyChallengeDate value) {
        final Long _tmp = __converters.dateToTimestamp(value.date);
        if (_tmp == null) {
          statement.E(1);
        } else {
          statement.U(1, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new u_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM daily_challenge_histories";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DailyChallengeDate... date) {
    __db.b();
    __db.a();
    __db.g();
    try {
      __insertionAdapterOfDailyChallengeDate.g(date);
      __db.l();
    } finally {
      __db.h();
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    final b1.e_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.a();
    __db.g();
    try {
      _stmt.y();
      __db.l();
    } finally {
      __db.h();
      __preparedStmtOfDeleteAll.d(_stmt);
    }
  }

  @Override
  public List<DailyChallengeDate> getBetween(final Date startDate, final Date endDate) {
    // BETWEEN includes both ends and compares the converted values. If start is after end, no rows
    // match.
    final String _sql = "SELECT * FROM daily_challenge_histories WHERE date BETWEEN ? AND ?";
    final s_2 _statement = s_2.G(_sql, 2);
    int _argIndex = 1;
    final Long _tmp = __converters.dateToTimestamp(startDate);
    // A null bound binds NULL, and BETWEEN then matches nothing, so the list is empty.
    if (_tmp == null) {
      _statement.E(_argIndex);
    } else {
      _statement.U(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = __converters.dateToTimestamp(endDate);
    if (_tmp_1 == null) {
      _statement.E(_argIndex);
    } else {
      _statement.U(_argIndex, _tmp_1);
    }
    __db.b();
    final Cursor _cursor = a1.c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDate = a1.b_2.a(_cursor, "date");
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
      _statement.L();
    }
  }

  @Override
  public DailyChallengeDate getByDate(final Date date) {
    final String _sql = "SELECT * FROM daily_challenge_histories WHERE date = ?";
    final s_2 _statement = s_2.G(_sql, 1);
    int _argIndex = 1;
    final Long _tmp = __converters.dateToTimestamp(date);
    // A null from the converter binds NULL, which equals no row, so null is returned.
    if (_tmp == null) {
      _statement.E(_argIndex);
    } else {
      _statement.U(_argIndex, _tmp);
    }
    __db.b();
    final Cursor _cursor = a1.c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDate = a1.b_2.a(_cursor, "date");
      final DailyChallengeDate _result;
      // Only the first matching row is used.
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
      _statement.L();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT count(*) FROM daily_challenge_histories";
    final s_2 _statement = s_2.G(_sql, 0);
    __db.b();
    final Cursor _cursor = a1.c_2.c(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row, so the fallback to 0 covers only an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.L();
    }
  }
}
