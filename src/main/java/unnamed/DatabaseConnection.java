package unnamed;

/**
 * An open connection to a database that prepares statements.
 */
public interface DatabaseConnection extends AutoCloseable {
    SqlStatement prepare(String sql);

    @Override
    void close();
}
