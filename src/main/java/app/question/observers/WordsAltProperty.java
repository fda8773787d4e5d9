/*
 * Kotlin property reference to ResultActivity's String array property words. Its get calls
 * getWords directly rather than going through a delegate.
 */
package app.question.observers;

import info.velreto.kanjinumbercrossword.ui.result.ResultActivity;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class WordsAltProperty extends PropertyReference1Impl {
    public static final WordsAltProperty INSTANCE = new WordsAltProperty();

    public WordsAltProperty() {
        super(ResultActivity.class, "words", "getWords()[Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ResultActivity) receiver).getWords();
    }
}
