package o8;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.core.Koin;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

/** Koin's Android lookups: j gets a view model, i the Koin that a component sees. */
public final class b0_2 {
    private b0_2() {
    }

    public static <T extends ViewModel> T j(ViewModelStoreOwner owner, KClass<T> type, Qualifier qualifier, Function0<DefinitionParameters> parameters) {
        return ViewModelCompat.getViewModel(owner, JvmClassMappingKt.getJavaClass(type), qualifier, parameters);
    }

    public static Container i(ComponentCallbacks callbacks) {
        return new Container(ComponentCallbackExtKt.getKoin(callbacks));
    }

    /** A Koin container; b is its root scope. */
    public static final class Container {
        public final RootScope b;

        Container(Koin koin) {
            this.b = new RootScope(koin);
        }
    }

    /** Koin's root scope; b gets an instance of a type. */
    public static final class RootScope {
        private final Koin koin;

        RootScope(Koin koin) {
            this.koin = koin;
        }

        public <T> T b(KClass<T> type, Qualifier qualifier, Function0<DefinitionParameters> parameters) {
            return koin.get(type, qualifier, parameters);
        }
    }
}
