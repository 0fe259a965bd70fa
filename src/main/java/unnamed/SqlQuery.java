/*
 * Runs one read query with positional arguments: binding stores them and returns the same object,
 * cursor binds them as the query is compiled, and forEach walks every row and then closes the
 * cursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import java.util.function.Consumer;

/**
 * One SQL query and its arguments; forEach hands each row's cursor to the consumer.
 */
public final class SqlQuery {
    public final SQLiteDatabase db;
    public final String sql;
    /**
     * Empty by default, so a query never given binding runs with no bound parameters.
     */
    public Object[] args = new Object[0];

    public SqlQuery(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    public SqlQuery binding(Object... args) {
        this.args = args;
        return this;
    }

    public Cursor cursor() {
        // The selection arguments passed are null; the factory binds args onto the compiled query
        // instead, which also allows non-string types.
        return db.rawQueryWithFactory((database, driver, table, query) -> {
            bind(query, args);
            return new android.database.sqlite.SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }

    /** Returns the number of rows read. */
    public int forEach(Consumer consumer) {
        int rows = 0;
        try (Cursor cursor = cursor()) {
            while (cursor.moveToNext()) {
                rows++;
                // The consumer gets the shared cursor on the current row, so it reads that row
                // before returning.
                consumer.accept(cursor);
            }
        }
        return rows;
    }

    static void bind(SQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                // SQLite parameters are 1-based: args[0] binds to index 1.
                program.bindNull(i + 1);
            } else if (arg instanceof String) {
                program.bindString(i + 1, (String) arg);
            } else if (arg instanceof Integer || arg instanceof Long) {
                // Integer and Long widen to long; Float, Short and other types fall through to the
                // exception.
                program.bindLong(i + 1, ((Number) arg).longValue());
            } else if (arg instanceof Double) {
                program.bindDouble(i + 1, (Double) arg);
            } else if (arg instanceof byte[]) {
                program.bindBlob(i + 1, (byte[]) arg);
            } else {
                throw new IllegalArgumentException("Unknown argument " + arg + " of type " + arg.getClass());
            }
        }
    }
}
