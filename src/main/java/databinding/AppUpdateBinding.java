/*
 * Inflates the app-update prompt and holds its message text and its update and close buttons. Only
 * inflate builds it, and the caller shows root.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import info.velreto.kanjinumbercrossword.R;

/** The views of app_update. */
public final class AppUpdateBinding {
    public final LinearLayout root;
    public final AppCompatTextView messageText;
    public final AppCompatButton updateButton;
    public final Button closeButton;

    private AppUpdateBinding(LinearLayout root) {
        this.root = root;
        messageText = root.findViewById(R.id.messageText);
        updateButton = root.findViewById(R.id.updateButton);
        // closeButton is held as a plain Button, so any Button subclass under that id fits, while
        // updateButton must be an AppCompatButton.
        closeButton = root.findViewById(R.id.closeButton);
    }

    public static AppUpdateBinding inflate(LayoutInflater inflater) {
        return new AppUpdateBinding((LinearLayout) inflater.inflate(R.layout.app_update, null, false));
    }
}
