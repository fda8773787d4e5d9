/*
 * Names the three kinds of grid cell the board is drawn from.
 */
package enums;

/** A grid cell: a block, a character given by the puzzle, or a tile the player fills. */
public enum CellType {
    BLOCK,
    FIX_CHARACTER,
    INPUT
}
