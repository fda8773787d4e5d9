/*
 * Hash-folding helpers; accumulate is only an alias of combine.
 */
package hashing;

public final class HashUtilsKt {
    private HashUtilsKt() {
    }

    /** Folds text's hash into hash, then multiplies by multiplier, as generated hashCode methods do. */
    public static int combine(String text, int hash, int multiplier) {
        // Example: combine("a", 0, 31) gives (0 + 97) * 31 = 3007; larger results wrap around, as
        // int arithmetic does.
        return (hash + text.hashCode()) * multiplier;
    }

    /** The same fold as combine. */
    public static int accumulate(String text, int hash, int multiplier) {
        return combine(text, hash, multiplier);
    }
}
