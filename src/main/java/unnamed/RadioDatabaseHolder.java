/*
 * Opens the radio Room database lazily and stores it in RadioMigrationDatabase.INSTANCE, so every
 * later getInstance call returns that same object.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.privelor.jukebox.data.room.RadioMigrationDatabase;

/** The radio database's companion: one RadioMigrationDatabase per process, opened on first use. */
public final class RadioDatabaseHolder {
    /** The database file. */
    public static final String DATABASE_NAME = "radio_room.db";

    public final int kind;

    public RadioDatabaseHolder(int kind) {
        this.kind = kind;
    }

    public RadioMigrationDatabase getInstance(Context context) {
        RadioMigrationDatabase database = RadioMigrationDatabase.INSTANCE;
        if (database == null) {
            synchronized (this) {
                // The field is read again inside the lock because another thread may have built
                // the database between the first check and entering the block.
                database = RadioMigrationDatabase.INSTANCE;
                if (database == null) {
                    // The application context keeps the database from holding the passed
                    // short-lived context, and the migrations step the schema from version 5 to
                    // 10.
                    database = Room.databaseBuilder(context.getApplicationContext(), RadioMigrationDatabase.class, DATABASE_NAME)
                            .addMigrations(RadioMigrationDatabase.migration5To6, RadioMigrationDatabase.migration6To7,
                                    RadioMigrationDatabase.migration7To8, RadioMigrationDatabase.migration8To9,
                                    RadioMigrationDatabase.migration9To10)
                            .build();
                    RadioMigrationDatabase.INSTANCE = database;
                }
            }
        }
        return database;
    }
}
