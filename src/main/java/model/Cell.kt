package model

import enums.CellType

/** One cell of a question's grid; a block's text is "". */
class Cell(@JvmField val row: Int, @JvmField val column: Int, @JvmField val text: String, @JvmField val type: CellType)
