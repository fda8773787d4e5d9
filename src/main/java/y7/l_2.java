package y7;

/**
 * Function type taking one argument and returning R.
 */
public interface l_2<P1, R> extends n7.a_2<R> {
    R h(P1 p1);
}
