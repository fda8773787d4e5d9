package data.store;

import java.io.IOException;

/**
 * Chainable editor: each put returns a PreferenceEditor. Every method may throw IOException, so
 * callers must handle failed writes.
 */
public interface PreferenceEditor {

    /**
     * Set an object with the given key.
     */
    @Deprecated
    PreferenceEditor putObject(final String key, final Object value)
            throws IOException;

    /**
     * Set int preferences with a value for the given key.
     */
    @Deprecated
    PreferenceEditor putInt(final String key, final int value)
            throws IOException;

    /**
     * Set long preferences with a value for the given key.
     */
    @Deprecated
    PreferenceEditor putLong(final String key, final long value)
            throws IOException;

    /**
     * Set boolean preferences with a value for the given key.
     */
    @Deprecated
    PreferenceEditor putBoolean(final String key, final boolean value)
            throws IOException;
}
