/*
 * Called when the interstitial closes, to hand control back to the result screen's view model.
 */
package result

import info.velreto.kanjinumbercrossword.ui.result.ResultActivity

/** When the interstitial closes, the result screen carries on with its confetti and trophies. */
class AdClosedCallback(private val activity: ResultActivity) : () -> Unit {
    override fun invoke() {
        // Reaches the model through the activity's lazily created getViewModel.
        activity.viewModel.restoreResult()
    }
}
