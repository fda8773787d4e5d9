package app.dao;

import android.database.Cursor;

import entity.Question;
import enums.QuestionStatus;

import java.util.ArrayList;
import java.util.List;

import y0.q_2;
import y0.s_2;
import y0.u_2;

public final class QuestionDaoImpl implements QuestionProgressDao {
  public final q_2 __db;

  public final y0.i_2<Question> __insertionAdapterOfQuestion;

  public final y0.i_2<Question> __insertionAdapterOfQuestion_1;

  public final u_2 __preparedStmtOfReset;

  public final u_2 __preparedStmtOfDeleteAll;

  public QuestionDaoImpl(q_2 __db) {
    this.__db = __db;
    // insert replaces a stored question with the same id.
    this.__insertionAdapterOfQuestion = new y0.i_2<Question>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `questions` (`id`,`level`,`table_string`,`status`,`score`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void e(b1.e_2 statement, Question value) {
        bindQuestion(statement, value);
      }
    };
    // update only adds questions that are not stored yet, so seeding keeps the player's progress.
    this.__insertionAdapterOfQuestion_1 = new y0.i_2<Question>(__db) {
      @Override
      public String c() {
        return "INSERT OR IGNORE INTO `questions` (`id`,`level`,`table_string`,`status`,`score`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void e(b1.e_2 statement, Question value) {
        bindQuestion(statement, value);
      }
    };
    this.__preparedStmtOfReset = new u_2(__db) {
      @Override
      public String c() {
        return "UPDATE questions SET status = CASE WHEN id = ? THEN ? ELSE ? END, score = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new u_2(__db) {
      @Override
      public String c() {
        return "DELETE FROM questions";
      }
    };
  }

  private static void bindQuestion(b1.e_2 statement, Question value) {
    statement.U(1, value.index);
    statement.U(2, value.level);
    statement.bindString(3, value.tableString);
    statement.U(4, value.status.code);
    statement.U(5, value.selectableChances);
  }

  @Override
  public void reset() {
    __db.b();
    final b1.e_2 _stmt = __preparedStmtOfReset.a();
    // Every question goes back to its seeded state: the first one open, the rest locked, no score.
    _stmt.U(1, 1);
    _stmt.U(2, QuestionStatus.UNANSWERED.code);
    _stmt.U(3, QuestionStatus.LOCKED.code);
    _stmt.U(4, -1);
    __db.a();
    __db.g();
    try {
      _stmt.y();
      __db.l();
    } finally {
      __db.h();
      __preparedStmtOfReset.d(_stmt);
    }
  }

  @Override
  public Question getByIndex(final int id) {
    final s_2 _statement = s_2.G("SELECT * FROM questions WHERE id = ?", 1);
    _statement.U(1, id);
    return getOne(_statement);
  }

  @Override
  public void update(final Question... questions) {
    __db.b();
    __db.a();
    __db.g();
    try {
      __insertionAdapterOfQuestion_1.g(questions);
      __db.l();
    } finally {
      __db.h();
    }
  }

  @Override
  public Object getAll(final kotlin.coroutines.Continuation<? super List<Question>> continuation) {
    final s_2 _statement = s_2.G("SELECT * FROM questions ORDER BY id", 0);
    __db.b();
    final Cursor _cursor = a1.c_2.c(__db, _statement, false, null);
    try {
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readQuestion(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.L();
    }
  }

  @Override
  public int count() {
    return count(s_2.G("SELECT count(*) FROM questions", 0));
  }

  @Override
  public int countCleared() {
    return count(withStatus("SELECT count(*) FROM questions WHERE status = ?", QuestionStatus.ANSWERED));
  }

  @Override
  public int countUnanswered() {
    return count(withStatus("SELECT count(*) FROM questions WHERE status = ?", QuestionStatus.UNANSWERED));
  }

  /** The last question answered, or null before the first answer. */
  @Override
  public Question getCurrent() {
    return getOne(withStatus("SELECT * FROM questions WHERE status = ? ORDER BY id DESC LIMIT 1", QuestionStatus.ANSWERED));
  }

  /** The newest question unlocked and not yet answered, or null when there is none. */
  @Override
  public Question getLatest() {
    return getOne(withStatus("SELECT * FROM questions WHERE status = ? ORDER BY id DESC LIMIT 1", QuestionStatus.UNANSWERED));
  }

  private static s_2 withStatus(final String _sql, final QuestionStatus status) {
    final s_2 _statement = s_2.G(_sql, 1);
    _statement.U(1, status.code);
    return _statement;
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
  public void insert(final Question... ques) {
    __db.b();
    __db.a();
    __db.g();
    try {
      __insertionAdapterOfQuestion.g(ques);
      __db.l();
    } finally {
      __db.h();
    }
  }

  private int count(final s_2 _statement) {
    __db.b();
    final Cursor _cursor = a1.c_2.c(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.L();
    }
  }

  private Question getOne(final s_2 _statement) {
    __db.b();
    final Cursor _cursor = a1.c_2.c(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? readQuestion(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.L();
    }
  }

  private static Question readQuestion(final Cursor _cursor) {
    return new Question(
        _cursor.getInt(a1.b_2.a(_cursor, "id")),
        _cursor.getInt(a1.b_2.a(_cursor, "level")),
        _cursor.getString(a1.b_2.a(_cursor, "table_string")),
        QuestionStatus.fromCode(_cursor.getInt(a1.b_2.a(_cursor, "status"))),
        _cursor.getInt(a1.b_2.a(_cursor, "score")));
  }
}
