/*
 * Feeds a RecyclerView list of achievements, choosing one of two row layouts for each item by
 * whether its state is ACHIEVED. getItemViewType turns the state into a code, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills it. Rows lacking either a
 * progress or a goal hide their bar and count. The list starts empty and is replaced through the
 * public achievements field, after which the adapter must be notified.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.velreto.kanjinumbercrossword.R;

import java.util.List;

import app.model.LocalAchievement;

import app.state.AchievementState;

public final class AchievementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<LocalAchievement> achievements;
    public final Context context;

    /**
     * Holder for the achieved layout. It finds its four views once, so binding does not search the
     * view tree again.
     */
    public static final class AchievedHolder extends RecyclerView.ViewHolder {
        public TextView count;
        public ImageView image;

        public ProgressBar progressBar;
        public TextView name;

        public AchievedHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
            this.name = view.findViewById(R.id.name);
            this.progressBar = view.findViewById(R.id.progressBar);
            this.count = view.findViewById(R.id.count);
        }
    }

    /**
     * Holder for the not-achieved layout. It uses the same view ids as AchievedHolder, looked up
     * in a different layout.
     */
    public static final class NotAchievedHolder extends RecyclerView.ViewHolder {
        public TextView count;
        public ImageView image;

        public ProgressBar progressBar;
        public TextView name;

        public NotAchievedHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
            this.name = view.findViewById(R.id.name);
            this.progressBar = view.findViewById(R.id.progressBar);
            this.count = view.findViewById(R.id.count);
        }
    }

    public AchievementAdapter(Context context) {
        this.context = context;
        this.achievements = java.util.Collections.emptyList();
    }

    @Override
    public int getItemCount() {
        return this.achievements.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The 1 and 0 are read back by onCreateViewHolder: 0 inflates the not-achieved row and any
        // other value the achieved row.
        return this.achievements.get(i).state == AchievementState.ACHIEVED ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LocalAchievement achievement = this.achievements.get(i);
        if (holder instanceof NotAchievedHolder) {
            NotAchievedHolder notAchievedHolder = (NotAchievedHolder) holder;
            notAchievedHolder.image.setImageResource(achievement.imageResId);
            notAchievedHolder.name.setText(achievement.name);
            // Both values are boxed Integers. If either is null, the bar and count are hidden, so
            // the intValue calls in the else branch never see null.
            if (achievement.progress == null || achievement.goal == null) {
                notAchievedHolder.progressBar.setVisibility(View.GONE);
                notAchievedHolder.count.setVisibility(View.GONE);
            } else {
                notAchievedHolder.progressBar.setVisibility(View.VISIBLE);
                notAchievedHolder.count.setVisibility(View.VISIBLE);
                // A progress of exactly 0 sets the bar to 0 directly. Otherwise, progress at or
                // beyond the goal caps the bar at 100.
                if (achievement.progress == null || achievement.progress.intValue() != 0) {
                    if (achievement.progress.intValue() >= achievement.goal.intValue()) {
                        notAchievedHolder.progressBar.setProgress(100);
                    } else {
                        // Percentage by integer division, rounding down. For example, progress 3
                        // of goal 8 gives 300 / 8 = 37.
                        notAchievedHolder.progressBar.setProgress((achievement.progress.intValue() * 100) / achievement.goal.intValue());
                    }
                } else {
                    notAchievedHolder.progressBar.setProgress(0);
                }
                // The displayed count is clamped to the goal, so progress 12 of goal 10 reads as
                // 10 of 10 through the achievement_row_count format.
                notAchievedHolder.count.setText(this.context.getString(R.string.achievement_row_count, Integer.valueOf(Math.min(achievement.progress.intValue(), achievement.goal.intValue())), achievement.goal));
            }
        } else if (holder instanceof AchievedHolder) {
            AchievedHolder achievedHolder = (AchievedHolder) holder;
            achievedHolder.image.setImageResource(achievement.imageResId);
            achievedHolder.name.setText(achievement.name);
            // Without both values, nothing more is bound, so the method returns early.
            if (achievement.progress == null || achievement.goal == null) {
                achievedHolder.progressBar.setVisibility(View.GONE);
                achievedHolder.count.setVisibility(View.GONE);
                return;
            }
            achievedHolder.progressBar.setVisibility(View.VISIBLE);
            achievedHolder.count.setVisibility(View.VISIBLE);
            // An achieved row always shows a full bar and goal-of-goal, whatever progress is
            // stored.
            achievedHolder.progressBar.setProgress(100);
            achievedHolder.count.setText(this.context.getString(R.string.achievement_row_count, achievement.goal, achievement.goal));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 0 is the not-achieved code from getItemViewType. Inflating with the parent and
        // attach set to false gives the row the parent's layout params without adding it yet.
        if (i == 0) {
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.achievement_row_not_achieved, viewGroup, false);
            return new NotAchievedHolder(inflate);
        }
        View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.achievement_row_achieved, viewGroup, false);
        return new AchievedHolder(inflate2);
    }
}
