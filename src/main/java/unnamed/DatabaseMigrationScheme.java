package unnamed;

/**
 * The database reference holder that LazyDatabase's open helper is given (ThunkDispatcher kind 15), as the sqlite
 * framework helper's reference holder: the database it wraps, null until one is opened. DatabaseOpenHelper keeps
 * no use of it. kind is the number it is built with.
 */
public final class DatabaseMigrationScheme {
    public final int kind;
    public Object database;

    public DatabaseMigrationScheme(int kind) {
        this.kind = kind;
    }
}
