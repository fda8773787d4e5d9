package room;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

/**
 * Room's RoomDatabase as the generated database class sees it: the open helper and change tracker
 * are made from this package's types, and the builder's callbacks take a SqlDatabase.
 */
public abstract class RoomDatabase extends y0.q_2 {
    /** The callbacks given to the builder. */
    public List<Callback> callbacks;
    /** The open database, once onOpen has run. */
    public SqlDatabase database;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        if (configuration.callbacks != null) {
            callbacks = new ArrayList<>();
            for (androidx.room.RoomDatabase.Callback callback : configuration.callbacks) {
                callbacks.add(new Callback(callback));
            }
        }
    }

    public abstract SqlOpenHelper createOpenHelper(DatabaseConfig config);

    public abstract ChangeTracker createChangeTracker();

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return createOpenHelper(new DatabaseConfig(config));
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        return createChangeTracker();
    }

    /** Deletes every row of every table the app keeps. */
    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        List<String> tables = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        beginTransaction();
        try {
            for (String table : tables) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /** Starts tracking table changes on the database that has just opened. */
    public void initChangeTracker(SqlDatabase database) {
        mDatabase = database.database;
        internalInitInvalidationTracker(database.database);
    }

    /** One of the builder's callbacks. */
    public static final class Callback {
        public final androidx.room.RoomDatabase.Callback callback;

        public Callback(androidx.room.RoomDatabase.Callback callback) {
            this.callback = callback;
        }

        public void onOpen(SqlDatabase database) {
            callback.onOpen(database.database);
        }
    }
}
