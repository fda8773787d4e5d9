package androidx.fragment.app;

/** An activity's FragmentManager. */
public final class d0_2 {
    public final FragmentManager manager;

    public d0_2(FragmentManager manager) {
        this.manager = manager;
    }
}
