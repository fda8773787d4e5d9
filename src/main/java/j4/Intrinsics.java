package j4;

/** Kotlin's Intrinsics, as runtime.Intrinsics hands them on. */
public final class Intrinsics extends runtime.Intrinsics {
    private Intrinsics() {
    }
}
