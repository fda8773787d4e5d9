/*
 * Property delegate that lets an activity read its launch extras as typed properties.
 */
package extras

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Reads the intent extra named after the property, or default when the intent has none. */
class IntentExtra<T>(private val default: T) : ReadOnlyProperty<Activity, T> {
    /**
     * A null intent, absent extras or a missing key all yield default.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        thisRef.intent?.extras?.get(property.name) as T? ?: default
}
