package y0;

/** Room's RoomDatabase, with the transaction calls the DAOs make under short names. */
public abstract class q_2 extends androidx.room.RoomDatabase {
    /** Fails inside a suspending transaction. */
    public void b() {
        assertNotSuspendingTransaction();
    }

    /** Fails on the main thread, unless main-thread queries are allowed. */
    public void a() {
        assertNotMainThread();
    }

    public void g() {
        beginTransaction();
    }

    public void l() {
        setTransactionSuccessful();
    }

    public void h() {
        endTransaction();
    }
}
