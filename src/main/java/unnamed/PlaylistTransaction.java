package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * One playlist change written in the local playlist tables (local_playlists,
 * local_playlist_items); kind picks the change: 10 remove one entry, 11 create, 12 move an entry,
 * 13 remove songs, 14 add songs, 15 clear, 16 delete.
 */
public final class PlaylistTransaction {
    public final int kind;
    public final Object operation;

    public PlaylistTransaction(int kind, Object operation) {
        this.kind = kind;
        this.operation = operation;
    }

    /**
     * Runs the change in db, inside the caller's transaction. Create returns the new playlist's
     * id; remove-one, move and delete return whether the entry or playlist existed; the others
     * return Unit.
     */
    public Object run(SQLiteDatabase db) {
        long now = System.currentTimeMillis();
        switch (kind) {
            case 10: {
                RemoveSongRequest request = (RemoveSongRequest) operation;
                List<Long> rows = entryRows(db, request.playlistId, request.member);
                if (request.occurrence < 0 || request.occurrence >= rows.size()) {
                    return false;
                }
                db.delete("local_playlist_items", "_id=?", new String[]{String.valueOf(rows.get(request.occurrence))});
                touch(db, request.playlistId, now);
                return true;
            }
            case 11: {
                CreateOperation create = (CreateOperation) operation;
                ContentValues values = new ContentValues();
                values.put("name", create.name);
                values.put("created_at", now);
                values.put("updated_at", now);
                long playlistId = db.insertOrThrow("local_playlists", null, values);
                insertMembers(db, playlistId, create.members, 0, now);
                return playlistId;
            }
            case 12: {
                MoveSong move = (MoveSong) operation;
                List<Long> order = orderedRows(db, move.playlistId);
                List<Long> movingRows = entryRows(db, move.playlistId, move.moving);
                List<Long> targetRows = entryRows(db, move.playlistId, move.target);
                if (move.movingOccurrence < 0 || move.movingOccurrence >= movingRows.size()
                        || move.targetOccurrence < 0 || move.targetOccurrence >= targetRows.size()) {
                    return false;
                }
                Long moving = movingRows.get(move.movingOccurrence);
                Long target = targetRows.get(move.targetOccurrence);
                order.remove(moving);
                int index = order.indexOf(target) + (move.placeAfterTarget ? 1 : 0);
                order.add(index, moving);
                for (int i = 0; i < order.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("item_order", i);
                    db.update("local_playlist_items", values, "_id=?", new String[]{String.valueOf(order.get(i))});
                }
                touch(db, move.playlistId, now);
                return true;
            }
            case 13: {
                RemoveSongsRequest remove = (RemoveSongsRequest) operation;
                for (Object member : remove.members) {
                    LocalPlaylistMemberInput input = (LocalPlaylistMemberInput) member;
                    db.delete("local_playlist_items", "playlist_id=? AND song_id=?",
                            new String[]{String.valueOf(remove.playlistId), String.valueOf(input.songId)});
                }
                touch(db, remove.playlistId, now);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                AddSongsRequest add = (AddSongsRequest) operation;
                insertMembers(db, add.playlistId, add.members, orderedRows(db, add.playlistId).size(), now);
                touch(db, add.playlistId, now);
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                ClearPlaylistAction clear = (ClearPlaylistAction) operation;
                db.delete("local_playlist_items", "playlist_id=?", new String[]{String.valueOf(clear.playlistId)});
                touch(db, clear.playlistId, now);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                DeletePlaylist delete = (DeletePlaylist) operation;
                String[] id = new String[]{String.valueOf(delete.playlistId)};
                db.delete("local_playlist_items", "playlist_id=?", id);
                return db.delete("local_playlists", "_id=?", id) > 0;
            }
        }
    }

    private static void insertMembers(SQLiteDatabase db, long playlistId, List members, int startOrder, long now) {
        if (members == null) {
            return;
        }
        for (int i = 0; i < members.size(); i++) {
            LocalPlaylistMemberInput input = (LocalPlaylistMemberInput) members.get(i);
            ContentValues values = new ContentValues();
            values.put("playlist_id", playlistId);
            values.put("song_id", input.songId);
            values.put("song_path", input.songPath);
            values.put("item_order", startOrder + i);
            values.put("created_at", now);
            db.insert("local_playlist_items", null, values);
        }
    }

    /** The playlist's item rows in playlist order. */
    private static List<Long> orderedRows(SQLiteDatabase db, long playlistId) {
        return rows(db, "playlist_id=?", new String[]{String.valueOf(playlistId)});
    }

    /** The playlist's item rows of one song, in playlist order. */
    private static List<Long> entryRows(SQLiteDatabase db, long playlistId, LocalPlaylistMemberInput member) {
        return rows(db, "playlist_id=? AND song_id=?", new String[]{String.valueOf(playlistId), String.valueOf(member.songId)});
    }

    private static List<Long> rows(SQLiteDatabase db, String selection, String[] args) {
        ArrayList<Long> rows = new ArrayList<>();
        try (Cursor cursor = db.query("local_playlist_items", new String[]{"_id"}, selection, args, null, null, "item_order ASC, _id ASC")) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getLong(0));
            }
        }
        return rows;
    }

    private static void touch(SQLiteDatabase db, long playlistId, long now) {
        ContentValues values = new ContentValues();
        values.put("updated_at", now);
        db.update("local_playlists", values, "_id=?", new String[]{String.valueOf(playlistId)});
    }
}
