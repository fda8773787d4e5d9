/*
 * Kotlin property reference to QuestionActivity's questionId, shared through INSTANCE; get casts
 * the receiver and returns its int id boxed, matching the getter signature given to super.
 */
package app.topscreen;

import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class QuestionIdProperty extends PropertyReference1Impl {
    public static final QuestionIdProperty INSTANCE = new QuestionIdProperty();

    public QuestionIdProperty() {
        super(QuestionActivity.class, "questionId", "getQuestionId()I", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((QuestionActivity) receiver).getQuestionId();
    }
}
