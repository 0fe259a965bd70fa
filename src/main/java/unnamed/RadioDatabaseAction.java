package unnamed;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * One-argument steps without captured values, chosen by kind. On a radio database connection
 * (RoomTransactionRunner.execute): 8 reads every recent-station row, newest first; 10 keeps only
 * the newest {@value #MAX_RECENT_ROWS} recent rows; 7 removes recordings from the recents and
 * returns how many; 11 reads every radio playlist, oldest first; 17 clears the search cache.
 * On a context: 18 clears that context's search cache. On a value: 3 and 4 tell whether a
 * station id is a podcast's, 21 describes a drawable, 27 tests for null (a filterNotNull) and 28
 * writes a sort key.
 */
public final class RadioDatabaseAction implements OneArgFunction {
    /** The same cap as the recent list kept in preferences (RadioStationStore). */
    public static final int MAX_RECENT_ROWS = 500;

    public final int kind;

    public RadioDatabaseAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 3:
            case 4:
                return PlaybackHelpers.isPodcastId((String) arg);
            case 21: {
                android.graphics.drawable.Drawable drawable = (android.graphics.drawable.Drawable) arg;
                return drawable == null ? "null" : drawable.getClass().getSimpleName() + drawable.getBounds();
            }
            case 27:
                return arg == null;
            case 28:
                return String.valueOf(arg);
            case 18: {
                // Clears the search cache of the radio database of this context.
                RadioStationDao dao = com.privelor.jukebox.data.room.RadioMigrationDatabase.databaseHolder
                        .getInstance((android.content.Context) arg).favoritesDao();
                return RoomTransactionRunner.execute(dao.database, false, true, new RadioDatabaseAction(17));
            }
            default:
                return invokeStatement((DatabaseConnection) arg);
        }
    }

    private Object invokeStatement(DatabaseConnection connection) {
        switch (kind) {
            case 8: {
                SqlStatement statement = connection.prepare("SELECT * FROM radio_recently_played ORDER BY playedAt DESC");
                try {
                    int stationId = CursorUtils.getColumnIndexOrThrow(statement, "stationId");
                    int playedAt = CursorUtils.getColumnIndexOrThrow(statement, "playedAt");
                    ArrayList<RecentStationRecord> rows = new ArrayList<>();
                    while (statement.step()) {
                        RecentStationRecord row = new RecentStationRecord();
                        row.stationId = statement.getText(stationId);
                        row.playedAt = statement.getLong(playedAt);
                        rows.add(row);
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
            case 10: {
                SqlStatement statement = connection.prepare("DELETE FROM radio_recently_played WHERE stationId NOT IN "
                        + "(SELECT stationId FROM radio_recently_played ORDER BY playedAt DESC LIMIT ?)");
                try {
                    statement.bindLong(1, MAX_RECENT_ROWS);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 7: {
                SqlStatement statement = connection.prepare("DELETE FROM radio_recently_played WHERE stationId GLOB 'recording_*'");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return RoomTransactionRunner.changeCount(connection);
            }
            case 5: {
                // Clears the recently played stations.
                SqlStatement statement = connection.prepare("DELETE FROM radio_recently_played");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            case 17: {
                SqlStatement statement = connection.prepare("DELETE FROM radio_search");
                try {
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            }
            default: {
                SqlStatement statement = connection.prepare("SELECT * FROM radio_playlist ORDER BY createdAt ASC");
                try {
                    int id = CursorUtils.getColumnIndexOrThrow(statement, "id");
                    int name = CursorUtils.getColumnIndexOrThrow(statement, "name");
                    int createdAt = CursorUtils.getColumnIndexOrThrow(statement, "createdAt");
                    ArrayList<PlaylistItem> rows = new ArrayList<>();
                    while (statement.step()) {
                        PlaylistItem row = new PlaylistItem();
                        row.id = statement.getLong(id);
                        row.name = statement.isNull(name) ? null : statement.getText(name);
                        row.createdAt = statement.getLong(createdAt);
                        rows.add(row);
                    }
                    return rows;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
