package androidx.lifecycle;

/** A ViewModel whose onCleared is b. */
public abstract class y_2 extends ViewModel {
    public void b() {
    }

    @Override
    protected final void onCleared() {
        b();
    }
}
