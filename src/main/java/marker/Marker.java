package marker;

/** A type that marks its implementations; it has no members. */
public interface Marker {
}
