package info.velreto.kanjinumbercrossword.ui;

import o2.a_2;

/**
 * Adds no behavior; everything comes from a_2.
 */
public final class MyGlideModule extends a_2 {
}
