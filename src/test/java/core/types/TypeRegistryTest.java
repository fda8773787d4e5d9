package core.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import key.TypeKey;

import org.junit.Test;

public class TypeRegistryTest {
    @Test
    public void descriptorsAreFoundByAnEqualKeyAndDefaultDescribesObjects() {
        TypeRegistry registry = new TypeRegistry();
        TypeKey stored = new TypeKey();
        stored.set(String.class, Integer.class, Long.class);
        registry.types.put(stored, TypeRegistry.DEFAULT);
        TypeKey lookup = new TypeKey();
        lookup.set(String.class, Integer.class, Long.class);
        TypeKey other = new TypeKey();
        other.set(String.class, Integer.class);

        assertSame(TypeRegistry.DEFAULT, registry.types.get(lookup));
        assertNull(registry.types.get(other));
        assertEquals(Object.class, TypeRegistry.DEFAULT.getDataClass());
        assertNull(registry.lastType.get());
    }
}
