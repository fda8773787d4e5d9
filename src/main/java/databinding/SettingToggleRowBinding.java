/*
 * Inflates one settings row with an image, title, description and switch, and keeps those views as
 * fields. Several rows can be made from the same layout, each binding holding its own views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import info.velreto.kanjinumbercrossword.R;

/** The views of setting_toggle_row. */
public final class SettingToggleRowBinding {
    public final View root;
    public final ImageView image;
    public final TextView title;
    public final TextView description;
    public final SwitchCompat switchView;

    private SettingToggleRowBinding(View root) {
        this.root = root;
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
        switchView = root.findViewById(R.id.switchView);
    }

    public static SettingToggleRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent supplies the layout params, but the row is not attached; the caller must add root
        // to a container.
        return new SettingToggleRowBinding(inflater.inflate(R.layout.setting_toggle_row, parent, false));
    }
}
