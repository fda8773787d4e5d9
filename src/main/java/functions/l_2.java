package functions;

/** A one-argument Kotlin function whose body is h. */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object h(Object argument);

    @Override
    default Object invoke(Object argument) {
        return h(argument);
    }
}
