package app.question.observers

import kotlinx.coroutines.delay
import extensions.call as trigger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun WordGridViewModel.incorrectAnswerCoroutine(){
    // incorrectEvent and returnCardsEvent fire after 500 ms; the call returns 100 ms later.
    delay(500L)

    incorrectEvent.trigger()
    returnCardsEvent.trigger()

    delay(100L)
}

/** The rejected steps, as the block that the view model's scope launches. */
class AnswerRejectedTask(private val viewModel: WordGridViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.incorrectAnswerCoroutine()
}
