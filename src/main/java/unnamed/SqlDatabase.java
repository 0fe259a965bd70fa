/*
 * Wraps one SQLiteDatabase: query hands a read to SqlQuery, while execute compiles a write, binds
 * its arguments by SqlQuery's type rules and runs it.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * The local document store's SQLite database: raw queries and statements with bound arguments.
 */
public final class SqlDatabase {
    public final SQLiteDatabase db;

    public SqlDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public SqlQuery query(String sql) {
        return new SqlQuery(db, sql);
    }

    public void execute(String sql, Object... args) {
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            // An unsupported argument type throws here, and the finally block still closes the
            // statement.
            SqlQuery.bind(statement, args);
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
