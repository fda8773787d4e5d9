package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** An open SQLite database, handed to the schema callbacks. */
public final class SqlDatabase {
    public final SupportSQLiteDatabase database;

    public SqlDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void execute(String sql) {
        database.execSQL(sql);
    }
}
