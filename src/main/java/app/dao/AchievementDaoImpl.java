package app.dao;

import android.database.Cursor;

import entity.Achievement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import y0.q_2;
import y0.s_2;
import y0.u_2;

public final class AchievementDaoImpl implements AchievementDao {
  public final q_2 __db;

  public final y0.i_2<Achievement> __insertionAdapterOfAchievement;

  public final Converters __converters = new Converters();

  public final u_2 __preparedStmtOfDeleteAll;

  public AchievementDaoImpl(q_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfAchievement = new y0.i_2<Achievement>(__db) {
      @Override
      public String c() {
        // nullif(?, 0) writes an id of 0 as NULL rather than 0. OR ABORT stops the statement on a
        // constraint violation and undoes its changes.
        return "INSERT OR ABORT INTO `achievements` (`id`,`achievedAt`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void e(b1.e_2 statement, Achievement value) {
        statement.U(1, value.id);
        // A converted value of null binds SQL NULL instead of a number.
        final Long _tmp = __converters.dateToTimestamp(value.achievedAt);
        if (_tmp == null) {
          statement.E(2);
        } else {
          statement.U(2, _tmp);
        }
      }
    };
    // result unused
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new u_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM achievements";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Achievement... achievements) {
    __db.b();
    __db.a();
    __db.g();
    // l() is reached only if every row is written without throwing, while h() in finally always
    // runs.
    try {
      __insertionAdapterOfAchievement.g(achievements);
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
      // The statement is handed back after h(), even when y() throws.
      __preparedStmtOfDeleteAll.d(_stmt);
    }
  }

  @Override
  public List<Achievement> getAll() {
    final String _sql = "SELECT * FROM achievements";
    final s_2 _statement = s_2.G(_sql, 0);
    __db.b();
    final Cursor _cursor = a1.c_2.c(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a1.b_2.a(_cursor, "id");
      final int _cursorIndexOfAchievedAt = a1.b_2.a(_cursor, "achievedAt");
      final List<Achievement> _result = new ArrayList<Achievement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Achievement _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Date _tmpAchievedAt;
        final Long _tmp;
        // isNull is checked first, so a NULL achievedAt reaches the converter as null rather than
        // being read by getLong.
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
      // L() runs after the cursor closes, on both a normal return and an exception.
      _statement.L();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT count(*) FROM achievements";
    final s_2 _statement = s_2.G(_sql, 0);
    __db.b();
    final Cursor _cursor = a1.c_2.c(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) with no GROUP BY always yields one row, so the 0 branch covers only an empty
      // cursor.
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
