package settings.ui;

import a5.s0_2;

import n7.m_2;

import coroutine.context.d_2;

import s7.e_2;
import s7.h_2;

import functions.p_2;

@e_2(c = "info.velreto.kanjinumbercrossword.ui.setting.SettingViewModel$onDataClearConfirmAlertPositiveButtonClick$1", f = "SettingViewModel.kt", l = {}, m = "invokeSuspend")
public final class ClearDataSuspendLambda extends h_2 implements p_2 {
    public final SettingViewModel viewModel;

    public ClearDataSuspendLambda(SettingViewModel viewModel, d_2<? super ClearDataSuspendLambda> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final d_2<m_2> f(Object value, d_2<?> continuation) {
        // Each invocation gets a fresh instance bound to the same view model.
        return (d_2<m_2>) (d_2) new ClearDataSuspendLambda(this.viewModel, (d_2) continuation);
    }

    @Override
    public Object e(Object scope, Object continuation) {
        return ((ClearDataSuspendLambda) f(scope, (d_2) continuation)).l(m_2.a);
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
        return m_2.a;
    }
}
