/*
 * Turns a stored Question into the model the screens use. It parses the question's table string
 * into rows of Cells and copies the id, level, status and selectable chances.
 */
package model

import entity.Question
import enums.CellType
import enums.QuestionStatus

/** A question as the screens use it: its grid parsed from the stored table string. */
class QuestionItem(
    @JvmField val id: Int,
    @JvmField val level: Int,
    @JvmField val grid: Grid,
    @JvmField val status: QuestionStatus,
    @JvmField val score: Int
) {
    companion object {
        /** A stored question with its grid parsed: "0" is a block, "1X" the fixed X, any other "?X" an input X. */
        fun from(question: Question): QuestionItem {
            // For example, the row "0,1A,2B" becomes a block, a fixed A and an input B. Rows split
            // on newlines and cells on commas. Only the character after the first is kept, and
            // every non-block cell needs at least two characters or indexing throws.
            val rows = question.tableString.split("\n").mapIndexed { row, rowText ->
                rowText.split(",").mapIndexed { column, cellText ->
                    when (cellText[0]) {
                        '0' -> Cell(row, column, "", CellType.BLOCK)
                        '1' -> Cell(row, column, cellText[1].toString(), CellType.FIX_CHARACTER)
                        else -> Cell(row, column, cellText[1].toString(), CellType.INPUT)
                    }
                }
            }
            // The score field is filled from selectableChances.
            return QuestionItem(question.index, question.level, Grid(rows), question.status, question.selectableChances)
        }
    }
}
