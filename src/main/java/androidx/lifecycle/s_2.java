package androidx.lifecycle;

/** An Observer whose onChanged is b. */
public interface s_2 extends Observer<Object> {
    void b(Object value);

    @Override
    default void onChanged(Object value) {
        b(value);
    }
}
