/*
 * Writes raw JSON straight into the stored config preference and checks what the repository parses
 * from it. A blank string yields no config and no notification. A notification without a package
 * list is returned for this app.
 */
package app.achievement2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigRepositoryTest {
    private final AppConfigRepository repository = KoinJavaComponent.get(AppConfigRepository.class);

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stop();
    }

    private void store(String json) {
        repository.appConfigPreference.configPrefs.edit().putString("LAST_CONFIG_JSON", json).commit();
        // Also nulls repository.appConfig, so each read starts from the string just committed.
        repository.appConfig = null;
    }

    @Test
    public void aBlankStoredConfigIsNoConfigAndANoticeWithoutPackagesIsForEveryone() {
        store("   ");
        assertNull(repository.getAppConfig());
        assertNull(repository.findAppNotification());

        store("{\"app_notifications\":[{\"message\":\"全員へのお知らせ\"}]}");
        assertEquals("全員へのお知らせ", repository.findAppNotification().message);
    }
}
