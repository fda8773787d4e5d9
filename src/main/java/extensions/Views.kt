/*
 * View helpers for parent-relative bounds and key-press haptics, plus intent writers that key each
 * extra by a property's name so that an IntentExtra delegate on the same property reads it back.
 */
@file:JvmName("Views")

package extensions

import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import kotlin.reflect.KProperty
import model.Bounds
import extras.IntentExtras as Extras

/** Where the view sits in its parent. */
fun View.toBounds(): Bounds = Bounds(left, top, right, bottom)

/** A short vibration, as for a key press. */
fun View.hapticFeedbackAction() {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

fun Intent.putIntExtra(property: KProperty<*>, value: Int) {
    Extras.putExtra(this, property, value)
}

fun Intent.putBooleanExtra(property: KProperty<*>, value: Boolean) {
    Extras.putBoolean(this, property, value)
}
