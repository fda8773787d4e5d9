/*
 * Property handle for QuestionActivity's date. Its get reads the Date held by the activity's
 * dateExtra delegate, using the third entry of QuestionActivity.delegatedProperties. It returns
 * the value as it is, so it may be null if the delegate yields null.
 */
package dailychallenge.calendar;

import info.velreto.kanjinumbercrossword.ui.question.QuestionActivity;

import java.util.Date;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class QuestionDateProperty extends PropertyReference1Impl {

    public static final QuestionDateProperty INSTANCE = new QuestionDateProperty();

    public QuestionDateProperty() {
        super(QuestionActivity.class, "date", "getDate()Ljava/util/Date;", 0);
    }

    @Override
    public Object get(Object obj) {
        QuestionActivity questionActivity = (QuestionActivity) obj;
        return (Date) questionActivity.dateExtra.getValue(questionActivity, QuestionActivity.delegatedProperties[2]);
    }
}
