/*
 * Implements the Room database over four tables: achievements, clear_histories,
 * daily_challenge_histories and questions. RoomDatabase calls createOpenHelper and
 * createInvalidationTracker while it initialises. The open helper's delegate creates, drops and
 * validates the tables and records the schema identity in room_master_table. On open, the delegate
 * stores the connection and starts the invalidation tracker, which watches the same four table
 * names. Each DAO accessor builds its implementation at most once per database instance and then
 * returns the cached object.
 */
package info.velreto.kanjinumbercrossword.data.localstorage;

import android.content.Context;

import app.dao.AchievementDao;
import app.dao.AchievementDaoImpl;
import app.dao.ClearHistoryDao;
import app.dao.ClearHistoryDaoImpl;
import app.dao.DailyChallengeHistoryDao;
import app.dao.DailyChallengeHistoryDaoImpl;
import app.dao.QuestionDaoImpl;
import app.dao.QuestionProgressDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO instance. It is volatile so a thread that reads it without the lock in
     * achievementDao sees a fully constructed object.
     */
    public volatile AchievementDao _achievementDao;

    /**
     * Cached DAO instance, filled lazily by clearHistoryDao under the same locking pattern.
     */
    public volatile ClearHistoryDao _clearHistoryDao;

    /**
     * Declared as QuestionProgressDao but filled by questionDao with a QuestionDaoImpl.
     */
    public volatile QuestionProgressDao _questionDao;

    /**
     * Cached DAO instance, filled lazily by dailyChallengeHistoryDao.
     */
    public volatile DailyChallengeHistoryDao _dailyChallengeHistoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is built with schema version 4. The two hash strings after it are the
        // identity hash and legacy hash, which RoomOpenHelper compares with the value stored in
        // room_master_table to decide whether the schema on disk matches.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // A timestamp column is stored as INTEGER; id is assigned by SQLite when a row is
                // inserted with id 0.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `achievements` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `achievedAt` INTEGER NOT NULL)");
                // The key is date alone, so there is at most one count per date value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `clear_histories` (`date` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`date`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_challenge_histories` (`date` INTEGER NOT NULL, PRIMARY KEY(`date`))");
                // Column names here must match the TableInfo columns built in onValidateSchema
                // exactly, or validation fails on the next open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `level` INTEGER NOT NULL, `table_string` TEXT NOT NULL, `status` INTEGER NOT NULL, `score` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash stored here is the same literal passed to RoomOpenHelper
                // after this delegate. Keep the two equal.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '177666e95f453180bdc812b1b4de4751')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the four data tables are dropped. Registered callbacks are then only
                // checked for null; none is invoked here.
                _db.execSQL("DROP TABLE IF EXISTS `achievements`");
                _db.execSQL("DROP TABLE IF EXISTS `clear_histories`");
                _db.execSQL("DROP TABLE IF EXISTS `daily_challenge_histories`");
                _db.execSQL("DROP TABLE IF EXISTS `questions`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables on a fresh database. Each registered callback is only
                // null-checked.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection must be stored before the tracker is initialised, because the
                // tracker works through this database. Callbacks are then told about the open in
                // registration order.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each table is checked in turn: the expected TableInfo is built, the real one is
                // read from the database, and the two are compared. The first mismatch returns a
                // failed result, so later tables are not checked. For a Column, the fourth
                // argument is the primary-key position: 1 for the key column and 0 for the others.
                final HashMap<String, TableInfo.Column> _columnsAchievements = new HashMap<String, TableInfo.Column>(2);
                _columnsAchievements.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAchievements.put("achievedAt", new TableInfo.Column("achievedAt", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAchievements = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAchievements = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAchievements = new TableInfo("achievements", _columnsAchievements, _foreignKeysAchievements, _indicesAchievements);
                final TableInfo _existingAchievements = TableInfo.read(_db, "achievements");
                if (! _infoAchievements.equals(_existingAchievements)) {
                    // The message names the entity class and prints both the expected and found
                    // descriptions, so a failed open shows exactly which columns differ.
                    return new RoomOpenHelper.ValidationResult(false, "achievements(info.velreto.kanjinumbercrossword.data.localstorage.entity.AchievementEntity).\n"
                            + " Expected:\n" + _infoAchievements + "\n"
                            + " Found:\n" + _existingAchievements);
                }
                // clear_histories expects date as primary key position 1 and count as a plain
                // non-null integer.
                final HashMap<String, TableInfo.Column> _columnsClearHistories = new HashMap<String, TableInfo.Column>(2);
                _columnsClearHistories.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, 1));
                _columnsClearHistories.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysClearHistories = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesClearHistories = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoClearHistories = new TableInfo("clear_histories", _columnsClearHistories, _foreignKeysClearHistories, _indicesClearHistories);
                final TableInfo _existingClearHistories = TableInfo.read(_db, "clear_histories");
                if (! _infoClearHistories.equals(_existingClearHistories)) {
                    return new RoomOpenHelper.ValidationResult(false, "clear_histories(info.velreto.kanjinumbercrossword.data.localstorage.entity.ClearHistoryEntity).\n"
                            + " Expected:\n" + _infoClearHistories + "\n"
                            + " Found:\n" + _existingClearHistories);
                }
                // daily_challenge_histories has a single column, date, which is also its key.
                final HashMap<String, TableInfo.Column> _columnsDailyChallengeHistories = new HashMap<String, TableInfo.Column>(1);
                _columnsDailyChallengeHistories.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDailyChallengeHistories = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDailyChallengeHistories = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDailyChallengeHistories = new TableInfo("daily_challenge_histories", _columnsDailyChallengeHistories, _foreignKeysDailyChallengeHistories, _indicesDailyChallengeHistories);
                final TableInfo _existingDailyChallengeHistories = TableInfo.read(_db, "daily_challenge_histories");
                if (! _infoDailyChallengeHistories.equals(_existingDailyChallengeHistories)) {
                    return new RoomOpenHelper.ValidationResult(false, "daily_challenge_histories(info.velreto.kanjinumbercrossword.data.localstorage.entity.DailyChallengeHistoryEntity).\n"
                            + " Expected:\n" + _infoDailyChallengeHistories + "\n"
                            + " Found:\n" + _existingDailyChallengeHistories);
                }
                // questions expects five columns, and table_string is the only TEXT one.
                final HashMap<String, TableInfo.Column> _columnsQuestions = new HashMap<String, TableInfo.Column>(5);
                _columnsQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsQuestions.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
                _columnsQuestions.put("table_string", new TableInfo.Column("table_string", "TEXT", true, 0, null, 1));
                _columnsQuestions.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsQuestions.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuestions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuestions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuestions = new TableInfo("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
                final TableInfo _existingQuestions = TableInfo.read(_db, "questions");
                if (! _infoQuestions.equals(_existingQuestions)) {
                    return new RoomOpenHelper.ValidationResult(false, "questions(info.velreto.kanjinumbercrossword.data.localstorage.entity.QuestionEntity).\n"
                            + " Expected:\n" + _infoQuestions + "\n"
                            + " Found:\n" + _existingQuestions);
                }
                // Reached only when all four tables match their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "177666e95f453180bdc812b1b4de4751", "7197c97caff8aa63cb749e3ec4144570");
        final Context _context = config.context;
        final String _name = config.name;
        // A context is required to create the helper. A null name is passed through unchanged to
        // the helper configuration.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Fails early if the configured factory is not the framework implementation.
        final FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) config.sqliteOpenHelperFactory;
        // The built configuration carries _openCallback, so the framework helper routes create,
        // upgrade and open events into the RoomOpenHelper above.
        return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views. Only the four listed table names are watched, and
        // they must match the names used in createAllTables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "achievements","clear_histories","daily_challenge_histories","questions");
    }

    /** Deletes every row of the four tables in one transaction. */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes run synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // All four deletes share one transaction, so a failure in any of them leaves every table
        // unchanged.
        super.beginTransaction();
        try {
            _db.execSQL("DELETE FROM `achievements`");
            _db.execSQL("DELETE FROM `clear_histories`");
            _db.execSQL("DELETE FROM `daily_challenge_histories`");
            _db.execSQL("DELETE FROM `questions`");
            // Success is marked only after the last delete. If an exception occurs earlier,
            // endTransaction rolls everything back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AchievementDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ClearHistoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(QuestionProgressDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DailyChallengeHistoryDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public AchievementDao achievementDao() {
        if (_achievementDao != null) {
            return _achievementDao;
        } else {
            synchronized(this) {
                if(_achievementDao == null) {
                    _achievementDao = new AchievementDaoImpl(this);
                }
                return _achievementDao;
            }
        }
    }

    @Override
    public ClearHistoryDao clearHistoryDao() {
        if (_clearHistoryDao != null) {
            return _clearHistoryDao;
        } else {
            synchronized(this) {
                if(_clearHistoryDao == null) {
                    _clearHistoryDao = new ClearHistoryDaoImpl(this);
                }
                return _clearHistoryDao;
            }
        }
    }

    @Override
    public DailyChallengeHistoryDao dailyChallengeHistoryDao() {
        if (_dailyChallengeHistoryDao != null) {
            return _dailyChallengeHistoryDao;
        } else {
            synchronized(this) {
                if(_dailyChallengeHistoryDao == null) {
                    _dailyChallengeHistoryDao = new DailyChallengeHistoryDaoImpl(this);
                }
                return _dailyChallengeHistoryDao;
            }
        }
    }

    @Override
    public QuestionProgressDao questionDao() {
        if (_questionDao != null) {
            return _questionDao;
        } else {
            synchronized(this) {
                if(_questionDao == null) {
                    _questionDao = new QuestionDaoImpl(this);
                }
                return _questionDao;
            }
        }
    }
}
