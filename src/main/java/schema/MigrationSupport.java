package schema;

import androidx.room.util.DBUtil;

import sqlite.SqlDatabase;

public final class MigrationSupport {
    private MigrationSupport() {
    }

    /** Drops the full-text-search sync triggers, which a migration would otherwise trip. */
    public static void beforeMigration(SqlDatabase database) {
        DBUtil.dropFtsSyncTriggers(database.database);
    }
}
