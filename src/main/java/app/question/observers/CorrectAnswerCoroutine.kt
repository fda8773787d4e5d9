package app.question.observers

import event.Event
import kotlinx.coroutines.delay
import model.QuestionItem
import extensions.call as trigger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun WordGridViewModel.correctAnswerCoroutine() {
    // The cards rest while the answer is shown, as they do for the hint.
    isBlocked.value = true
    correctEvent.trigger()

    // correctEvent and timeLimit fire 600 ms apart; the result follows 1000 ms later.
    delay(600L)

    timeLimit.trigger()

    delay(1000L)

    // Finished runs need date set; otherwise boardState must hold an QuestionItem.
    if (isFinished) {
        dailyChallengeResult.value = Event(
            WordGridViewModel.DailyChallengeResult(
                date!!,
                collectWords(),
                hintUsed
            )
        )
    } else {
        questionResult.value = Event(
            WordGridViewModel.QuestionResult(
                (boardState.value!! as QuestionItem).id,
                collectWords(),
                hintUsed
            )
        )
    }
}

/** The accepted steps, as the block that the view model's scope launches. */
class AnswerAcceptedTask(private val viewModel: WordGridViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.correctAnswerCoroutine()
}
