package core.types;

import descriptor.TypeDescriptor;
import descriptor.TypeSpec;

import factory.DefaultFactory;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import key.TypeKey;

import r.a_2;

/**
 * Registry of type descriptors keyed by TypeKey. DEFAULT is the descriptor to use when nothing
 * more specific applies.
 */
public class TypeRegistry {

    // Fallback descriptor built only from Object types.
    public static final TypeDescriptor<?, ?, ?> DEFAULT =
            new TypeDescriptor<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new TypeSpec<>(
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
     * Values are wildcard-typed, so callers must cast entries to the shape they expect.
     */
    public final a_2<TypeKey, TypeDescriptor<?, ?, ?>> types = new a_2<>();

    /**
     * Starts null and stays null until a key is set.
     */
    public final AtomicReference<TypeKey> lastType = new AtomicReference<>();

}
