package functions;

/** The two-argument function type, under the name the tree imports it by. */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
