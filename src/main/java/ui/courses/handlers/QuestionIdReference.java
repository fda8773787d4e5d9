/*
 * A single shared property reference whose get reads questionId from a QuestionActivity;
 * CoursesObserver passes it to IntentExtras.putExtra to key the question id extra.
 */
package ui.courses.handlers;

import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity;

import kotlin.jvm.internal.PropertyReference1Impl;

// reference to QuestionActivity's questionId property
public final class QuestionIdReference extends PropertyReference1Impl {
  public static final QuestionIdReference instance = new QuestionIdReference();

  public QuestionIdReference() { super(QuestionActivity.class, "questionId", "getQuestionId()I", 0); }

  @Override
  public Object get(Object receiver) {
    // A receiver that is not a QuestionActivity throws ClassCastException.
    return ((QuestionActivity) receiver).getQuestionId();
  }
}
