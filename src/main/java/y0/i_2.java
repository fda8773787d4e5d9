package y0;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import b1.e_2;

/** Room's insertion adapter: c gives the INSERT, e binds one entity, g inserts them all. */
public abstract class i_2<T> extends EntityInsertionAdapter<T> {
    public i_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(e_2 statement, T value);

    public final void g(T[] entities) {
        insert(entities);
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
