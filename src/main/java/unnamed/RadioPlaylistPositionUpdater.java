/*
 * Given a DatabaseConnection, sets the position of one station's row in one radio playlist and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class RadioPlaylistPositionUpdater implements OneArgFunction {

    public final int position;
    public final long playlistId;
    public final String stationId;

    public RadioPlaylistPositionUpdater(int position, long playlistId, String stationId) {
        this.position = position;
        this.playlistId = playlistId;
        this.stationId = stationId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            DatabaseConnection databaseConnection = (DatabaseConnection) obj;
            databaseConnection.getClass();
            // Placeholders are bound by 1-based index in this order: the new position, the
            // playlist id, the station id.
            SqlStatement sqlStatementPrepare = databaseConnection.prepare("UPDATE radio_playlist_item SET position = ? WHERE playlistId = ? AND stationId = ?");
            try {
                sqlStatementPrepare.bindLong(1, this.position);
                sqlStatementPrepare.bindLong(2, this.playlistId);
                sqlStatementPrepare.bindText(3, this.stationId);
                sqlStatementPrepare.step();
            } finally {
                // Runs even when binding or step throws, so the statement is never left open.
                sqlStatementPrepare.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Any failure, checked or not, reaches the caller as the same throwable with no
            // wrapping.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
