package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteUpdateStatement extends oz1 implements u86 {
   public final SQLiteStatement statement;

   public SqliteUpdateStatement(SQLiteStatement statement) {
      super(statement);
      this.statement = statement;
   }

   /**
    * Runs the statement as an UPDATE or DELETE and returns how many rows changed.
    */
   public final int d() {
      return this.statement.executeUpdateDelete();
   }
}
