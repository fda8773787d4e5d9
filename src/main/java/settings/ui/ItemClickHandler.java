/*
 * One click listener class serves three adapters. The constructor that is called sets kind and
 * stores two references, and onClick casts them back by kind and passes the clicked item to that
 * adapter's callback. Kind 0 sends a SettingItem to SettingAdapter.onItemClick. Kind 1 sends a
 * CalendarDay to CalendarAdapter.onDateClick. Kind 2 sends a word string to
 * WordAdapter.clickListener.
 */
package settings.ui;

import android.view.View;

import app.ui.CalendarAdapter;
import app.ui.WordAdapter;

import dailychallenge.calendar.CalendarDay;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler implements View.OnClickListener {

    // Selects which of the three click actions in onClick runs.
    public final int kind;

    /**
     * What first and second hold depends on kind, and their order differs by constructor: the
     * calendar constructor stores the item first, while the other two store the adapter first.
     */
    public final Object first;
    public final Object second;

    public ItemClickHandler(CalendarDay item, CalendarAdapter owner) {
        this.kind = 1;
        this.first = item;
        this.second = owner;
    }

    public ItemClickHandler(SettingAdapter settingAdapter, SettingItem settingItem) {
        this.kind = 0;

        this.first = settingAdapter;
        this.second = settingItem;
    }

    public ItemClickHandler(WordAdapter wordAdapter, String word) {
        this.kind = 2;
        this.first = wordAdapter;
        this.second = word;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingAdapter settingAdapter = (SettingAdapter) this.first;
                SettingItem settingItem = (SettingItem) this.second;
                Intrinsics.checkNotNullParameter(settingAdapter, "this$0");
                Intrinsics.checkNotNullParameter(settingItem, "$item");

                settingAdapter.onItemClick.invoke(settingItem);
                return;
            case 1:
                CalendarDay calendarDay = (CalendarDay) this.first;
                CalendarAdapter calendarAdapter = (CalendarAdapter) this.second;
                Intrinsics.checkNotNullParameter(calendarDay, "$item");
                Intrinsics.checkNotNullParameter(calendarAdapter, "this$0");
                // A day produces a callback only when it is both visible and selectable; for
                // example, a visible day that is not selectable is ignored without any feedback.
                if (calendarDay.visible && calendarDay.selectable) {
                    calendarAdapter.onDateClick.invoke(calendarDay);
                    return;
                }
                return;
            // Every kind other than 0 and 1 lands here, so the casts assume the word-adapter
            // constructor was used.
            default:
                WordAdapter wordAdapter = (WordAdapter) this.first;
                String word = (String) this.second;
                Intrinsics.checkNotNullParameter(wordAdapter, "this$0");
                Intrinsics.checkNotNullParameter(word, "$item");
                wordAdapter.clickListener.invoke(word);
                return;
        }
    }
}
