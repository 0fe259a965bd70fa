package unnamed;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Radio database statements without arguments, run by RoomTransactionRunner.execute on a
 * connection. Kind 8 reads every recent-station row, newest first; 10 keeps only the newest
 * {@value #MAX_RECENT_ROWS} recent rows; 11 reads every radio playlist, oldest first.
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
        DatabaseConnection connection = (DatabaseConnection) arg;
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
