package z1;

/** Looks up the thumbnails of media items; c_2 only holds it. */
public interface b_2 {
}
