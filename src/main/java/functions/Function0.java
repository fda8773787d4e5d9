package functions;

/** A Kotlin function of no arguments that returns an Object. */
public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
