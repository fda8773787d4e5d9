/*
 * Represents a crash report stored as a directory. Its identifier is the directory name, its files
 * are the directory's current contents, and the single-file accessors and metadata return null.
 * remove deletes the contents and then the directory itself.
 */
package reports;

import android.util.Log;

import java.io.File;
import java.util.Map;

public class NativeReport implements Report {

  public final File directory;

  public NativeReport(File directory) {
    this.directory = directory;
  }

  @Override
  public File getFile() {
    return null;
  }

  @Override
  public File[] getFiles() {
    // The directory is listed afresh on each call, so files added later are included.
    return directory.listFiles();
  }

  @Override
  public String getFileName() {
    return null;
  }

  @Override
  public Map<String, String> getMetadata() {
    return null;
  }

  @Override
  public int getType() {
    // Type 2 tells a directory report apart from SingleReport, which returns 1.
    return 2;
  }

  @Override
  public String getIdentifier() {
    return directory.getName();
  }

  @Override
  public void remove() {
    // The files are deleted before the directory, because File.delete cannot remove a directory
    // that still holds entries.
    for (File file : getFiles()) {
      String message = "Removing native report file at " + file.getPath();
      if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
        Log.d("FirebaseCrashlytics", message, null);
      }
      file.delete();
    }
    String message = "Removing native report directory at " + directory;
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", message, null);
    }
    directory.delete();
  }
}
