package unnamed;

/** Opens connections to the database file it was made for. */
public interface ClientConfig {
    /** A new connection to the database named databaseName. */
    DatabaseConnection openDatabase(String databaseName);
}
