/*
 * Inflates the top screen's layout and looks up its buttons, texts and notification views once, so
 * the activity can read them as fields. The embedded recommend-app dialog gets its own nested
 * binding, whose lookups start at the dialog's root. It is built only through inflate, and the
 * caller then sets root as the screen's content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.velreto.kanjinumbercrossword.R;

/** The views of activity_top. */
public final class ActivityTopBinding {
    public final FrameLayout root;
    public final LinearLayout appNotificationWrapper;
    public final TextView appNotificationText;
    public final TextView logoText;
    public final Button startButton;
    public final Button dailyChallengeButton;
    public final Button achievementButton;
    public final Button settingButton;
    public final Button moreAppButton;
    public final RecommendAppDialogBinding recommendAppDialog;

    private ActivityTopBinding(FrameLayout root) {
        this.root = root;
        appNotificationWrapper = root.findViewById(R.id.appNotificationWrapper);
        appNotificationText = root.findViewById(R.id.appNotificationText);
        logoText = root.findViewById(R.id.logoText);
        startButton = root.findViewById(R.id.startButton);
        dailyChallengeButton = root.findViewById(R.id.dailyChallengeButton);
        achievementButton = root.findViewById(R.id.achievementButton);
        settingButton = root.findViewById(R.id.settingButton);
        moreAppButton = root.findViewById(R.id.moreAppButton);
        // Searching only under the dialog root keeps a view with the same id elsewhere in
        // activity_top from being picked up.
        recommendAppDialog = new RecommendAppDialogBinding(root.findViewById(R.id.recommendAppDialog));
    }

    public static ActivityTopBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied until it is attached,
        // and the root is returned unattached.
        return new ActivityTopBinding((FrameLayout) inflater.inflate(R.layout.activity_top, null, false));
    }

    /** The views of recommend_app_dialog. */
    public static final class RecommendAppDialogBinding {
        public final View root;
        public final android.widget.ImageView thumbnailImage;
        public final android.widget.ImageView iconImage;
        public final TextView titleText;
        public final TextView subtitleText;
        public final TextView descriptionText;
        public final Button installButton;
        public final Button closeButton;

        /**
         * If the dialog id is missing from the layout, root is null and the first lookup here
         * throws NullPointerException.
         */
        RecommendAppDialogBinding(View root) {
            this.root = root;
            thumbnailImage = root.findViewById(R.id.thumbnailImage);
            iconImage = root.findViewById(R.id.iconImage);
            titleText = root.findViewById(R.id.titleText);
            subtitleText = root.findViewById(R.id.subtitleText);
            descriptionText = root.findViewById(R.id.descriptionText);
            installButton = root.findViewById(R.id.installButton);
            closeButton = root.findViewById(R.id.closeButton);
        }
    }
}
