package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

/**
 * One version step of the radio database. The statements of the old steps are not known, so a
 * step rebuilds the tables in the current schema; the cached rows are fetched again.
 */
public final class MigrationStep extends Migration {
    public final int kind;

    public MigrationStep(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        DatabaseConnection tables = RoomTransactionRunner.asDatabaseConnection(connection);
        RadioDatabaseDelegate schema = new RadioDatabaseDelegate(null);
        schema.onOpen(tables);
        schema.onCreate(tables);
    }
}
