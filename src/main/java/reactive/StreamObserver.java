package reactive;

/** RxJava's Observer, under the name the tree imports it by. */
public interface StreamObserver<T> extends io.reactivex.Observer<T> {
}
