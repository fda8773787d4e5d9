/*
 * A dialog with a review request. Its positive button fires the store-opening event on the host
 * CoursesActivity's view model.
 */
package review

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import extensions.call
import info.velreto.kanjinumbercrossword.R
import info.velreto.kanjinumbercrossword.ui.courses.CoursesActivity

/** Asks the player to review the app; yes has the courses screen open its store page. */
class ReviewFragment : DialogFragment() {
    /**
     * Because of as?, a host other than CoursesActivity makes the positive button do nothing. The
     * negative button has no listener and only dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.review_dialog_title)
            .setMessage(R.string.review_dialog_message)
            .setPositiveButton(R.string.review_dialog_positive_button) { _, _ ->
                (activity as? CoursesActivity)?.viewModel?.openStoreEvents?.call()
            }
            .setNegativeButton(R.string.review_dialog_negative_button, null)
            .create()

    companion object
}
