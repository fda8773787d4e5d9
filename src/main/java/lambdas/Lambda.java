package lambdas;

/** Kotlin's lambda base class, under the name the tree imports it by. */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
