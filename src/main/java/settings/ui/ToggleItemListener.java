package settings.ui;

import android.widget.CompoundButton;

import j4.e_2;

/**
 * Writes a toggle's new checked state back into the adapter's item list and notifies its click
 * callback.
 */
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
        SettingItem settingItem = this.item;
        SettingAdapter settingAdapter = this.adapter;
        int position = this.position;

        e_2.l(settingItem, "$item");
        e_2.l(settingAdapter, "this$0");

        // The item must be a Toggle, or this cast throws.
        SettingItem.Toggle toggle = (SettingItem.Toggle) settingItem;
        SettingItem.Toggle toggle2 = new SettingItem.Toggle(toggle.iconResId, toggle.titleResId, toggle.descriptionResId, isChecked);
        // position is fixed at construction, so it must still index this item's slot.
        settingAdapter.items.set(position, toggle2);
        settingAdapter.onItemClick.invoke(toggle2);
    }
}
