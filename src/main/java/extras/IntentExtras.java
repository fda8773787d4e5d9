package extras;

/** Puts intent extras under the name of the property they fill. */
public final class IntentExtras {
}
