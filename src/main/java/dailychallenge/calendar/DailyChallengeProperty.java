/*
 * Property handle for QuestionActivity's isDailyChallenge flag. Its get reads the flag through the
 * activity's dailyChallengeExtra delegate, using the first entry of
 * QuestionActivity.delegatedProperties. CalendarObserver passes the shared INSTANCE when it
 * launches a daily challenge.
 */
package dailychallenge.calendar;

import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DailyChallengeProperty extends PropertyReference1Impl {

    public static final DailyChallengeProperty INSTANCE = new DailyChallengeProperty();

    public DailyChallengeProperty() {
        super(QuestionActivity.class, "isDailyChallenge", "isDailyChallenge()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        QuestionActivity questionActivity = (QuestionActivity) obj;
        // Unboxing the delegate's value means a null there ends in a NullPointerException, not a
        // null result.
        return Boolean.valueOf(((Boolean) questionActivity.dailyChallengeExtra.getValue(questionActivity, QuestionActivity.delegatedProperties[0])).booleanValue());
    }
}
