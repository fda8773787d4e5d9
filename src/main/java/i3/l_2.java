/*
 * A symbol holder whose text form is the symbol inside angle brackets, for example "<X>".
 */
package i3;

/** A named marker object, compared by identity. */
public final class l_2 {
    public final String symbol;

    public l_2(String symbol, int tag) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
