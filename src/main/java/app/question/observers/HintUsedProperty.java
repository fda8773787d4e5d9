/*
 * Kotlin property reference to ResultActivity's boolean isHintUsed. Its get calls the activity's
 * public getter directly, with no delegate or metadata index involved.
 */
package app.question.observers;

import info.velreto.kanjinumbercrossword.ui.result.ResultActivity;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class HintUsedProperty extends PropertyReference1Impl {
    public static final HintUsedProperty INSTANCE = new HintUsedProperty();

    public HintUsedProperty() {
        super(ResultActivity.class, "isHintUsed", "isHintUsed()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ResultActivity) receiver).isHintUsed();
    }
}
