package androidx.lifecycle;

/** A screen that has a lifecycle and keeps view models. */
public interface l_2 extends LifecycleOwner, ViewModelStoreOwner {
}
