package unnamed;

import android.content.SharedPreferences;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Helpers of the radio queue context (where a queue came from and how its screen is reached again),
 * of the station playback orchestration, and the runner of the radio DAOs' statements on a Room
 * connection.
 */
public final class RoomTransactionRunner {
    private RoomTransactionRunner() {
    }

    /** Trimmed text, "" for null. */
    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    public static String orDefault(String value, String fallback) {
        return normalize(value).isEmpty() ? fallback : value;
    }

    /** The screen a queue source opens on when no target type was given. */
    public static String defaultNavigationType(String sourceType) {
        String source = normalize(sourceType).toLowerCase(Locale.US);
        if (source.isEmpty()) {
            return "";
        }
        if (source.startsWith("podcast")) {
            return "podcast_detail";
        }
        switch (source) {
            case "favorites":
            case "recent":
            case "recordings":
                return source;
            case "playlist":
                return "playlist_detail";
            case "language":
                return "language_detail";
            case "country":
                return "country_detail";
            default:
                return "source_list";
        }
    }

    /** The key of that screen: the sub-genre, else the genre, else the source itself. */
    public static String defaultNavigationKey(String sourceType, String genreId, String subGenreId) {
        if (!normalize(subGenreId).isEmpty()) {
            return normalize(subGenreId);
        }
        if (!normalize(genreId).isEmpty()) {
            return normalize(genreId);
        }
        return normalize(sourceType);
    }

    /** One key for a queue context, used to cache its station list. */
    public static String buildContextKey(String sourceType, String genreId, String subGenreId, String targetType, String targetKey,
            String filterId) {
        return normalize(sourceType) + "|" + normalize(genreId) + "|" + normalize(subGenreId) + "|" + normalize(targetType) + "|"
                + normalize(targetKey) + "|" + normalize(filterId);
    }

    public static String queueKey(String sourceType, String genreId, String subGenreId, String targetType, String targetKey,
            String filterId) {
        return buildContextKey(sourceType, genreId, subGenreId, targetType, targetKey, filterId);
    }

    /** The queue context saved with the last playback (see PlayerUtils.saveLastPlayback). */
    public static PlaybackNavigationState loadQueueContext(SharedPreferences preferences) {
        PlaybackNavigationState state = new PlaybackNavigationState();
        state.setContext(preferences.getString("lastSourceType", ""), preferences.getString("lastGenreId", ""),
                preferences.getString("lastSubGenreId", ""), preferences.getString("lastNavigationTargetType", ""),
                preferences.getString("lastNavigationTargetKey", ""), preferences.getString("lastNavigationTitle", ""),
                preferences.getString("lastNavigationSubtitle", ""), preferences.getString("lastNavigationFilterId", ""),
                preferences.getString("lastNavigationEmptyMessage", ""));
        return state;
    }

    /**
     * Runs block on one of the database's connections, as a write transaction when inTransaction,
     * and returns what it returns. The block sees the connection as a {@link DatabaseConnection}.
     */
    public static Object execute(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(database, readOnly, inTransaction,
                connection -> block.invoke(new RoomConnection(connection)));
    }

    public static Object runQuery(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return execute(database, readOnly, inTransaction, block);
    }

    public static Object perform(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return execute(database, readOnly, inTransaction, block);
    }

    public static Object performBlocking(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return execute(database, readOnly, inTransaction, block);
    }

    public static Object runInTransaction(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return execute(database, readOnly, inTransaction, block);
    }

    /** How many rows the connection's last statement changed. */
    public static int changeCount(DatabaseConnection connection) {
        SqlStatement statement = connection.prepare("SELECT changes()");
        try {
            statement.step();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }

    /** A Room connection seen as a DatabaseConnection. */
    private static final class RoomConnection implements DatabaseConnection {
        private final SQLiteConnection connection;

        RoomConnection(SQLiteConnection connection) {
            this.connection = connection;
        }

        @Override
        public SqlStatement prepare(String sql) {
            return new RoomStatement(connection.prepare(sql));
        }

        @Override
        public void close() {
            connection.close();
        }
    }

    /** A Room statement seen as a SqlStatement. */
    private static final class RoomStatement implements SqlStatement {
        private final SQLiteStatement statement;

        RoomStatement(SQLiteStatement statement) {
            this.statement = statement;
        }

        @Override public void bindText(int index, String value) { statement.bindText(index, value); }
        @Override public void bindLong(int index, long value) { statement.bindLong(index, value); }
        @Override public void bindDouble(int index, double value) { statement.bindDouble(index, value); }
        @Override public void bindNull(int index) { statement.bindNull(index); }
        @Override public boolean step() { return statement.step(); }
        @Override public String getText(int index) { return statement.getText(index); }
        @Override public long getLong(int index) { return statement.getLong(index); }
        @Override public double getDouble(int index) { return statement.getDouble(index); }
        @Override public boolean isNull(int index) { return statement.isNull(index); }
        @Override public int getColumnCount() { return statement.getColumnCount(); }
        @Override public String getColumnName(int index) { return statement.getColumnName(index); }
        @Override public void close() { statement.close(); }
    }
}
