package unnamed;

/** Opens one database file on first use and keeps it open until closed. */
public interface DatabaseFileHelper {
    /** The database file's name, or null for an in-memory database. */
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    /** The database opened for writing, created or migrated first when it has to be. */
    DatabaseConnection openWritableDatabase();

    void close();
}
