/*
 * Resolves the interstitial ad manager from the Koin container that belongs to a component.
 */
package info.velreto.kanjinumbercrossword.ui.achievement;

import app.ui.InterstitialManager;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import org.koin.core.qualifier.Qualifier;

/**
 * Lazy initializer that resolves InterstitialManager through the container tied to callbacks. Each
 * invoke performs a fresh lookup, so the holding Lazy must keep the first result.
 */
public final class InterstitialManagerProvider extends Lambda implements Function0 {
    public InterstitialManagerProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        // Looks up by the manager's class with no qualifier or parameters; appModule declares it
        // as a single, so repeated lookups return the same instance.
        return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(InterstitialManager.class), (Qualifier) null, (Function0) null);
    }

    public final ComponentCallbacks callbacks;
}
