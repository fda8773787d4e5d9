/*
 * Function type taking one P1 argument, applied through h to return R.
 */
package y7;

public interface l_2<P1, R> extends kotlin.Function<R> {
    R h(P1 p1);
}
