/*
 * Function type taking P1 and P2 arguments, applied through e to return R.
 */
package y7;

public interface p_2<P1, P2, R> extends kotlin.Function<R> {
    R e(P1 p1, P2 p2);
}
