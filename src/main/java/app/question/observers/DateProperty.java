/*
 * Kotlin property reference for ResultActivity's long date property, with the JVM getter
 * descriptor getDate()J.
 */
package app.question.observers;

import info.velreto.kanjinumbercrossword.ui.result.ResultActivity;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DateProperty extends PropertyReference1Impl {
    public static final DateProperty INSTANCE = new DateProperty();

    public DateProperty() {
        super(ResultActivity.class, "date", "getDate()J", 0);
    }

    @Override
    public Object get(Object receiver) {
        ResultActivity activity = (ResultActivity) receiver;
        // Reads through dateDelegate with metadata index 3 and narrows whatever Number it returns
        // to long.
        return ((Number) activity.dateDelegate.getValue(activity, ResultActivity.delegatedProperties[3])).longValue();
    }
}
