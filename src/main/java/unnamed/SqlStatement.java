package unnamed;

/**
 * A prepared SQL statement on a database connection: parameters are bound by 1-based index, step()
 * moves to the next result row, and columns are read by 0-based index.
 */
public interface SqlStatement extends AutoCloseable {
    void bindText(int index, String value);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindNull(int index);

    /**
     * Runs the statement or moves to its next row; false when there is no further row.
     */
    boolean step();

    String getText(int index);

    long getLong(int index);

    double getDouble(int index);

    boolean isNull(int index);

    int getColumnCount();

    String getColumnName(int index);

    @Override
    void close();
}
