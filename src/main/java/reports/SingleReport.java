/*
 * Represents a report held in one file with a string metadata map. Its identifier is the file name
 * without its last extension, and remove deletes only that file.
 */
package reports;

import android.util.Log;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A report that consists of a single file. */
public class SingleReport implements Report {

  public final Map<String, String> metadata;
  public final File file;
  /**
   * A one-element array built once, so getFiles returns the same array on every call.
   */
  public final File[] files;

  public SingleReport(File file, Map<String, String> metadata) {
    this.file = file;
    this.files = new File[] {file};
    // The metadata is copied, so changes the caller makes to its map after construction do not
    // show up here.
    this.metadata = new HashMap<>(metadata);
  }

  @Override
  public String getIdentifier() {
    final String reportId = getFileName();
    // The name is cut at the last dot, so "abc.def.cls" gives "abc.def". A name without a dot
    // makes substring(0, -1) throw StringIndexOutOfBoundsException.
    return reportId.substring(0, reportId.lastIndexOf('.'));
  }

  @Override
  public String getFileName() {
    return file.getName();
  }

  @Override
  public File getFile() {
    return file;
  }

  @Override
  public File[] getFiles() {
    return files;
  }

  @Override
  public Map<String, String> getMetadata() {
    // Returns a read-only view of the internal copy.
    return Collections.unmodifiableMap(metadata);
  }

  @Override
  public int getType() {
    return 1;
  }

  @Override
  public void remove() {
    String message = "Removing report at " + file.getPath();
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", message, null);
    }
    // Only the single file is deleted; there is no directory to clean up.
    file.delete();
  }
}
