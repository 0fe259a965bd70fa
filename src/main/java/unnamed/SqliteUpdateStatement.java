/*
 * Adapts an Android SQLiteStatement to SupportSQLiteStatement. The FrameworkSQLiteProgram
 * superclass receives the same statement, and each execute and query method forwards straight to
 * it, returning its result and passing its exceptions through.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

public final class SqliteUpdateStatement extends FrameworkSQLiteProgram implements SupportSQLiteStatement {
   public final SQLiteStatement statement;

   public SqliteUpdateStatement(SQLiteStatement statement) {
      super(statement);
      this.statement = statement;
   }

   @Override
   public final int executeUpdateDelete() {
      return this.statement.executeUpdateDelete();
   }

   @Override
   public final void execute() {
      this.statement.execute();
   }

   @Override
   public final long executeInsert() {
      return this.statement.executeInsert();
   }

   @Override
   public final long simpleQueryForLong() {
      return this.statement.simpleQueryForLong();
   }

   @Override
   public final String simpleQueryForString() {
      return this.statement.simpleQueryForString();
   }
}
