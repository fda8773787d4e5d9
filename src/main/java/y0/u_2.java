package y0;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import b1.e_2;

/** Room's shared statement: c gives the SQL, a and d take and return the statement. */
public abstract class u_2 extends SharedSQLiteStatement {
    public u_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public final e_2 a() {
        return new e_2(acquire());
    }

    public final void d(e_2 statement) {
        release(statement.statement);
    }

    @Override
    protected final String createQuery() {
        return c();
    }
}
