package s;

/** The result that a ResultCallback receives. */
public interface d_2 {
}
