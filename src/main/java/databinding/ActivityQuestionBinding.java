/*
 * Inflates the question screen and keeps its play area, hint button, tutorial hint and hint dialog
 * views as fields, plus a nested binding for the included progress layout. It is built only
 * through inflate, and the returned root is not attached to anything.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import info.velreto.kanjinumbercrossword.R;

/** The views of activity_question. */
public final class ActivityQuestionBinding {
    public final FrameLayout root;
    public final FrameLayout playArea;
    public final Button hintButton;
    public final LinearLayout tutorialHint;
    public final Button tutorialHintCloseButton;
    public final LinearLayout hintDialog;
    public final Button hintDialogConfirmButton;
    public final Button hintDialogCancelButton;
    public final ProgressLayoutBinding progressLayout;

    private ActivityQuestionBinding(FrameLayout root) {
        this.root = root;
        // Each findViewById result is cast to the field's type on assignment, so a view of another
        // class throws ClassCastException.
        playArea = root.findViewById(R.id.playArea);
        hintButton = root.findViewById(R.id.hintButton);
        tutorialHint = root.findViewById(R.id.tutorialHint);
        tutorialHintCloseButton = root.findViewById(R.id.tutorialHintCloseButton);
        hintDialog = root.findViewById(R.id.hintDialog);
        hintDialogConfirmButton = root.findViewById(R.id.hintDialogConfirmButton);
        hintDialogCancelButton = root.findViewById(R.id.hintDialogCancelButton);
        // The progress layout is found first, and then its progress bar is looked up inside it
        // alone.
        progressLayout = new ProgressLayoutBinding(root.findViewById(R.id.progressLayout));
    }

    public static ActivityQuestionBinding inflate(LayoutInflater inflater) {
        return new ActivityQuestionBinding((FrameLayout) inflater.inflate(R.layout.activity_question, null, false));
    }

    /** The views of progress_layout. */
    public static final class ProgressLayoutBinding {
        public final View root;
        public final ProgressBar progressBar;

        /**
         * Package-private, so only the outer binding creates it. A missing progressLayout id gives
         * a null root, and the lookup below then throws NullPointerException.
         */
        ProgressLayoutBinding(View root) {
            this.root = root;
            progressBar = root.findViewById(R.id.progressBar);
        }
    }
}
