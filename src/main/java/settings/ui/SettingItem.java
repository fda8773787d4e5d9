/*
 * Row models for the settings list: section headers, on/off toggles, tappable links and read-only
 * info rows. Each subclass holds resource ids, plus a checked flag for toggles and a text body for
 * info rows. Each compares by value, so two rows built from the same values are equal and hash
 * alike. All fields are final, so a change of toggle state means building a new Toggle.
 */
package settings.ui;

import java.util.Objects;

/**
 * 設定項目
 */
public abstract class SettingItem {

    public SettingItem() {
    }

    /**
     * Header row that names a group of settings by its text resource.
     */
    public static final class SectionTitle extends SettingItem {

        public final int textResId;

        public SectionTitle(final int textResId) {
            super();
            this.textResId = textResId;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SectionTitle)) {
                return false;
            }
            final SectionTitle sectionTitle = (SectionTitle) other;
            return this.textResId == sectionTitle.textResId;
        }

        @Override
        public int hashCode() {
            // The id itself is the hash, so equal titles hash equally.
            return this.textResId;
        }

        @Override
        public String toString() {
            return "SectionTitle(textResId=" + this.textResId + ')';
        }
    }

    /**
     * Row with an on/off state; SettingItemClickHandler routes it by titleResId and stores
     * isChecked under a preference key.
     */
    public static final class Toggle extends SettingItem {

        public final int iconResId;

        public final int titleResId;

        public final int descriptionResId;

        /**
         * This flag takes part in equality and hashing, so two rows that differ only in it are
         * unequal.
         */
        public final boolean isChecked;

        public Toggle(final int iconResId, final int titleResId, final int descriptionResId, final boolean isChecked) {
            super();
            this.iconResId = iconResId;
            this.titleResId = titleResId;
            this.descriptionResId = descriptionResId;
            this.isChecked = isChecked;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Toggle)) {
                return false;
            }
            final Toggle toggle = (Toggle) other;
            return this.iconResId == toggle.iconResId && this.titleResId == toggle.titleResId && this.descriptionResId == toggle.descriptionResId && this.isChecked == toggle.isChecked;
        }

        @Override
        public int hashCode() {
            // Combines the four fields with the usual factor of 31 in declaration order, counting
            // the flag as 1 or 0; for ids 1, 2, 3 and checked, it gives ((1·31+2)·31+3)·31+1 =
            // 31807.
            return (((this.iconResId * 31 + this.titleResId) * 31 + this.descriptionResId) * 31 + (this.isChecked ? 1 : 0));
        }

        @Override
        public String toString() {
            return "Toggle(iconResId=" + this.iconResId + ", titleResId=" + this.titleResId + ", descriptionResId=" + this.descriptionResId + ", isChecked=" + this.isChecked + ')';
        }
    }

    /**
     * Tappable row; the click handler picks its action by textResId alone, so iconResId plays no
     * part in routing.
     */
    public static final class Link extends SettingItem {

        public final int iconResId;

        public final int textResId;

        public Link(final int iconResId, final int textResId) {
            super();
            this.iconResId = iconResId;
            this.textResId = textResId;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Link)) {
                return false;
            }
            final Link link = (Link) other;
            return this.iconResId == link.iconResId && this.textResId == link.textResId;
        }

        @Override
        public int hashCode() {
            // For iconResId 2 and textResId 5, this gives 2·31+5 = 67.
            return this.iconResId * 31 + this.textResId;
        }

        @Override
        public String toString() {
            return "Link(iconResId=" + this.iconResId + ", textResId=" + this.textResId + ')';
        }
    }

    /**
     * Row that shows an icon, a text resource and a body string that does not come from a
     * resource.
     */
    public static final class Info extends SettingItem {

        public final int iconResId;

        public final int textResId;

        public final String body;

        public Info(final int iconResId, final int textResId, final String body) {
            super();
            this.iconResId = iconResId;
            this.textResId = textResId;
            this.body = body;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Info)) {
                return false;
            }
            final Info info = (Info) other;
            // body is compared by content through Objects.equals.
            return this.iconResId == info.iconResId && this.textResId == info.textResId && Objects.equals(this.body, info.body);
        }

        @Override
        public int hashCode() {
            // Folds the String hash of body in after the two ids, with the same factor of 31 the
            // other rows use.
            return (this.iconResId * 31 + this.textResId) * 31 + this.body.hashCode();
        }

        @Override
        public String toString() {
            return "Info(iconResId=" + this.iconResId + ", textResId=" + this.textResId + ", body=" + this.body + ')';
        }
    }
}
