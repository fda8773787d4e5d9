/*
 * Kotlin property reference for ResultActivity's int questionId, with the JVM getter descriptor
 * getQuestionId()I.
 */
package app.question.observers;

import info.velreto.kanjinumbercrossword.ui.result.ResultActivity;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class QuestionIdProperty extends PropertyReference1Impl {
    public static final QuestionIdProperty INSTANCE = new QuestionIdProperty();

    public QuestionIdProperty() {
        super(ResultActivity.class, "questionId", "getQuestionId()I", 0);
    }

    @Override
    public Object get(Object receiver) {
        ResultActivity activity = (ResultActivity) receiver;
        // Index 2 must match questionId's slot in delegatedProperties, since it is handed to the
        // delegate as metadata. The Number is then narrowed to int.
        return ((Number) activity.questionIdDelegate.getValue(activity, ResultActivity.delegatedProperties[2])).intValue();
    }
}
