/*
 * Kotlin property reference for ResultActivity's boolean isDailyChallenge, whose value is read
 * through the activity's delegate.
 */
package app.question.observers;

import info.velreto.kanjinumbercrossword.ui.result.ResultActivity;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DailyChallengeProperty extends PropertyReference1Impl {
    public static final DailyChallengeProperty INSTANCE = new DailyChallengeProperty();

    public DailyChallengeProperty() {
        super(ResultActivity.class, "isDailyChallenge", "isDailyChallenge()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        ResultActivity activity = (ResultActivity) receiver;
        // Passes index 0 of delegatedProperties as the property metadata, unboxes the Boolean, and
        // returns it boxed again as Object.
        return ((Boolean) activity.isDailyChallengeDelegate.getValue(activity, ResultActivity.delegatedProperties[0])).booleanValue();
    }
}
