/*
 * Routes each value emitted by an observable to one UI action on the top screen, chosen by the
 * integer kind fixed at construction. One class serves all of the view model's streams. Each kind
 * expects its own payload type and casts it unchecked with as, so pairing an observer with the
 * wrong stream fails on the first emission. KIND_APP_UPDATE has no branch of its own: it and any
 * unlisted kind fall into the final else, which requires an AppUpdateArguments payload.
 */
package app.topscreen

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import ui.appupdate.AppUpdateArguments
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import extras.IntentExtras
import app.topscreen.QuestionIdProperty.INSTANCE as QuestionIdExtra
import info.velreto.kanjinumbercrossword.R
import info.velreto.kanjinumbercrossword.ui.achievement.AchievementActivity
import info.velreto.kanjinumbercrossword.ui.appupdate.AppUpdateActivity
import info.velreto.kanjinumbercrossword.ui.calendar.CalendarActivity
import info.velreto.kanjinumbercrossword.ui.courses.CoursesActivity
import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity
import info.velreto.kanjinumbercrossword.ui.setting.SettingActivity
import info.velreto.kanjinumbercrossword.ui.top.TopActivity
import util.DateUtils

/**
 * T is only checked at run time, by the cast inside each branch; kinds that ignore arg accept any
 * payload.
 */
class TopEventObserver<T>(
    val activity: TopActivity,
    val kind: Int
) : Observer<T> {
    override fun onChanged(arg: T) {
        when (kind) {
            KIND_NOTIFICATION_MESSAGE -> {
                // This is a nullable cast, so null is a valid payload: it hides the wrapper and
                // clears the text.
                val message = arg as String?
                activity.binding.appNotificationWrapper.visibility =
                    if (message == null) View.GONE else View.VISIBLE
                activity.binding.appNotificationText.text = message
            }
            KIND_OPEN_NOTIFICATION -> {
                // This is a non-null cast, so a null emission fails here instead of opening an
                // empty URI.
                val uriString = arg as String
                DateUtils.startActivityForUri(activity, Intent.ACTION_VIEW, uriString)
            }
            KIND_SHOW_RECOMMENDED_APP -> {
                val app = arg as TopViewModel.RecommendedApp
                // Only the thumbnail gets a loading placeholder; the icon loads without one.
                val options = RequestOptions().placeholder(R.drawable.thumbnail_loading)
                Glide.with(activity).load(app.thumbnailUrl).apply(options)
                    .into(activity.binding.recommendAppDialog.thumbnailImage)
                Glide.with(activity).load(app.iconUrl)
                    .into(activity.binding.recommendAppDialog.iconImage)
                activity.binding.recommendAppDialog.titleText.text = app.title
                activity.binding.recommendAppDialog.subtitleText.text = app.caption
                activity.binding.recommendAppDialog.descriptionText.text = app.description
                activity.binding.recommendAppDialog.installButton.text = app.positiveButtonTitle
                activity.binding.recommendAppDialog.closeButton.text = app.negativeButtonTitle
                // The dialog is made visible only after every field is filled, so stale content
                // from an earlier app is never shown.
                activity.binding.recommendAppDialog.root.visibility = View.VISIBLE
            }
            KIND_DISMISS_RECOMMENDED_APP ->
                activity.binding.recommendAppDialog.root.visibility = View.GONE
            KIND_OPEN_MARKET -> {
                val packageName = arg as String
                // The sound plays before the intent is started, while the activity is still in
                // front.
                activity.soundEffectPlayer.play(R.raw.button, 0.2f)
                // The package name is formatted into the market URI template from resources.
                val uri = Uri.parse(activity.getString(R.string.other_app_market_uri, packageName))
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            KIND_SHOW_RESET_TOAST ->
                Toast.makeText(activity, R.string.secret_toast, Toast.LENGTH_SHORT).show()
            KIND_CLICK_SOUND -> activity.soundEffectPlayer.play(R.raw.button, 0.2f)
            KIND_SHOW_DAILY_CHALLENGE -> {
                val visible = arg as Boolean
                // true shows the button and false removes it from the layout with GONE, not
                // INVISIBLE.
                activity.binding.dailyChallengeButton.visibility =
                    if (!visible) View.GONE else View.VISIBLE
            }
            KIND_SHOW_OPENING_START_ANIMATION -> {
                // The animator resource must inflate to an AnimatorSet or this cast throws. The
                // target must be set before start.
                val set = AnimatorInflater.loadAnimator(activity, R.animator.top_start_button) as AnimatorSet
                set.setTarget(activity.binding.startButton)
                set.start()
            }
            KIND_OPEN_QUESTION -> {
                val questionId = arg as Int
                // Sound effects are stopped before leaving for questions or courses; the calendar,
                // settings and achievement screens keep them playing.
                activity.soundEffectPlayer.stop()
                val intent = Intent(activity, QuestionActivity::class.java)
                // The question id travels as an intent extra keyed by the QuestionIdProperty
                // instance.
                IntentExtras.putExtra(intent, QuestionIdExtra, questionId)
                activity.startActivity(intent)
            }
            KIND_OPEN_COURSES -> {
                activity.soundEffectPlayer.stop()
                activity.startActivity(Intent(activity, CoursesActivity::class.java))
            }
            KIND_OPEN_CALENDAR ->
                activity.startActivity(Intent(activity, CalendarActivity::class.java))
            KIND_OPEN_MORE -> {
                val uri = Uri.parse(activity.getString(R.string.top_more_app_uri))
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
            KIND_OPEN_SETTINGS ->
                activity.startActivity(Intent(activity, SettingActivity::class.java))
            KIND_OPEN_ACHIEVEMENTS ->
                activity.startActivity(Intent(activity, AchievementActivity::class.java))
            // KIND_APP_UPDATE and any other value
            else -> DateUtils.startActivityWithExtras(
                activity,
                AppUpdateActivity::class.java,
                AppUpdateArgumentsIntentAction(arg as AppUpdateArguments)
            )
        }
    }

    /**
     * The kind values are distinct, from 0 to 15, and are matched by value in onChanged.
     */
    companion object {
        const val KIND_NOTIFICATION_MESSAGE = 0
        const val KIND_OPEN_NOTIFICATION = 1
        const val KIND_SHOW_RECOMMENDED_APP = 2
        const val KIND_DISMISS_RECOMMENDED_APP = 3
        const val KIND_OPEN_MARKET = 4
        const val KIND_SHOW_RESET_TOAST = 5
        const val KIND_CLICK_SOUND = 6
        const val KIND_SHOW_DAILY_CHALLENGE = 7
        const val KIND_SHOW_OPENING_START_ANIMATION = 8
        const val KIND_OPEN_QUESTION = 9
        const val KIND_OPEN_COURSES = 10
        const val KIND_OPEN_CALENDAR = 11
        const val KIND_OPEN_MORE = 12
        const val KIND_OPEN_SETTINGS = 13
        const val KIND_OPEN_ACHIEVEMENTS = 14
        /**
         * No branch matches this value by name; it is served by the else branch.
         */
        const val KIND_APP_UPDATE = 15
    }
}
