/*
 * Inflates the result screen and holds its list, next and back buttons, and confetti view. It is
 * built only through inflate, and root is left for the caller to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import info.velreto.kanjinumbercrossword.R;

import nl.dionsegijn.konfetti.KonfettiView;

/** The views of activity_result. */
public final class ActivityResultBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final Button nextButton;
    public final Button backButton;
    public final KonfettiView viewKonfetti;

    private ActivityResultBinding(FrameLayout root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recyclerView);
        nextButton = root.findViewById(R.id.nextButton);
        backButton = root.findViewById(R.id.backButton);
        viewKonfetti = root.findViewById(R.id.viewKonfetti);
    }

    public static ActivityResultBinding inflate(LayoutInflater inflater) {
        // The inflated root is cast to FrameLayout, so the layout's top view must be one.
        return new ActivityResultBinding((FrameLayout) inflater.inflate(R.layout.activity_result, null, false));
    }
}
