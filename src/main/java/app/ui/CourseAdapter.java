/*
 * Shows courses in a RecyclerView with two row layouts, chosen by whether each course's status is
 * LOCKED. getItemViewType, onCreateViewHolder and onBindViewHolder must agree on the codes 0
 * (locked) and 1 (unlocked): the type picks the layout and holder class, and binding branches on
 * that holder class. Unlocked rows show a zero-padded course number and a trophy chosen from the
 * score. Both kinds of row get a ClickListener built from this adapter, the course and a flag.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.velreto.kanjinumbercrossword.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import model.QuestionItem;

import enums.QuestionStatus;

/**
 * コース一覧の RecyclerView 用 Adapter
 */
public final class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** RecyclerView が使用するための Context */
    public final Context context;
    /** ロックされていないコースをタップした時に呼び出される */
    public final Function1<QuestionItem, Unit> onCourseClick;
    /** ロックされたコースをタップした時に呼び出される */
    public final Function1<QuestionItem, Unit> onLockedCourseClick;
    /** 表示するコースのリスト */
    public List<QuestionItem> courses;

    public CourseAdapter(
            final Context context,
            final Function1<? super QuestionItem, Unit> onCourseClick,
            final Function1<? super QuestionItem, Unit> onLockedCourseClick
    ) {
        this.context = context;
        // The narrowing cast works because this field is only ever invoked with an
        // QuestionItem. The same holds for the locked-course callback.
        this.onCourseClick = ((Function1<QuestionItem, Unit>) onCourseClick);
        this.onLockedCourseClick = ((Function1<QuestionItem, Unit>) onLockedCourseClick);
        // Starts empty, so getItemCount returns 0 until a caller assigns courses; the list is read
        // by position on every bind.
        this.courses = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    /** 0: ロックされたコース, 1: ロックされていないコース */
    @Override
    public int getItemViewType(final int position) {
        // Any status other than LOCKED, including null, maps to type 1, the unlocked layout.
        return courses.get(position).status == QuestionStatus.LOCKED ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // getItemViewType only returns 0 or 1, so anything other than 0 gets the unlocked layout.
        if (viewType == 0) {
            final View view = LayoutInflater.from(this.context)
                    .inflate(R.layout.course_row_locked, parent, false);
            return new LockedViewHolder(view);
        }
        final View view = LayoutInflater.from(this.context)
                .inflate(R.layout.course_row_unlocked, parent, false);
        return new UnlockedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final QuestionItem course = this.courses.get(position);
        if (holder instanceof LockedViewHolder) {
            // Locked rows get flag 1 and unlocked rows get flag 0; the listener is set on every
            // bind because a recycled holder still carries the previous row's listener.
            holder.itemView.setOnClickListener(new ClickListener(this, course, 1));
            return;
        }
        if (holder instanceof UnlockedViewHolder) {
            final UnlockedViewHolder unlocked = (UnlockedViewHolder) holder;
            // コース番号を 2 桁になるよう 0 埋めする
            final String number = String.valueOf(course.id);
            final StringBuilder title = new StringBuilder(2);
            // Pads only up to two digits: id 7 gives "07", id 12 stays "12", and id 123 keeps all
            // three digits because the loop never runs.
            for (int i = number.length(); i < 2; i++) {
                title.append('0');
            }
            title.append(number);
            unlocked.titleView.setText(title.toString());
            final int score = course.score;
            // A score of 100 or more shows gold, 70 to 99 shows silver, and below 70 hides the
            // trophy. Each branch sets the visibility because a recycled holder may keep the last
            // row's state, and INVISIBLE keeps the image's space in the layout.
            if (score >= 100) {
                unlocked.trophyView.setVisibility(View.VISIBLE);
                unlocked.trophyView.setImageResource(R.drawable.trophy_gold);
            } else if (score < 70) {
                unlocked.trophyView.setVisibility(View.INVISIBLE);
            } else {
                unlocked.trophyView.setVisibility(View.VISIBLE);
                unlocked.trophyView.setImageResource(R.drawable.trophy_silver);
            }
            holder.itemView.setOnClickListener(new ClickListener(this, course, 0));
        }
    }

    public static final class LockedViewHolder extends RecyclerView.ViewHolder {
        /** ロックされた時の View */
        public LockedViewHolder(final View view) {
            super(view);
        }
    }

    /// ロックされていない場合の View
    public static final class UnlockedViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        /** トロフィーの画像を表示する想定 */
        public ImageView trophyView;

        /** ロックされていない場合の View */
        public UnlockedViewHolder(final View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            trophyView = view.findViewById(R.id.trophy);
        }
    }
}
