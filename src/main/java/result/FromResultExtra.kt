/*
 * A property reference that reads isFromResult from a QuestionActivity, so an intent-extra
 * delegate can be keyed on it.
 */
package result

import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity
import kotlin.jvm.internal.PropertyReference1Impl

/** The extra that tells the question screen it was opened from a result. */
object FromResultExtra : PropertyReference1Impl(QuestionActivity::class.java, "isFromResult", "isFromResult()Z", 0) {
    /**
     * A receiver that is not a QuestionActivity makes the cast throw.
     */
    override fun get(receiver: Any?): Any = (receiver as QuestionActivity).isFromResult
}
