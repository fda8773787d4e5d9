package z7;

/** Kotlin's lambda base class, for lambdas whose types are Object. */
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
