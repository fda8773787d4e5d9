/*
 * Supplies AchievementViewModel lazily: invoke() asks Koin's ViewModelCompat for the instance
 * scoped to the stored owner, ignoring the qualifier and parameters passed to the constructor.
 */
package info.velreto.kanjinumbercrossword.ui.achievement;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.core.qualifier.Qualifier;

import viewmodel.AchievementViewModel;

public final class AchievementViewModelProvider extends Lambda implements Function0 {
    public AchievementViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ViewModelCompat.getViewModel(this.owner, AchievementViewModel.class, (Qualifier) null, (Function0) null);
    }

    public final ViewModelStoreOwner owner;
}
