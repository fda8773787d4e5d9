/*
 * Because ResultState is sealed, a when over it covers exactly Normal and Daily.
 */
package result

import java.util.Date

/** What was solved: question questionId, or the daily challenge of date; flag says whether the hint was used. */
sealed class ResultState {
    class Normal(val questionId: Int, val flag: Boolean) : ResultState()

    class Daily(val date: Date, val flag: Boolean) : ResultState()
}
