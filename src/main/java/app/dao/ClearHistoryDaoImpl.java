package app.dao;

import android.database.Cursor;

import entity.ClearHistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import y0.q_2;
import y0.s_2;
import y0.u_2;

public final class ClearHistoryDaoImpl implements ClearHistoryDao {
  public final q_2 __db;

  public final y0.i_2<ClearHistory> __insertionAdapterOfClearHistory;

  public final Converters __converters = new Converters();

  public final y0.h_2<ClearHistory> __updateAdapterOfClearHistory;

  public final u_2 __preparedStmtOfDeleteAll;

  public ClearHistoryDaoImpl(q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfClearHistory = new y0.i_2<ClearHistory>(__db) {
      @Override
      public String c() {
        // There is no id column, so date and count are written exactly as given. OR ABORT stops
        // the statement on a constraint violation.
        return "INSERT OR ABORT INTO `clear_histories` (`date`,`count`) VALUES (?,?)";
      }

      @Override
      public void e(b1.e_2 statement, ClearHistory value) {
        final Long _tmp = __converters.dateToTimestamp(value.date);
        if (_tmp == null) {
          statement.E(1);
        } else {
          statement.U(1, _tmp);
        }
        statement.U(2, value.count);
      }
    };
    this.__updateAdapterOfClearHistory = new y0.h_2<ClearHistory>(__db) {
      @Override
      public String c() {
        // The WHERE binds the same date as the SET, so update can change only count. A history
        // whose date matches no row changes nothing.
        return "UPDATE OR ABORT `clear_histories` SET `date` = ?,`count` = ? WHERE `date` = ?";
      }

      @Override
      public void e(b1.e_2 statement, ClearHistory value) {
        final Long _tmp = __converters.dateToTimestamp(value.date);
        if (_tmp == null) {
          statement.E(1);
        } else {
          statement.U(1, _tmp);
        }
        statement.U(2, value.count);
        // The date is converted a second time so the WHERE matches the value bound in SET.
        final Long _tmp_1 = __converters.dateToTimestamp(value.date);
        if (_tmp_1 == null) {
          statement.E(3);
        } else {
          statement.U(3, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new u_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM clear_histories";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ClearHistory... histories) {
    __db.b();
    __db.a();
    __db.g();
    try {
      __insertionAdapterOfClearHistory.g(histories);
      __db.l();
    } finally {
      __db.h();
    }
  }

  @Override
  public void update(final ClearHistory history) {
    __db.b();
    __db.a();
    __db.g();
    try {
      // The statement is taken inside the outer try and returned in the inner finally, before l(),
      // even when y() throws.
      final b1.e_2 _stmt = __updateAdapterOfClearHistory.a();
      try {
        __updateAdapterOfClearHistory.e(_stmt, history);
        _stmt.y();
      } finally {
        __updateAdapterOfClearHistory.d(_stmt);
      }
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
  public List<ClearHistory> getAll() {
    // Newest first. SQLite sorts NULL lowest, so rows with a NULL date come last under DESC.
    final String _sql = "SELECT * FROM clear_histories ORDER BY date DESC";
    final s_2 _statement = s_2.G(_sql, 0);
    __db.b();
    final Cursor _cursor = a1.c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDate = a1.b_2.a(_cursor, "date");
      final int _cursorIndexOfCount = a1.b_2.a(_cursor, "count");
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
      _statement.L();
    }
  }

  @Override
  public ClearHistory getByDate(final Date date) {
    final String _sql = "SELECT * FROM clear_histories WHERE date = ?";
    final s_2 _statement = s_2.G(_sql, 1);
    int _argIndex = 1;
    final Long _tmp = __converters.dateToTimestamp(date);
    // If the converter yields null, NULL is bound, and date = NULL never matches a row, so the
    // result is null.
    if (_tmp == null) {
      _statement.E(_argIndex);
    } else {
      _statement.U(_argIndex, _tmp);
    }
    __db.b();
    final Cursor _cursor = a1.c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDate = a1.b_2.a(_cursor, "date");
      final int _cursorIndexOfCount = a1.b_2.a(_cursor, "count");
      final ClearHistory _result;
      // Only the first matching row is read, and further rows with the same date are ignored.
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
      _statement.L();
    }
  }
}
