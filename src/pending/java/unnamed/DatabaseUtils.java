package unnamed;

/**
 * Helpers for statements run on a DatabaseConnection.
 */
public final class DatabaseUtils {
    private DatabaseUtils() {
    }

    /** The number of rows the last INSERT, UPDATE or DELETE on connection changed. */
    public static int getTotalChangedRows(DatabaseConnection connection) {
        SqlStatement statement = connection.prepare("SELECT changes()");
        try {
            statement.step();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }
}
