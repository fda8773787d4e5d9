/*
 * Three-argument function type that declares no method of its own.
 */
package y7;

public interface q_2<P1, P2, P3, R> extends kotlin.Function<R> {
}
