/*
 * Drives the settings screen under Robolectric and checks what each row shows and does. Each test
 * seeds state through objects resolved from Koin, then calls open() to build the activity and lay
 * out its list. Rows are found by their title text with row() and clicked. Link clicks are read
 * back with opened(), which returns the next intent the activity started, and button sounds are
 * read through reflection from the SoundPool inside the activity's SoundEffectPlayer. Koin is
 * stopped after every test so the next test's application can start it again.
 */
package settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.AchievementDao;
import app.dao.QuestionProgressDao;

import entity.Achievement;
import entity.Question;
import enums.QuestionStatus;

import info.velreto.kanjinumbercrossword.App;
import info.velreto.kanjinumbercrossword.R;
import info.velreto.kanjinumbercrossword.ui.setting.SettingActivity;

import java.lang.reflect.Field;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import prefs.Preferences;

import sound.SoundEffectPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {
    private SettingActivity settings;
    /**
     * Resolved when the test object is built. The tests seed and read the "bgm",
     * "local_notification" and "sound_effect" keys through it and expect the activity to use these
     * same preferences.
     */
    private final SharedPreferences defaults = KoinJavaComponent.<Preferences>get(Preferences.class).defaultPrefs;

    @After
    public void stopKoin() {
        // Without this, the global Koin context would still be running when the next test's
        // application tries to start it.
        GlobalContext.INSTANCE.stop();
    }

    /**
     * Stores the built activity in the field that row(), clickSounds() and opened() read, so every
     * test must call this first.
     */
    private SettingActivity open() {
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        // The list is made 5000 px tall so all 13 rows are bound as children at once. row() only
        // searches attached children, so a shorter list would leave the lower rows unfound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return settings;
    }

    private View row(int textResId) {
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            // Rows without an R.id.title view are skipped, and the first row whose title equals
            // the string is returned.
            if (title != null && title.getText().toString().equals(settings.getString(textResId))) {
                return list.getChildAt(i);
            }
        }
        // Failing here names the missing title, instead of letting a NullPointerException surface
        // later.
        throw new AssertionError("no row " + settings.getString(textResId));
    }

    private SwitchCompat toggle(int titleResId) {
        return row(titleResId).findViewById(R.id.switchView);
    }

    private org.robolectric.shadows.ShadowSoundPool clickSounds() throws Exception {
        // Reads the private soundPool field by name, so renaming that field in SoundEffectPlayer
        // breaks these tests with NoSuchFieldException.
        Field pool = SoundEffectPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        // getValue() on the activity's lazy player returns the instance the screen plays through,
        // so its pool is the one the clicks used.
        return shadowOf((SoundPool) pool.get(settings.soundEffectPlayer.getValue()));
    }

    private boolean clicked() throws Exception {
        return clickSounds().wasResourcePlayed(R.raw.button);
    }

    private Intent opened(int linkResId) {
        row(linkResId).performClick();
        // Idling runs the work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing. Each call consumes one intent, so every
        // link is checked against its own click.
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void theListShowsSectionsTogglesWithTheirStatesLinksAndTheVersion() {
        // Only bgm is seeded false. The other two toggles have no stored value and are expected to
        // show as checked.
        defaults.edit().putBoolean("bgm", false).commit();
        open();

        // The count covers every kind of row in the adapter, not just the toggles and links.
        assertEquals(13, settings.recyclerAdapter.getItemCount());
        assertFalse(toggle(R.string.setting_bgm_title).isChecked());
        assertTrue(toggle(R.string.setting_sound_effect_title).isChecked());
        assertTrue(toggle(R.string.setting_notification_title).isChecked());
        assertEquals("3.0.0", ((TextView) row(R.string.setting_app_version).findViewById(R.id.description)).getText().toString());
        assertNotNull(row(R.string.setting_privacy_policy));
    }

    @Test
    public void eachToggleWritesItsSettingAndTheReminderAndSoundFollowThem() throws Exception {
        open();
        // The switch starts on, so one click stores false.
        toggle(R.string.setting_bgm_title).performClick();
        assertFalse(defaults.getBoolean("bgm", true));

        toggle(R.string.setting_notification_title).performClick();
        assertFalse(defaults.getBoolean("local_notification", true));
        // With notifications off, no alarm is left scheduled.
        assertNull(shadowOf(settings.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
        // Clicking the row rather than its switch also flips the setting, here back on, and an
        // alarm is scheduled again.
        row(R.string.setting_notification_title).performClick();
        assertTrue(defaults.getBoolean("local_notification", false));
        assertNotNull(shadowOf(settings.getSystemService(AlarmManager.class)).getNextScheduledAlarm());

        toggle(R.string.setting_sound_effect_title).performClick();
        assertFalse(defaults.getBoolean("sound_effect", true));
        // Drops the button sounds recorded by the earlier clicks, so only the link click below is
        // judged.
        clickSounds().clearPlayed();
        opened(R.string.setting_privacy_policy);
        // With sound effects off, the link click plays no button sound.
        assertFalse(clicked());
    }

    @Test
    public void switchingBgmOffStopsTheMusicAndReturningToTheAppLeavesItStopped() throws Exception {
        open();
        // Registers a 60-second source named "bgm" with no preparation delay. ShadowMediaPlayer
        // needs this entry before setDataSource and prepare will accept the name.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("bgm"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        MediaPlayer music = new MediaPlayer();
        music.setDataSource("bgm");
        music.prepare();
        music.start();
        // Hands the started player to the activity's SoundEffectPlayer so the toggle acts on it.
        settings.soundEffectPlayer.getValue().setMediaPlayer(music);

        toggle(R.string.setting_bgm_title).performClick();
        // END is the state after release(), so switching bgm off releases the player rather than
        // only pausing it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());

        // Gives the released player back before the app resumes, so the check shows whether
        // resuming would try to restart music while the setting is off.
        settings.soundEffectPlayer.getValue().setMediaPlayer(music);
        ((App) settings.getApplication()).onAppResume();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    }

    @Test
    public void clearingDataAsksFirstThenWipesAndReseeds() throws Exception {
        QuestionProgressDao questions = KoinJavaComponent.get(QuestionProgressDao.class);
        AchievementDao achievements = KoinJavaComponent.get(AchievementDao.class);
        // Question 1 is marked answered and one achievement is stored before the screen opens, so
        // a wipe is visible afterwards.
        Question first = questions.getByIndex(1);
        first.status = QuestionStatus.ANSWERED;
        questions.insert(first);
        achievements.insert(new Achievement(1, new Date()));
        open();

        row(R.string.setting_data_clear_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling the dialog leaves progress untouched.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QuestionStatus.ANSWERED, questions.getByIndex(1).status);

        row(R.string.setting_data_clear_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the wipe and reseed finish later than the click, so the state is
        // polled below.
        shadowOf(Looper.getMainLooper()).idle();
        // The first question comes back unanswered once the reseed has begun; only then can the count be trusted.
        for (int i = 0; i < 500; i++) {
            Question reseeded = questions.getByIndex(1);
            if (reseeded != null && reseeded.status != QuestionStatus.ANSWERED && achievements.count() == 0 && questions.count() == 300) break;
            Thread.sleep(20);
        }
        assertEquals(0, achievements.count());
        // The reseed restores 300 questions, and question 1 comes back unanswered.
        assertEquals(300, questions.count());
        assertEquals(QuestionStatus.UNANSWERED, questions.getByIndex(1).status);
    }

    @Test
    public void theLinksOpenTheStoreTheBugReportTheShareSheetAndThePrivacyPolicyWithAClick() throws Exception {
        open();
        // The review row opens the store URI and plays the button sound.
        assertEquals(settings.getString(R.string.market_uri), opened(R.string.setting_review_app).getDataString());
        assertTrue(clicked());

        // With no mail app resolvable, the bug report opens a Google Forms page.
        assertTrue(opened(R.string.setting_report_bug).getDataString().startsWith("https://docs.google.com/forms/"));
        // Registers one activity for a mailto SENDTO intent so the package manager finds a mail
        // app. The next report click must then compose a mail instead.
        Intent mail = new Intent(Intent.ACTION_SENDTO);
        mail.setData(android.net.Uri.parse("mailto:"));
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new android.content.pm.ActivityInfo();
        mailApp.activityInfo.packageName = "example.mail";
        mailApp.activityInfo.name = "Compose";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(mail, mailApp);
        Intent report = opened(R.string.setting_report_bug);
        assertEquals(Intent.ACTION_SENDTO, report.getAction());
        String body = report.getStringExtra(Intent.EXTRA_TEXT);
        // The mail body carries the device's SDK level and model.
        assertTrue(body.contains(String.valueOf(Build.VERSION.SDK_INT)) && body.contains(Build.MODEL));

        Intent share = opened(R.string.setting_recommend_app);
        // Recommending the app is wrapped in a chooser, and the shared text sits inside its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(settings.getString(R.string.setting_recommend_app_body), sent.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("https://developer.example/privacy/", opened(R.string.setting_privacy_policy).getDataString());
    }
}
