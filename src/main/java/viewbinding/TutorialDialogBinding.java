/*
 * Holds the dialog's root layout and finds its close button once, at construction; findViewById
 * gives null when the id is not under root.
 */
package viewbinding;

import android.widget.Button;
import android.widget.LinearLayout;

import info.velreto.kanjinumbercrossword.R;

/** The views of tutorial_dialog. */
public final class TutorialDialogBinding {
    public final LinearLayout root;
    public final Button tutorialCloseButton;

    public TutorialDialogBinding(LinearLayout root) {
        this.root = root;
        tutorialCloseButton = root.findViewById(R.id.tutorialCloseButton);
    }
}
