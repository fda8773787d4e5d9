/*
 * Koin definition lambda that returns the captured Context cast to Application, whatever the scope
 * and parameters. The cast throws ClassCastException if the context is not an Application, so it
 * must be built with the application context.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ApplicationProvider extends Lambda<Application> implements Function2<Scope, DefinitionParameters, Application> {
    public final Context context;
    public ApplicationProvider(Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public final Application invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");

        // The cast runs on each resolution, not at construction, so a wrong context type fails
        // only when the definition is first resolved.
        return (Application) context;
    }
}
