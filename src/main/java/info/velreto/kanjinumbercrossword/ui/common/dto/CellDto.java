/*
 * An immutable pair of a cell's text and its numeric type code.
 */
package info.velreto.kanjinumbercrossword.ui.common.dto;

/** A parsed cell: type 0 is a block (no text), 1 a fixed character, 2 an input character. */
public final class CellDto {
    public final String text;
    public final int type;

    public CellDto(String text, int type) {
        this.text = text;
        this.type = type;
    }
}
