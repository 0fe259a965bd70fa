package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * Static helpers for statement columns, database migrations, locks and checks. Subclasses are the
 * request parameter handlers, each writing one parameter's value into a {@link FormWriter}.
 */
public abstract class CursorUtils {
    /** The marker that a segment lookup returns when there is no segment (PlaybackUtils.segmentOrThrow). */
    public static final Object NO_SEGMENT = new SentinelValue("NO_SEGMENT", 0, false);

    /** Writes value into the request being built. */
    public abstract void apply(FormWriter builder, Object value) throws java.io.IOException;

    /**
     * Returns the index of the result column named name, also matching a `quoted` column name, or -1.
     */
    public static int getColumnIndex(SqlStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        String quoted = "`" + name + "`";
        for (int i = 0; i < count; i++) {
            if (quoted.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the result column named name; throws IllegalArgumentException when there is none.
     */
    public static int getColumnIndexOrThrow(SqlStatement statement, String name) {
        int index = getColumnIndex(statement, name);
        if (index >= 0) {
            return index;
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < statement.getColumnCount(); i++) {
            names.add(statement.getColumnName(i));
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + names);
    }

    /**
     * Drops the triggers that keep full-text tables in sync, which are recreated after a migration.
     */
    public static void prepareForMigration(DatabaseConnection connection) {
        List<String> triggers = new ArrayList<>();
        SqlStatement query = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (query.step()) {
                triggers.add(query.getText(0));
            }
        } finally {
            query.close();
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                MutationFactory.execSQL(connection, "DROP TRIGGER IF EXISTS " + trigger);
            }
        }
    }

    /**
     * Returns a new unlocked coroutine mutex.
     */
    public static Mutex createMutex() {
        return MutexKt.Mutex(false);
    }

    /**
     * Throws IllegalArgumentException unless condition holds.
     */
    public static void checkTrue(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
