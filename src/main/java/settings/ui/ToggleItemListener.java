/*
 * Handles a toggle switch flip. It builds a new SettingItem.Toggle with the same icon, title and
 * description but the new checked state, writes it into the adapter's list at the bound position,
 * and then passes it to the adapter's onItemClick callback.
 */
package settings.ui;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleItemListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingItem item;
    public final SettingAdapter adapter;
    public final int position;

    public ToggleItemListener(SettingItem settingItem, SettingAdapter settingAdapter, int position) {
        this.item = settingItem;
        this.adapter = settingAdapter;
        this.position = position;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this.item, "$item");
        Intrinsics.checkNotNullParameter(this.adapter, "this$0");

        // The bound item must be a Toggle; any other kind of item throws ClassCastException here.
        SettingItem.Toggle toggle = (SettingItem.Toggle) this.item;
        SettingItem.Toggle updated = new SettingItem.Toggle(toggle.iconResId, toggle.titleResId, toggle.descriptionResId, isChecked);
        // The list is updated before the callback runs, so the callback already sees the new state
        // at this position.
        this.adapter.items.set(this.position, updated);
        this.adapter.onItemClick.invoke(updated);
    }
}
