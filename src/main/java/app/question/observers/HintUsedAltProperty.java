/*
 * Kotlin property reference to ResultActivity's boolean isHintUsed. Unlike the delegated
 * properties here, get calls the getter directly and returns its boxed result.
 */
package app.question.observers;

import info.velreto.kanjinumbercrossword.ui.result.ResultActivity;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class HintUsedAltProperty extends PropertyReference1Impl {
    public static final HintUsedAltProperty INSTANCE = new HintUsedAltProperty();

    public HintUsedAltProperty() {
        super(ResultActivity.class, "isHintUsed", "isHintUsed()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ResultActivity) receiver).isHintUsed();
    }
}
