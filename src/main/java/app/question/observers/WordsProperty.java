/*
 * Kotlin property reference to ResultActivity's words, typed as a String array by the descriptor.
 * Reading it just calls the activity's getWords on the cast receiver.
 */
package app.question.observers;

import info.velreto.kanjinumbercrossword.ui.result.ResultActivity;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class WordsProperty extends PropertyReference1Impl {
    public static final WordsProperty INSTANCE = new WordsProperty();

    public WordsProperty() {
        super(ResultActivity.class, "words", "getWords()[Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ResultActivity) receiver).getWords();
    }
}
