/*
 * Holds the settings screen's state and the services its actions use: the four DAOs and the
 * achievement syncer that ClearDataSuspendLambda drives, the preferences read for toggle defaults,
 * and a local notification manager. The constructor builds the fixed list of setting rows once and
 * publishes it through items. The other LiveData fields start with no value and serve as event
 * channels the screen can observe.
 */
package settings.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.achievement.AchievementSyncer;

import app.dao.AchievementDao;
import app.dao.ClearHistoryDao;
import app.dao.DailyChallengeHistoryDao;
import app.dao.QuestionProgressDao;

import kotlin.collections.CollectionsKt;

import info.velreto.kanjinumbercrossword.R;

import kotlin.jvm.internal.Intrinsics;

import notification.LocalNotificationManager;

import prefs.Preferences;

import java.util.List;

public final class SettingViewModel extends ViewModel {
    /**
     * ClearDataSuspendLambda calls this after it has emptied the four tables below.
     */
    public final AchievementSyncer seedDataManager;
    public final AchievementDao achievementDao;

    public final ClearHistoryDao clearHistoryDao;

    public final DailyChallengeHistoryDao dailyChallengeHistoryDao;

    public final QuestionProgressDao questionDao;
    public final LocalNotificationManager localNotifications;
    public final Preferences commonPreference;
    /**
     * Like the other event fields, this is created without a value, so observers see nothing until
     * a value is set.
     */
    public final MutableLiveData reviewAppEvent;
    public final MutableLiveData<List<SettingItem>> items;

    public final MutableLiveData clearDataEvent;
    public final MutableLiveData reportBugEvent;
    public final MutableLiveData recommendAppEvent;
    public final MutableLiveData privacyPolicyEvent;
    public final MutableLiveData clickSoundEvent;

    public SettingViewModel(LocalNotificationManager localNotificationManager, Preferences commonPreference, AchievementDao achievementDao, ClearHistoryDao clearHistoryDao, DailyChallengeHistoryDao dailyChallengeHistoryDao, QuestionProgressDao questionDao, AchievementSyncer seedDataManager) {
        Intrinsics.checkNotNullParameter(localNotificationManager, "localNotificationManager");
        Intrinsics.checkNotNullParameter(commonPreference, "commonPreference");
        Intrinsics.checkNotNullParameter(achievementDao, "achievementDao");
        Intrinsics.checkNotNullParameter(clearHistoryDao, "clearHistoryDao");
        Intrinsics.checkNotNullParameter(dailyChallengeHistoryDao, "dailyChallengeHistoryDao");
        Intrinsics.checkNotNullParameter(questionDao, "questionDao");
        Intrinsics.checkNotNullParameter(seedDataManager, "seedDataManager");
        this.localNotifications = localNotificationManager;
        this.commonPreference = commonPreference;
        this.achievementDao = achievementDao;
        this.clearHistoryDao = clearHistoryDao;
        this.dailyChallengeHistoryDao = dailyChallengeHistoryDao;
        this.questionDao = questionDao;
        this.seedDataManager = seedDataManager;
        // Every LiveData is created before the row list is built, so observers attached after
        // construction find items already filled.
        this.items = new MutableLiveData<>();
        this.clearDataEvent = new MutableLiveData<>();
        this.reviewAppEvent = new MutableLiveData<>();
        this.reportBugEvent = new MutableLiveData<>();
        this.recommendAppEvent = new MutableLiveData<>();
        this.privacyPolicyEvent = new MutableLiveData<>();
        this.clickSoundEvent = new MutableLiveData<>();
        // The row order is fixed: index 0 is a section title, indexes 1 to 3 are the bgm,
        // sound_effect and local_notification toggles, index 5 is the clear-data link and index 12
        // is the version row "3.0.0", for 13 rows in all. Each toggle reads its key with a default
        // of true, so a key that was never stored shows as on. ToggleItemListener replaces rows by
        // index, so reordering this list shifts those indexes.
        List<SettingItem> settingItems = CollectionsKt.listOf(new SettingItem[]{new SettingItem.SectionTitle(R.string.setting_setting_title), new SettingItem.Toggle(R.drawable.setting_bgm, R.string.setting_bgm_title, R.string.setting_bgm_summary, commonPreference.defaultPrefs.getBoolean("bgm", true)), new SettingItem.Toggle(R.drawable.setting_sound_effector, R.string.setting_sound_effect_title, R.string.setting_sound_effect_summary, commonPreference.defaultPrefs.getBoolean("sound_effect", true)), new SettingItem.Toggle(R.drawable.setting_notification, R.string.setting_notification_title, R.string.setting_notification_summary, commonPreference.defaultPrefs.getBoolean("local_notification", true)), new SettingItem.SectionTitle(R.string.setting_data_title), new SettingItem.Link(R.drawable.setting_clear_data, R.string.setting_data_clear_title), new SettingItem.SectionTitle(R.string.setting_app_title), new SettingItem.Link(R.drawable.setting_review_app, R.string.setting_review_app), new SettingItem.Link(R.drawable.setting_report_bug, R.string.setting_report_bug), new SettingItem.Link(R.drawable.setting_recommend_app, R.string.setting_recommend_app), new SettingItem.SectionTitle(R.string.setting_other_title), new SettingItem.Link(R.drawable.setting_privacy_policy, R.string.setting_privacy_policy), new SettingItem.Info(R.drawable.setting_app_version, R.string.setting_app_version, "3.0.0")});
        // LiveData.setValue must run on the main thread, so this constructor must be called there
        // too.
        this.items.setValue(settingItems);
    }

}
