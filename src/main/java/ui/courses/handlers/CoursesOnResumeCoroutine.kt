/*
 * Refreshes the course screen: it publishes the cleared and total counts, every question as an
 * item and whether the next button shows, then raises the review dialog event if the reminder
 * check on Dispatchers.Default returns true.
 */
package ui.courses.handlers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.QuestionItem
import extensions.call as trigger

internal suspend fun CoursesViewModel.coursesOnResumeCoroutine() {
    val total = questionRepository.count()
    val cleared = questionRepository.countCleared()

    courseCounts.value = Pair(cleared, total)

    val questions = questionRepository.getAll()

    val progress = questions.map {
        QuestionItem.from(it)
    }

    this.questions.value = progress

    val unanswered = questionRepository.countUnanswered()

    // The button shows only while at least one question is unanswered; with 0 left it hides.
    nextButtonVisible.value = unanswered > 0

    val shouldRemindReview = withContext(Dispatchers.Default) {
        ShouldRemindReviewCoroutine(this@coursesOnResumeCoroutine, null).invokeSuspend(Unit) as Boolean
    }

    if (shouldRemindReview) {
        reviewDialogEvents.trigger()
    }
}
