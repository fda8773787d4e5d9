package app.question.observers

import event.Event
import kotlinx.coroutines.delay
import model.AchievementItem
import util.trigger

suspend fun WordGridViewModel.correctAnswerCoroutine() {
    _streak.trigger()

    // Streak and time-limit fire 600 ms apart; the result follows 1000 ms later.
    delay(600L)

    _timeLimit.trigger()

    delay(1000L)

    // Finished runs need date set; otherwise boardState must hold an AchievementItem.
    if (isFinished) {
        _dailyChallengeResult.value = Event(
            WordGridViewModel.DailyChallengeResult(
                date!!,
                collectWords(),
                hintUsed
            )
        )
    } else {
        _questionResult.value = Event(
            WordGridViewModel.QuestionResult(
                (boardState.value!! as AchievementItem).id,
                collectWords(),
                hintUsed
            )
        )
    }
}
