package z7;

/** Kotlin's lambda base class, for lambdas whose types are Object. */
public abstract class h_2 extends kotlin.jvm.internal.Lambda<Object> {
    public h_2(int arity) {
        super(arity);
    }
}
