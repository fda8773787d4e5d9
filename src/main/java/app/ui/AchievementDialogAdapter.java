/*
 * Binds a fixed list of pairs to rows of a single layout, one row for each pair: the first value
 * is a drawable resource id and the second a label. Every row uses DialogRowHolder, so the adapter
 * needs no view types. The list is held as passed in, with no copy made here.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.velreto.kanjinumbercrossword.R;

import java.util.List;

import kotlin.Pair;

public final class AchievementDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Pair<Integer, String>> items;

    public static final class DialogRowHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public DialogRowHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.image);
            this.name = view.findViewById(R.id.name);
        }
    }

    public AchievementDialogAdapter(List<Pair<Integer, String>> list) {
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating from the parent's context means the adapter does not need to store a context
        // of its own.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.achievement_dialog_row, viewGroup, false);
        return new DialogRowHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The instanceof check skips binding for any other holder type, although
        // onCreateViewHolder only ever creates DialogRowHolder.
        Pair<Integer, String> pair = this.items.get(i);
        if (holder instanceof DialogRowHolder) {
            DialogRowHolder dialogRowHolder = (DialogRowHolder) holder;
            dialogRowHolder.image.setImageResource(pair.getFirst().intValue());
            dialogRowHolder.name.setText(pair.getSecond());
        }
    }
}
