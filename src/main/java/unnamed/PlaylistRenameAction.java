/*
 * Binds the new name and the playlist id into one prepared UPDATE and runs it on the connection
 * passed to invoke.
 */
package unnamed;

import kotlin.Unit;

/** Renames a radio playlist: one statement run by RoomTransactionRunner.execute. */
public final class PlaylistRenameAction implements OneArgFunction {
    public final long playlistId;
    public final String name;

    public PlaylistRenameAction(long playlistId, String name) {
        this.playlistId = playlistId;
        this.name = name;
    }

    @Override
    public Object invoke(Object arg) {
        SqlStatement statement = ((DatabaseConnection) arg).prepare("UPDATE radio_playlist SET name = ? WHERE id = ?");
        // Placeholders count from 1 in SQL order, so the name goes first and the id second.
        try {
            statement.bindText(1, name);
            statement.bindLong(2, playlistId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
