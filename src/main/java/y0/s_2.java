package y0;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** One of Room's pooled queries, with the binding calls the DAOs make under short names. */
public final class s_2 implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    private s_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    /** Takes a query with argumentCount arguments from Room's pool. */
    public static s_2 G(String sql, int argumentCount) {
        return new s_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void U(int index, long value) {
        query.bindLong(index, value);
    }

    public void E(int index) {
        query.bindNull(index);
    }

    /** Hands the query back to the pool. */
    public void L() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
