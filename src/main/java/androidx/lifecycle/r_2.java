package androidx.lifecycle;

import event.Event;

/**
 * A MutableLiveData: tag 0 holds a state, tag 1 a stream of one-shot events. m sets the value, l
 * sends it as a one-shot Event, e observes and d reads.
 */
public class r_2<T> extends MutableLiveData<T> {
    public r_2(int tag) {
    }

    public void m(T value) {
        setValue(value);
    }

    @SuppressWarnings("unchecked")
    public void l(Object content) {
        setValue((T) new Event<>(content));
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public T d() {
        return getValue();
    }
}
