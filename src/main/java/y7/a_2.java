package y7;

/**
 * Function type taking no arguments and returning R.
 */
public interface a_2<R> extends n7.a_2<R> {
    R a();
}
