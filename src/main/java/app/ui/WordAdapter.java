/*
 * Lists achieved words in a RecyclerView, one row per string, all using a single layout. Each bind
 * writes the word into the row's text view and attaches an ItemClickHandler built from this
 * adapter and the word.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.velreto.kanjinumbercrossword.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import settings.ui.ItemClickHandler;

/**
 * 達成した単語の RecyclerView 用 Adapter
 */
public final class WordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** RecyclerView が使用するための Context */
    public final Context context;
    /** 単語をタップした時に呼び出される */
    public final Function1<String, Unit> clickListener;
    /** 表示する単語のリスト */
    public List<String> words;

    public WordAdapter(
            final Context context,
            final Function1<? super String, Unit> clickListener
    ) {
        super();
        this.context = context;
        this.clickListener = ((Function1<String, Unit>) clickListener);
        // Starts empty, so no rows show until a caller assigns words.
        this.words = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Every row has the same type, so all holders come from the one layout and can be reused
        // for any position.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(this.context)
                .inflate(R.layout.result_word_row, parent, false);
        return new WordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final String word = this.words.get(position);
        ((WordViewHolder) holder).wordView.setText(word);
        // Replaces the listener on every bind, since a recycled holder would otherwise keep the
        // handler for the word it showed before.
        holder.itemView.setOnClickListener(new ItemClickHandler(this, word));
    }

    public static final class WordViewHolder extends RecyclerView.ViewHolder {
        /** 達成した単語が表示されている想定 */
        public TextView wordView;

        public WordViewHolder(final View view) {
            super(view);
            wordView = view.findViewById(R.id.word);
        }
    }
}
