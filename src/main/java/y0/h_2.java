package y0;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import b1.e_2;

/** Room's update adapter: c gives the UPDATE, e binds one entity, a and d take and return the statement. */
public abstract class h_2<T> extends EntityDeletionOrUpdateAdapter<T> {
    public h_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(e_2 statement, T value);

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

    @Override
    protected final void bind(SupportSQLiteStatement statement, T value) {
        e(new e_2(statement), value);
    }
}
