package room;

import androidx.room.InvalidationTracker;

import java.util.Map;
import java.util.Set;

/** Room's InvalidationTracker: tells observers which tables changed. */
public class ChangeTracker extends InvalidationTracker {
    public ChangeTracker(androidx.room.RoomDatabase database, Map<String, String> shadowTablesMap,
                         Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
