/*
 * A stateless function object, used through its single INSTANCE, that takes an Intent and sets
 * NEW_TASK and CLEAR_TASK on it before returning Unit. It is passed to code that builds the intent
 * for the top screen.
 */
package ui.appupdate;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NewTaskIntentSetter extends Lambda implements Function1 {
    public static final NewTaskIntentSetter INSTANCE = new NewTaskIntentSetter();

    public NewTaskIntentSetter() {
        // The 1 is the arity passed to Lambda, matching invoke's single argument.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Intent receiver = (Intent) o;
        Intrinsics.checkNotNullParameter(receiver, "it");
        // setFlags replaces any flags already on the intent instead of adding to them.
        receiver.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return Unit.INSTANCE;
    }


}
