package app.question.observers

import kotlinx.coroutines.delay
import extensions.call as trigger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun WordGridViewModel.hintButtonCoroutine() {
    boardState.value = boardState.value

    hintButtonUsed.value = true
    isBlocked.value = true
    isReady.value = false

    // Flags are set before this pause, which precedes showHintDialogEvent.
    delay(300L)

    showHintDialogEvent.trigger()
}

/** The hint-button steps, as the block that the view model's scope launches. */
class QuestionActionTask(private val viewModel: WordGridViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.hintButtonCoroutine()
}
