package model

/** A question's grid, row by row. */
class Grid(@JvmField val cells: List<List<Cell>>)
