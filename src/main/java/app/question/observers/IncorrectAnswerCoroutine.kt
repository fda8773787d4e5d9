package app.question.observers

import kotlinx.coroutines.delay
import util.trigger

suspend fun WordGridViewModel.incorrectAnswerCoroutine(){
    // Score and lives fire after 500 ms; the call returns 100 ms later.
    delay(500L)

    _score.trigger()
    _lives.trigger()

    delay(100L)
}
