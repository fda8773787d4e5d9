/*
 * Gives access to a report's files, name, metadata, type and identifier, and a way to remove it.
 */
package reports;

import java.io.File;
import java.util.Map;

/** A crash report kept on disk: one file or a directory of files. */
public interface Report {
    File getFile();

    File[] getFiles();

    String getFileName();

    Map<String, String> getMetadata();

    int getType();

    String getIdentifier();

    void remove();
}
