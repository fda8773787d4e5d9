package settings.ui;

import a5.s0_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import s7.e_2;
import s7.h_2;

import functions.p_2;

@e_2(c = "info.velreto.kanjinumbercrossword.ui.setting.SettingViewModel$onDataClearConfirmAlertPositiveButtonClick$1", f = "SettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearDataSuspendLambda extends h_2 implements p_2 {
    public final SettingViewModel viewModel;

    public ClearDataSuspendLambda(SettingViewModel viewModel, Continuation<? super ClearDataSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation f(Object value, Continuation<?> continuation) {
        // Each invocation gets a fresh instance bound to the same view model.
        return (Continuation<Unit>) (Continuation) new ClearDataSuspendLambda(this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object e(Object scope, Object continuation) {
        return ((ClearDataSuspendLambda) f(scope, (Continuation) continuation)).l(Unit.INSTANCE);
    }

    @Override
    public final Object l(Object result) {
        s0_2.H(result);
        this.viewModel.achievementDao.deleteAll();
        this.viewModel.clearHistoryDao.deleteAll();
        this.viewModel.dailyChallengeHistoryDao.deleteAll();
        this.viewModel.questionDao.deleteAll();
        // Runs only after all four tables are emptied, so it sees the cleared state.
        this.viewModel.seedDataManager.syncAchievements();
        return Unit.INSTANCE;
    }
}
