/*
 * Its constructor takes an int tag and keeps nothing.
 */
package x;

/** The file service that thumbnail openers share. */
public class d_2 {
    public d_2(int tag) {
    }
}
