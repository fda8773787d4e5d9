package n7;

/** Kotlin's Function, the root of every function type. */
public interface a_2<R> extends kotlin.Function<R> {
}
