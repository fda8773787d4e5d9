/*
 * Checks that a file resource hands back the very file it wraps, reports File as its class and a
 * size of one, and refuses a null file with a NullPointerException carrying a fixed message.
 */
package app.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.File;

import org.junit.Test;

public class FileResourceTest {
    @Test
    public void holdsItsFileWithSizeOneAndRefusesNull() {
        File file = new File("photo.jpg");
        FileResource resource = new FileResource(file);

        assertSame(file, resource.get());
        assertEquals(File.class, resource.getResourceClass());
        assertEquals(1, resource.getSize());
        NullPointerException error = assertThrows(NullPointerException.class, () -> new FileResource(null));
        assertEquals("Argument must not be null", error.getMessage());
    }
}
