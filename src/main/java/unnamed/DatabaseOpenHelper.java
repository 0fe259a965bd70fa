package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The open helper behind LazyDatabase: opens the named database file (created when missing; a null
 * name is an in-memory database) and hands it out as a DatabaseConnection. The schema is created
 * and migrated by the caller through that connection, so the helper has no version steps of its
 * own.
 */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {

    /** databaseRef and callback are the holder and callback LazyDatabase was given; the helper needs neither. */
    public DatabaseOpenHelper(Context context, String name, Object databaseRef, AtomFormatter callback,
                              boolean allowDataLossOnRecovery) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The database as a connection, opened for writing when writable holds. */
    public DatabaseConnection getDatabase(boolean writable) {
        return new FrameworkDatabaseConnection(writable ? getWritableDatabase() : getReadableDatabase());
    }
}
