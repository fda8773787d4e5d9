package intrinsics;

/** Kotlin's Intrinsics, as runtime.Intrinsics hands them on, and throwUninitialized. */
public final class Intrinsics extends runtime.Intrinsics {
    private Intrinsics() {
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
