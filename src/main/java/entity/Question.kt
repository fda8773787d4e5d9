/*
 * Holds one puzzle row as the question DAO reads and writes it. index, tableString and
 * selectableChances start from the constructor values and stay mutable, and updateInput replaces
 * only the grid text.
 */
package entity

import enums.QuestionStatus

/**
 * One built-in puzzle and the player's progress on it. number is its id, input its grid (five rows
 * joined by "\n", cells by ","), allowedCount its score.
 */
class Question(number: Int, @JvmField var level: Int, input: String, @JvmField var status: QuestionStatus, allowedCount: Int) {
    @JvmField var index: Int = number
    @JvmField var tableString: String = input
    @JvmField var selectableChances: Int = allowedCount

    fun updateInput(input: String) {
        tableString = input
    }
}
