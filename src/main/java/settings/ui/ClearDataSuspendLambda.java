/*
 * Coroutine body for the settings screen's clear-data action: it empties the achievement,
 * clear-history, daily-challenge-history and question-progress tables through the DAOs held by
 * SettingViewModel, then re-syncs achievements. The coroutine runtime calls create to get a fresh
 * copy bound to the same view model, and invoke chains create into invokeSuspend. invokeSuspend
 * runs every step in one pass and never suspends.
 */
package settings.ui;

import a5.s0_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "info.velreto.kanjinumbercrossword.ui.setting.SettingViewModel$onDataClearConfirmAlertPositiveButtonClick$1", f = "SettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearDataSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingViewModel viewModel;

    // The arity 2 passed to the superclass matches the two-argument Function2 this lambda
    // implements.
    public ClearDataSuspendLambda(SettingViewModel viewModel, Continuation<? super ClearDataSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        // The incoming value is ignored, so every copy differs only in its continuation and shares
        // the one view model.
        return (Continuation<Unit>) (Continuation) new ClearDataSuspendLambda(this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ClearDataSuspendLambda) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        s0_2.H(result);
        // The four deletions run in this order, and achievements are re-synced only after all four
        // tables are empty.
        this.viewModel.achievementDao.deleteAll();
        this.viewModel.clearHistoryDao.deleteAll();
        this.viewModel.dailyChallengeHistoryDao.deleteAll();
        this.viewModel.questionDao.deleteAll();
        this.viewModel.seedDataManager.syncAchievements();
        return Unit.INSTANCE;
    }
}
