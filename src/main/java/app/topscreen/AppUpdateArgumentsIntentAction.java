/*
 * Sets up the Intent that opens the app update screen: invoke sets the Intent's launch flags and
 * puts the held AppUpdateArguments as an extra keyed by the name of AppUpdateArgumentsProperty,
 * then returns Unit as a Kotlin one-argument function must.
 */
package app.topscreen;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Lambda;

import ui.appupdate.AppUpdateArguments;

public final class AppUpdateArgumentsIntentAction extends Lambda implements Function1 {
    public final AppUpdateArguments arguments;

    @Override
    public Object invoke(Object o) {
        Intent intent = (Intent) o;
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        CallableReference property = AppUpdateArgumentsProperty.INSTANCE;
        AppUpdateArguments arguments = this.arguments;
        // The key comes from the property reference's name instead of a literal, so it stays tied
        // to the activity's arguments property.
        intent.putExtra(property.getName(), arguments);
        return Unit.INSTANCE;
    }

    public AppUpdateArgumentsIntentAction(AppUpdateArguments appUpdateArguments) {
        super(1);
        this.arguments = appUpdateArguments;
    }
}
