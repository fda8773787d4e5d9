/*
 * Function type with no arguments, returning an R when a() is called.
 */
package y7;

public interface a_2<R> extends kotlin.Function<R> {
    R a();
}
