package info.velreto.kanjinumbercrossword.ui.achievement;

import androidx.lifecycle.l_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import o8.b0_2;

import org.koin.core.qualifier.Qualifier;

import viewmodel.AchievementViewModel;

/**
 * Lazy initializer for the AchievementViewModel bound to owner. Its result is reached only through
 * the activity's Lazy, which returns the first value on later calls.
 */
public final class AchievementViewModelProvider extends Lambda implements Function0 {
    public AchievementViewModelProvider(l_2 owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return b0_2.j(this.owner, Reflection.getOrCreateKotlinClass(AchievementViewModel.class), (Qualifier) null, (Function0) null);
    }

    public final l_2 owner;
}
