/*
 * Runs one SQL statement for a single radio playlist id on the DatabaseConnection passed to
 * invoke, picking the statement by kind; kind 7 instead returns the playlist's item rows ordered
 * by position. Each statement is prepared, bound, stepped and closed within one call.
 */
package unnamed;

import kotlin.Unit;

/**
 * Radio playlist statements that take one playlist id, run by RoomTransactionRunner.execute on a
 * database connection. Kind 4 reads the highest item position of the playlist (-1 when it has no
 * items), 5 deletes the playlist's items and 6 deletes the playlist row.
 */
public final class LongArgAction implements OneArgFunction {
    public final long playlistId;
    public final int kind;

    public LongArgAction(long playlistId, int kind) {
        this.playlistId = playlistId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        DatabaseConnection connection = (DatabaseConnection) arg;
        // Kind 7 is handled before the switch because it returns a list of rows; otherwise it
        // would fall into the default delete.
        if (kind == 7) {
            return loadItems(connection);
        }
        String sql;
        switch (kind) {
            case 4:
                sql = "SELECT MAX(position) FROM radio_playlist_item WHERE playlistId = ?";
                break;
            case 5:
                sql = "DELETE FROM radio_playlist_item WHERE playlistId = ?";
                break;
            // Every kind other than 4 and 5, including 6, deletes the playlist row itself.
            default:
                sql = "DELETE FROM radio_playlist WHERE id = ?";
                break;
        }
        SqlStatement statement = connection.prepare(sql);
        try {
            statement.bindLong(1, playlistId);
            // One step runs a DELETE, or moves to the single result row of the MAX query. MAX over
            // no rows gives one NULL row, so items at positions 0 to 3 give 3 and an empty
            // playlist gives -1.
            boolean hasRow = statement.step();
            if (kind == 4) {
                return Integer.valueOf(!hasRow || statement.isNull(0) ? -1 : (int) statement.getLong(0));
            }
            return Unit.INSTANCE;
        } finally {
            // Closing in finally releases the statement even when binding or reading throws.
            statement.close();
        }
    }

    private Object loadItems(DatabaseConnection connection) {
        SqlStatement statement = connection.prepare("SELECT * FROM radio_playlist_item WHERE playlistId = ? ORDER BY position ASC");
        try {
            statement.bindLong(1, playlistId);
            // Column indexes are looked up once, before stepping, and reused for every row.
            int stationId = CursorUtils.getColumnIndexOrThrow(statement, "stationId");
            int position = CursorUtils.getColumnIndexOrThrow(statement, "position");
            java.util.ArrayList<PlaylistEntryRow> rows = new java.util.ArrayList<>();
            while (statement.step()) {
                PlaylistEntryRow row = new PlaylistEntryRow();
                row.playlistId = playlistId;
                row.stationId = statement.getText(stationId);
                row.position = (int) statement.getLong(position);
                rows.add(row);
            }
            return rows;
        } finally {
            statement.close();
        }
    }
}
