package unnamed;

import kotlin.Unit;

/** Moves one station of a radio playlist to a position: one statement run by RoomTransactionRunner.execute. */
public final class PlaylistPositionAction implements OneArgFunction {
    public final int position;
    public final long playlistId;
    public final String stationId;

    public PlaylistPositionAction(int position, long playlistId, String stationId) {
        this.position = position;
        this.playlistId = playlistId;
        this.stationId = stationId;
    }

    @Override
    public Object invoke(Object arg) {
        SqlStatement statement = ((DatabaseConnection) arg).prepare(
                "UPDATE radio_playlist_item SET position = ? WHERE playlistId = ? AND stationId = ?");
        try {
            statement.bindLong(1, position);
            statement.bindLong(2, playlistId);
            statement.bindText(3, stationId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
