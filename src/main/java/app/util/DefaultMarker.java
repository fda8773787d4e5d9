/*
 * Single shared Marker implementation, exposed as instance, with no members of its own.
 */
package app.util;

import marker.Marker;

public final class DefaultMarker implements Marker {
    public static final DefaultMarker instance = new DefaultMarker();
}
