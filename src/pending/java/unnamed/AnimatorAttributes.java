package unnamed;

/**
 * Inserts entities with one prepared statement: createQuery gives the INSERT, bind fills it from an
 * entity (EntityInsertAdapters holds both for each radio table).
 */
public abstract class AnimatorAttributes {
    public abstract String createQuery();

    public abstract void bind(SqlStatement statement, Object entity);

    public final void insert(DatabaseConnection connection, Object entity) {
        SqlStatement statement = connection.prepare(createQuery());
        try {
            bind(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
    }

    public final void insertAll(DatabaseConnection connection, Iterable entities) {
        for (Object entity : entities) {
            insert(connection, entity);
        }
    }
}
