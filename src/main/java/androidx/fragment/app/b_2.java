package androidx.fragment.app;

/** A fragment transaction: e adds a fragment, d commits. */
public final class b_2 {
    private final FragmentTransaction transaction;

    public b_2(d0_2 manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    /** Adds fragment under tag, into containerViewId when that is not 0. */
    public void e(int containerViewId, Fragment fragment, String tag, int command) {
        transaction.add(containerViewId, fragment, tag);
    }

    public void d(boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
