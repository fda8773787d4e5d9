/*
 * Declares the app's Room database and its four data-access accessors; AppDatabase_Impl supplies
 * the schema, validation and the cached instance behind each accessor.
 */
package info.velreto.kanjinumbercrossword.data.localstorage;

import app.dao.AchievementDao;
import app.dao.ClearHistoryDao;
import app.dao.DailyChallengeHistoryDao;
import app.dao.QuestionProgressDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AchievementDao achievementDao();
    public abstract ClearHistoryDao clearHistoryDao();
    public abstract QuestionProgressDao questionDao();
    public abstract DailyChallengeHistoryDao dailyChallengeHistoryDao();
}
