/*
 * Moves one of two views from a running ValueAnimator. The constructor used fixes kind and target,
 * and each update frame goes by kind either to a card's margins or to the activity's progress bar,
 * with target cast back from Any every frame.
 */
package app.question.observers

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ProgressBar
import info.velreto.kanjinumbercrossword.ui.question.CardView
import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity

class ViewAnimationUpdateListener : ValueAnimator.AnimatorUpdateListener {
    // 0: animates the margins of a CardView, 1: the progress bar of a QuestionActivity
    @JvmField val kind: Int
    @JvmField val target: Any

    constructor(view: CardView) {
        kind = 0
        target = view
    }

    constructor(activity: QuestionActivity) {
        kind = 1
        target = activity
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = target as CardView
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                // The animator must hold Int values named marginStart and topMargin, or the lookup
                // or cast fails; assigning layoutParams back makes the card lay out again with the
                // new margins.
                layoutParams.marginStart = animator.getAnimatedValue("marginStart") as Int
                layoutParams.topMargin = animator.getAnimatedValue("topMargin") as Int
                view.layoutParams = layoutParams
            }
            else -> {
                val activity = target as QuestionActivity
                // Here the animator's single value must be an Int, used directly as the bar's
                // progress.
                val progress = animator.animatedValue as Int
                (activity.binding.progressLayout.progressBar as ProgressBar).progress = progress
            }
        }
    }
}
