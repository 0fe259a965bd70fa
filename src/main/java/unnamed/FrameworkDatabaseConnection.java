/*
 * Adapts an Android SQLiteDatabase to DatabaseConnection. Each Statement keeps its bound values in
 * an array until it runs. A statement that returns rows builds one cursor lazily, binding the
 * stored values as the query compiles, and keeps that cursor until close. Any other statement is
 * compiled, bound and executed afresh on each step. The column getters read the cached cursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.util.Arrays;

/**
 * Database connection over an open framework SQLiteDatabase. A statement that returns rows runs as
 * a query on its first step and then moves through the rows; any other statement runs once.
 */
public final class FrameworkDatabaseConnection implements DatabaseConnection {
    public final SQLiteDatabase database;

    public FrameworkDatabaseConnection(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public SqlStatement prepare(String sql) {
        return new Statement(database, sql);
    }

    @Override
    public void close() {
        database.close();
    }

    /**
     * A statement whose bound values are kept until it runs.
     */
    static final class Statement implements SqlStatement {
        final SQLiteDatabase database;
        final String sql;
        final boolean returnsRows;
        Object[] bindings = new Object[0];
        Cursor cursor;

        Statement(SQLiteDatabase database, String sql) {
            this.database = database;
            this.sql = sql;
            int type = DatabaseUtils.getSqlStatementType(sql);
            returnsRows = type == DatabaseUtils.STATEMENT_SELECT || type == DatabaseUtils.STATEMENT_PRAGMA;
        }

        /**
         * Indexes are 1-based. Binding index 3 into an empty array grows it to length 3 and leaves
         * slots 1 and 2 null, which bindAll later binds as NULL. Index 0 throws
         * ArrayIndexOutOfBoundsException.
         */
        private void bind(int index, Object value) {
            if (index > bindings.length) {
                bindings = Arrays.copyOf(bindings, index);
            }
            bindings[index - 1] = value;
        }

        /**
         * Only Long, Double, String or null reach this array, because the bind methods box their
         * arguments, so the last branch handles text.
         */
        private void bindAll(SQLiteProgram program) {
            for (int i = 0; i < bindings.length; i++) {
                Object value = bindings[i];
                if (value == null) {
                    program.bindNull(i + 1);
                } else if (value instanceof Long) {
                    program.bindLong(i + 1, (Long) value);
                } else if (value instanceof Double) {
                    program.bindDouble(i + 1, (Double) value);
                } else {
                    program.bindString(i + 1, (String) value);
                }
            }
        }

        /**
         * The factory runs as the query compiles, so the query uses the values bound before the
         * first call. Later binds have no effect until close drops the cursor.
         */
        private Cursor cursor() {
            if (cursor == null) {
                cursor = database.rawQueryWithFactory((db, driver, table, query) -> {
                    bindAll(query);
                    return new SQLiteCursor(driver, table, query);
                }, sql, null, null);
            }
            return cursor;
        }

        @Override
        public void bindText(int index, String value) {
            bind(index, value);
        }

        @Override
        public void bindLong(int index, long value) {
            bind(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            bind(index, value);
        }

        @Override
        public void bindNull(int index) {
            bind(index, null);
        }

        @Override
        public boolean step() {
            if (returnsRows) {
                return cursor().moveToNext();
            }
            // Returning false ends a caller's step loop after one run; stepping again executes the
            // statement again.
            try (SQLiteStatement statement = database.compileStatement(sql)) {
                bindAll(statement);
                statement.execute();
            }
            return false;
        }

        @Override
        public String getText(int index) {
            // Reads the cursor field directly, so a row statement must have been stepped before
            // any getter is called.
            return cursor.getString(index);
        }

        @Override
        public long getLong(int index) {
            return cursor.getLong(index);
        }

        @Override
        public double getDouble(int index) {
            return cursor.getDouble(index);
        }

        @Override
        public boolean isNull(int index) {
            return cursor.isNull(index);
        }

        @Override
        public int getColumnCount() {
            // May run the query to learn the columns, without moving the cursor.
            return returnsRows ? cursor().getColumnCount() : 0;
        }

        @Override
        public String getColumnName(int index) {
            return cursor().getColumnName(index);
        }

        @Override
        public void close() {
            // Dropping the cursor makes the next step rerun the query from the first row with the
            // current bindings.
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }
}
