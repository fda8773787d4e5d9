/*
 * Turns LiveData emissions from the result screen into UI actions on a ResultActivity. Each
 * observer is built with an integer kind that fixes which single action it performs whenever its
 * source emits. Actions include a confetti burst, sound effects, haptic feedback, leaving the
 * screen, opening the question screen, launching a web search, showing an interstitial ad, and
 * opening the achievement dialog. The ad action calls back into the activity's view model.
 */
package result

import app.model.LocalAchievement as Achievement
import ui.courses.handlers.QuestionIdReference.instance as QuestionIdExtra
import android.content.Intent
import android.graphics.Color
import android.widget.Toast
import androidx.lifecycle.Observer
import app.ui.AchievementDialog
import extensions.hapticFeedbackAction
import extensions.putBooleanExtra
import extensions.putIntExtra
import info.velreto.kanjinumbercrossword.R
import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity
import info.velreto.kanjinumbercrossword.ui.result.ResultActivity
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import util.DateUtils

/**
 * The emitted value is cast to the type its branch needs. Kind 1 must receive an Int, kind 3 a
 * String, and any kind outside 0 to 8 a list of achievements. Otherwise the cast throws.
 */
class ResultObserver(private val activity: ResultActivity, private val kind: Int) : Observer<Any> {
    override fun onChanged(it: Any) {
        when (kind) {
            0 -> activity.run {
                // Particles spawn across the full screen width, between 200 px above the top edge
                // and the edge itself. They stream at 400 per second for 900 ms.
                binding.viewKonfetti.build()
                    .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                    .setDirection(0.0, 359.0)
                    .setSpeed(6f, 12f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(900L)
                    .addShapes(Shape.RECT)
                    .addSizes(Size(9))
                    .setPosition(0f, DateUtils.screenSize(this).x.toFloat(), -200f, 0f)
                    .streamFor(400, 900L)
                Unit
            }

            1 -> activity.run {
                soundEffectPlayer.play(R.raw.button, 0.2f)
                // The emitted Int becomes the question id extra on the intent that opens the
                // question screen.
                Intent(this, QuestionActivity::class.java).let { intent ->
                    intent.putIntExtra(QuestionIdExtra, it as Int)
                    intent.putBooleanExtra(FromResultExtra, true)
                    startActivity(intent)
                }
                // Finishing after startActivity removes the result screen, so backing out of the
                // question does not land here again.
                finish()
            }

            2 -> activity.run {
                finish()
            }

            3 -> activity.run {
                soundEffectPlayer.play(R.raw.button, 0.2f)
                Intent(Intent.ACTION_WEB_SEARCH).apply {
                    putExtra("query", it as String)
                }.let {
                    // startActivity throws when no app handles web search. The failure is caught
                    // and reported with a short toast instead of crashing.
                    kotlin.runCatching {
                        startActivity(it)
                    }.onFailure {
                        Toast.makeText(this, getString(R.string.intent_web_search_not_found), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            4 -> activity.run {
                soundEffectPlayer.play(R.raw.decision24)
            }

            5 -> activity.run {
                soundEffectPlayer.play(R.raw.cheer2)
            }

            6 -> activity.run {
                binding.nextButton.hapticFeedbackAction()
            }

            7 -> activity.run {
                binding.backButton.hapticFeedbackAction()
            }

            8 -> activity.run {
                // When showAd returns false, the result is restored at once through restoreResult.
                // That call draws confetti without delay and checks daily achievements.
                if (!adManager.value.showAd(activity, AdClosedCallback(activity))) {
                    viewModel.restoreResult()
                }

            }

            else -> activity.run {
                // This branch runs for every kind outside 0 to 8.
                AchievementDialog.newInstance(it as List<Achievement>)
                    .show(supportFragmentManager, AchievementDialog::class.java.simpleName)
            }
        }
    }
}
