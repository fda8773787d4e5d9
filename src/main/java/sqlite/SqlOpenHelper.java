package sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** The helper that opens the database file, under the name the tree uses. */
public interface SqlOpenHelper extends SupportSQLiteOpenHelper {
}
