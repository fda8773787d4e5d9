/*
 * Builds log tags that start with a fixed three-character prefix.
 */
package logging;

/** Log tags of this library share one prefix and stay within the 23 characters Android allows. */
public final class LogTags {
    private static final String PREFIX = "WM-";
    private static final int MAX_TAG_LENGTH = 23;

    private LogTags() {
    }

    public static String tagWithPrefix(String tag) {
        String prefixed = PREFIX + tag;
        // For example, a 26-character tag plus the prefix gives 29 characters, which are cut to
        // the first 23.
        return prefixed.length() <= MAX_TAG_LENGTH ? prefixed : prefixed.substring(0, MAX_TAG_LENGTH);
    }
}
