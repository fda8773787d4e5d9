/*
 * Writes int and boolean extras keyed by a property's name, the same key that IntentExtra reads.
 */
package extras;

import android.content.Intent;

import kotlin.reflect.KProperty;

/** Puts intent extras under the name of the property that reads them back. */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static void putExtra(Intent intent, KProperty<?> property, int value) {
        // Writing the same property twice replaces the earlier value, because Intent extras hold
        // one value per key.
        intent.putExtra(property.getName(), value);
    }

    public static void putBoolean(Intent intent, KProperty<?> property, boolean value) {
        intent.putExtra(property.getName(), value);
    }
}
