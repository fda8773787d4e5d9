/*
 * Holds a shared fallback LoadPath and a mutable registry of load paths keyed by MultiClassKey,
 * plus an atomic slot for one key. The fallback is built only from Object.class types, with a
 * single DecodePath that has an empty decoder list and a DefaultFactory. Nothing in the class
 * reads or fills the map or the key slot; callers work on these public fields directly.
 */
package core.types;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.util.MultiClassKey;

import factory.DefaultFactory;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Registry of load paths keyed by MultiClassKey. DEFAULT is the descriptor to use when nothing
 * more specific applies.
 */
public class TypeRegistry {

    // Fallback descriptor built only from Object types.
    public static final LoadPath<?, ?, ?> DEFAULT =
            new LoadPath<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new DefaultFactory<>(),
                                    null
                            )
                    ),
                    null
            );

    /**
     * Maps each MultiClassKey to its LoadPath; it starts empty and callers read and write it
     * through this public field.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> types = new ArrayMap<>();

    /**
     * Holds one key that callers can read or swap atomically; it starts as null until something
     * sets it.
     */
    public final AtomicReference<MultiClassKey> lastType = new AtomicReference<>();

}
