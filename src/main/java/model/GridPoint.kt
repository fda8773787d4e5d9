/*
 * A grid position with x and y as aliases of column and row.
 */
package model

/** A cell of the grid: its row and column (y and x). */
class GridPoint(@JvmField val row: Int, @JvmField val column: Int) {
    val x: Int
        get() = column

    val y: Int
        get() = row

    /**
     * Null is never the same point; otherwise row and column must both match.
     */
    fun isSame(other: GridPoint?): Boolean = other != null && other.row == row && other.column == column
}
