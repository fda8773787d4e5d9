/*
 * Checks that the registry's types map finds a descriptor by a key equal in content to the stored
 * one, and misses a key with fewer classes. It also checks that DEFAULT's data class is Object and
 * that lastType starts out empty.
 */
package core.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bumptech.glide.util.MultiClassKey;

import org.junit.Test;

public class TypeRegistryTest {
    @Test
    public void descriptorsAreFoundByAnEqualKeyAndDefaultDescribesObjects() {
        TypeRegistry registry = new TypeRegistry();
        MultiClassKey stored = new MultiClassKey();
        stored.set(String.class, Integer.class, Long.class);
        registry.types.put(stored, TypeRegistry.DEFAULT);
        // A separate key object set to the same three classes. The lookup succeeds only because
        // MultiClassKey compares by content, not by identity.
        MultiClassKey lookup = new MultiClassKey();
        lookup.set(String.class, Integer.class, Long.class);
        MultiClassKey other = new MultiClassKey();
        other.set(String.class, Integer.class);

        assertSame(TypeRegistry.DEFAULT, registry.types.get(lookup));
        assertNull(registry.types.get(other));
        assertEquals(Object.class, TypeRegistry.DEFAULT.getDataClass());
        assertNull(registry.lastType.get());
    }
}
