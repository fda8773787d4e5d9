/*
 * Glide Resource that wraps a non-null File. It reports a fixed size and releases nothing on
 * recycle.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public class FileResource implements Resource {
  public final Object file;

  public FileResource(File file) {
    this.file = Objects.requireNonNull(file, "Argument must not be null");
  }

  @Override public Class getResourceClass() {
    // Taken from the wrapped object's runtime class, which is File or a subclass of it.
    return file.getClass();
  }

  @Override public final Object get() {
    return file;
  }

  @Override public final int getSize() {
    // Always 1, whatever the file's length on disk.
    return 1;
  }

  @Override public void recycle() {
    // Do nothing.
  }
}
