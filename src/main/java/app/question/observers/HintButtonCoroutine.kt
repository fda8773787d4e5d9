package app.question.observers

import kotlinx.coroutines.delay
import util.trigger

suspend fun WordGridViewModel.hintButtonCoroutine() {
    _boardState.trigger()

    _isCorrect.value = true
    _isBlocked.value = true
    _isLoading.value = false

    // Flags are set before this pause, which precedes stateChange.
    delay(300L)

    _stateChange.trigger()
}
