package functions;

/** The one-argument function type, under the name the tree imports it by. */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
