package review

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.m_2
import info.velreto.kanjinumbercrossword.R

/** Asks the player to review the app, and opens its store page on yes. */
class ReviewFragment : m_2() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.review_dialog_title)
            .setMessage(R.string.review_dialog_message)
            .setPositiveButton(R.string.review_dialog_positive_button) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.market_uri))))
            }
            .setNegativeButton(R.string.review_dialog_negative_button, null)
            .create()

    companion object
}
