/*
 * Reads and writes the questions table through Room, keeping each question's level, grid text,
 * status code and score. Writes go through two insert adapters and two shared statements built
 * once in the constructor, and each write runs in its own transaction. Reads build a one-off
 * query, map rows through readQuestion, and release the query and cursor in finally. bindQuestion
 * and readQuestion must agree on the same five columns: id, level, table_string, status and score.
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

import entity.Question;
import enums.QuestionStatus;

import java.util.ArrayList;
import java.util.List;


public final class QuestionDaoImpl implements QuestionProgressDao {
  /**
   * Every statement and query here runs against this database, and each write method refuses the
   * main thread through assertNotMainThread.
   */
  public final RoomDatabase __db;

  /**
   * Used by insert; the _1 adapter below is used by update, and both bind through bindQuestion.
   */
  public final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;

  public final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion_1;

  /**
   * Each shared statement is acquired for one call and released in finally, so the next call can
   * reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfReset;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QuestionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // insert replaces a stored question with the same id.
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an index of 0 as NULL for id, not as the number 0.
        return "INSERT OR REPLACE INTO `questions` (`id`,`level`,`table_string`,`status`,`score`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Question value) {
        bindQuestion(statement, value);
      }
    };
    // update only adds questions that are not stored yet, so seeding keeps the player's progress.
    this.__insertionAdapterOfQuestion_1 = new EntityInsertionAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `questions` (`id`,`level`,`table_string`,`status`,`score`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Question value) {
        bindQuestion(statement, value);
      }
    };
    this.__preparedStmtOfReset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One statement rewrites every row: the CASE picks each row's status by its id, and score
        // is set to the same value for all rows.
        return "UPDATE questions SET status = CASE WHEN id = ? THEN ? ELSE ? END, score = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM questions";
      }
    };
  }

  /**
   * The parameter order must match the column list in both insert queries: id, level,
   * table_string, status, score. Status is stored as its code.
   */
  private static void bindQuestion(SupportSQLiteStatement statement, Question value) {
    statement.bindLong(1, value.index);
    statement.bindLong(2, value.level);
    statement.bindString(3, value.tableString);
    statement.bindLong(4, value.status.code);
    statement.bindLong(5, value.selectableChances);
  }

  @Override
  public void reset() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReset.acquire();
    // Every question goes back to its seeded state: the first one open, the rest locked, no score.
    _stmt.bindLong(1, 1);
    _stmt.bindLong(2, QuestionStatus.UNANSWERED.code);
    _stmt.bindLong(3, QuestionStatus.LOCKED.code);
    _stmt.bindLong(4, -1);
    __db.assertNotMainThread();
    __db.beginTransaction();
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the update back; the statement is released either way.
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReset.release(_stmt);
    }
  }

  @Override
  public Question getByIndex(final int id) {
    // Returns null when no row has that id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM questions WHERE id = ?", 1);
    _statement.bindLong(1, id);
    return getOne(_statement);
  }

  @Override
  public void update(final Question... questions) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // All the questions go in one transaction, so a failure partway leaves none of them stored.
      __insertionAdapterOfQuestion_1.insert(questions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getAll(final kotlin.coroutines.Continuation<? super List<Question>> continuation) {
    // Runs on the calling thread and returns the list itself as the result. Rows come back in id
    // order, and an empty table gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM questions ORDER BY id", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readQuestion(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    return count(RoomSQLiteQuery.acquire("SELECT count(*) FROM questions", 0));
  }

  @Override
  public int countCleared() {
    // Cleared means ANSWERED; unanswered and locked questions are not counted.
    return count(withStatus("SELECT count(*) FROM questions WHERE status = ?", QuestionStatus.ANSWERED));
  }

  @Override
  public int countUnanswered() {
    return count(withStatus("SELECT count(*) FROM questions WHERE status = ?", QuestionStatus.UNANSWERED));
  }

  /** The last question answered, or null before the first answer. */
  @Override
  public Question getCurrent() {
    // The highest id wins: with questions 1, 2 and 3 answered, this returns question 3.
    return getOne(withStatus("SELECT * FROM questions WHERE status = ? ORDER BY id DESC LIMIT 1", QuestionStatus.ANSWERED));
  }

  /** The newest question unlocked and not yet answered, or null when there is none. */
  @Override
  public Question getLatest() {
    // After reset, this is question 1, the only UNANSWERED row.
    return getOne(withStatus("SELECT * FROM questions WHERE status = ? ORDER BY id DESC LIMIT 1", QuestionStatus.UNANSWERED));
  }

  /**
   * The returned query is not released here; count and getOne release it after running it.
   */
  private static RoomSQLiteQuery withStatus(final String _sql, final QuestionStatus status) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, status.code);
    return _statement;
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Removes every row. Nothing re-seeds the table here, so insert or update must add the
      // questions again.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final Question... ques) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Replaces any stored row with the same id, so the stored status and score are overwritten
      // by the values passed.
      __insertionAdapterOfQuestion.insert(ques);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private int count(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty cursor gives 0 instead of throwing.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private Question getOne(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read; with no rows the result is null.
      return _cursor.moveToFirst() ? readQuestion(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Columns are found by name on every call, so their order in the table does not matter. A
   * missing column throws IllegalArgumentException. The status code is converted back through
   * QuestionStatus.fromCode.
   */
  private static Question readQuestion(final Cursor _cursor) {
    return new Question(
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "level")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "table_string")),
        QuestionStatus.fromCode(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "status"))),
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "score")));
  }
}
