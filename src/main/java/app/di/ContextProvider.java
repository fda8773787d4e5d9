/*
 * Koin definition lambda that returns the same captured Context on every call, using the scope and
 * parameters only for null checks.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ContextProvider extends Lambda<Context> implements Function2<Scope, DefinitionParameters, Context> {
    public final Context context;
    public ContextProvider(Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public final Context invoke(Scope scope, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");

        // The field is returned as is, so every resolution gets the one instance given to the
        // constructor.
        return context;
    }
}
