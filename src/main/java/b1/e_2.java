package b1;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A compiled SQLite statement, with the calls the DAOs make under short names. */
public final class e_2 {
    public final SupportSQLiteStatement statement;

    public e_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void U(int index, long value) {
        statement.bindLong(index, value);
    }

    public void E(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    /** Runs an UPDATE or DELETE and returns the number of rows it changed. */
    public int y() {
        return statement.executeUpdateDelete();
    }
}
