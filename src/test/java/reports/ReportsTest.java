/*
 * Checks how SingleReport and NativeReport build identifiers, list files and delete themselves,
 * using real temp files. SingleReport wraps one file and a metadata map, and NativeReport wraps a
 * directory.
 */
package reports;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportsTest {
    @Test
    public void singleReportIsNamedAfterItsFileAndKeepsItsOwnMetadata() throws Exception {
        File file = Files.createTempFile("abc", ".cls").toFile();
        Map<String, String> metadata = new HashMap<>();
        metadata.put("k", "v");
        SingleReport report = new SingleReport(file, metadata);
        // The map is changed after construction; the report still returns "v", so it keeps its own
        // copy.
        metadata.put("k", "changed");

        // The identifier is the file name with the extension removed.
        assertEquals(file.getName().replace(".cls", ""), report.getIdentifier());
        assertEquals("v", report.getMetadata().get("k"));
        assertArrayEquals(new File[] {file}, report.getFiles());

        report.remove();
        assertFalse(file.exists());
    }

    @Test
    public void nativeReportRemovesItsFilesAndThenItsDirectory() throws Exception {
        File directory = Files.createTempDirectory("session").toFile();
        File first = new File(directory, "a.dmp");
        File second = new File(directory, "b.meta");
        assertTrue(first.createNewFile() && second.createNewFile());
        NativeReport report = new NativeReport(directory);

        assertEquals(directory.getName(), report.getIdentifier());
        // The files are the directory's contents, here the two created above.
        assertEquals(2, report.getFiles().length);
        report.remove();

        assertFalse(first.exists());
        // The directory can only be deleted once it is empty, so its files must be removed first.
        assertFalse(directory.exists());
    }
}
