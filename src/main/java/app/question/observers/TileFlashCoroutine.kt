/*
 * Plays a staggered flash on a grid tile. The tile waits in proportion to its grid position, runs
 * the flash animator and then a bounce animator on the same view once the flash ends, both
 * inflated with the activity as context.
 */
package app.question.observers

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import info.velreto.kanjinumbercrossword.R
import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity
import info.velreto.kanjinumbercrossword.ui.view.TileFlashView
import kotlinx.coroutines.delay

suspend fun TileFlashView.tileFlashCoroutine(reference: QuestionActivity) {
    // Tiles on one diagonal share a delay, so the flash sweeps the grid as a wave; a tile at (2,
    // 3) waits (2 + 3) × 50 = 250 ms.
    delay((point.x + point.y) * 50L)
    val flashAnimation =
        AnimatorInflater.loadAnimator(reference, R.animator.tile_flash) as AnimatorSet
    flashAnimation.setTarget(this)
    flashAnimation.start()
    flashAnimation.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) = Unit
        override fun onAnimationEnd(animator: Animator) {
            val flashBounceAnimation =
                AnimatorInflater.loadAnimator(
                    reference,
                    R.animator.tile_flash_bounce
                ) as AnimatorSet
            flashBounceAnimation.setTarget(this@tileFlashCoroutine)
            flashBounceAnimation.start()
        }
        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationStart(animator: Animator) = Unit
    })
}
