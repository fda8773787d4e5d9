package room;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import sqlite.SqlDatabase;

/** Room's RoomOpenHelper: creates, validates and migrates the schema through a Delegate. */
public class SchemaOpenHelper extends RoomOpenHelper {
    public SchemaOpenHelper(DatabaseConfig config, final Delegate delegate, String identityHash, String legacyHash) {
        super(config.configuration, new RoomOpenHelper.Delegate(delegate.version) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase database) {
                delegate.createAllTables(new SqlDatabase(database));
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase database) {
                delegate.dropAllTables(new SqlDatabase(database));
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase database) {
                delegate.onCreate(new SqlDatabase(database));
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase database) {
                delegate.onOpen(new SqlDatabase(database));
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                return delegate.onValidateSchema(new SqlDatabase(database));
            }

            @Override
            protected void onPreMigrate(SupportSQLiteDatabase database) {
                delegate.onPreMigrate(new SqlDatabase(database));
            }

            @Override
            protected void onPostMigrate(SupportSQLiteDatabase database) {
                delegate.onPostMigrate(new SqlDatabase(database));
            }
        }, identityHash, legacyHash);
    }

    /** The schema of one version of the database. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SqlDatabase database);

        public abstract void dropAllTables(SqlDatabase database);

        public abstract void onCreate(SqlDatabase database);

        public abstract void onOpen(SqlDatabase database);

        public abstract ValidationResult onValidateSchema(SqlDatabase database);

        public abstract void onPreMigrate(SqlDatabase database);

        public abstract void onPostMigrate(SqlDatabase database);
    }

    /** Whether the tables found match the schema, and if not, what differs. */
    public static class ValidationResult extends RoomOpenHelper.ValidationResult {
        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
