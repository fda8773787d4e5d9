/*
 * Serves two LiveData streams of the achievement screen with one class. kind picks what onChanged
 * does with the value: it casts the value to the list or string that kind expects and writes it
 * into the activity's adapter or count text.
 */
package viewmodel;

import androidx.lifecycle.Observer;

import app.model.LocalAchievement;

import info.velreto.kanjinumbercrossword.ui.achievement.AchievementActivity;

import java.util.List;

/** Kind 0 fills the trophy list, kind 1 the earned count. */
public final class AchievementObserver implements Observer<Object> {
    public final AchievementActivity activity;
    public final int kind;

    public AchievementObserver(AchievementActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        // Every kind other than 0 takes the count path.
        if (kind == 0) {
            activity.adapter.achievements = (List<LocalAchievement>) value;
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.binding.count.setText((String) value);
        }
    }
}
