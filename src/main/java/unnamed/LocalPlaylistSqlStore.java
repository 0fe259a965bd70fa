/*
 * Stores playlists and their items in a SQLite file and offers the single-statement steps that
 * playlist edits are built from. Each method fetches the database through writableDatabase rather
 * than keeping a reference. Item order lives in item_order. insertItems assigns consecutive values
 * from a start, getItems reads by item_order and then _id, and renumberItems rewrites them as
 * 0..n-1. runInTransaction lets a caller group these steps so they commit or roll back together.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.ListIterator;

public final class LocalPlaylistSqlStore {
   public final MusicDatabaseHelper dbHelper;

   public LocalPlaylistSqlStore(Context context) {
      this.dbHelper = new MusicDatabaseHelper(context, "local_playlist_store.db", null, 1, 2);
   }

   public final void deleteItems(long playlistId) {
      // Only item rows of the playlist are removed, and the row in local_playlists stays.
      writableDatabase().delete("local_playlist_items", "playlist_id=?", new String[]{String.valueOf(playlistId)});
   }

   public final Long findPlaylistIdByName(String name) {
      // The name match ignores case through COLLATE NOCASE, so "Rock" finds "rock". With limit
      // "1", at most one id comes back, and null means no match.
      Cursor cursor = writableDatabase()
              .query("local_playlists", new String[]{"_id"}, "name=? COLLATE NOCASE", new String[]{name}, null, null,
              null, "1");
      Long playlistId;
      try {
         // The cursor is closed on both paths: with the caught error when reading fails, and with
         // null on success.
         playlistId = cursor.moveToFirst() ? Long.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("_id"))) : null;
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            PlayerUtils2.closeFinally(cursor, e);
         }
      }
      PlayerUtils2.closeFinally(cursor, null);
      return playlistId;
   }

   public final SQLiteDatabase writableDatabase() {
      return this.dbHelper.getWritableDatabase();
   }

   public final Object runInTransaction(OneArgFunction block) {
      // The block receives this store. setTransactionSuccessful is reached only if the block
      // returns normally, so a throwing block makes endTransaction roll back and the exception
      // propagates.
      this.writableDatabase().beginTransaction();

      Object result;
      try {
         result = block.invoke(this);
         this.writableDatabase().setTransactionSuccessful();
      } finally {
         this.writableDatabase().endTransaction();
      }

      return result;
   }

   /**
    * Each element must be a LocalPlaylistMemberInput. Rows get item_order startOrder + index, so
    * startOrder 5 with three songs gives 5, 6 and 7. insertOrThrow throws on a failed insert, and
    * earlier rows stay unless a surrounding transaction rolls them back.
    */
   public final void insertItems(long playlistId, ArrayList songs, int startOrder) {
      int size = songs.size();
      int index = 0;
      int position = 0;
      while (position < size) {
         Object item = songs.get(position);
         position++;
         int nextIndex = index + 1;
         // index turns negative only after int overflow, and that case throws instead of writing a
         // wrong order.
         if (index < 0) {
            RadioUtils.throwIndexOverflow();
            throw null;
         }
         LocalPlaylistMemberInput song = (LocalPlaylistMemberInput) item;
         ContentValues values = new ContentValues();
         values.put("playlist_id", Long.valueOf(playlistId));
         values.put("song_id", Long.valueOf(song.songId));
         values.put("song_path", song.songPath);
         values.put("item_order", Integer.valueOf(index + startOrder));
         // Each row takes its own wall-clock time in milliseconds.
         values.put("created_at", Long.valueOf(System.currentTimeMillis()));
         this.writableDatabase().insertOrThrow("local_playlist_items", null, values);
         index = nextIndex;
      }
   }

   // Rewrites item_order as 0..n-1 in the current item order.
   public final void renumberItems(long playlistId) {
      // The order comes from getItems, with ties broken by _id. For example, ids 7, 3 and 9 with
      // orders 0, 2 and 2 sort as 7, 3, 9 and become 0, 1 and 2. Each row is a separate update, so
      // a caller needing all-or-nothing should use runInTransaction.
      java.util.List items = this.getItems(playlistId);
      int index = 0;
      ListIterator iterator = items.listIterator(0);

      while (true) {
         ListIterator itemIterator = iterator;
         if (!itemIterator.hasNext()) {
            return;
         }
         Object item = itemIterator.next();
         int nextIndex = index + 1;
         // A negative index means overflow, which leaves the loop to throw.
         if (index < 0) {
            break;
         }
         this.updateItemOrder(index, ((StationEntry) item).id);
         index = nextIndex;
      }
      RadioUtils.throwIndexOverflow();
      throw null;
   }

   public final java.util.List getItems(long playlistId) {
      try {
         // Sorting by _id after item_order gives equal orders a fixed sequence.
         Cursor cursor = writableDatabase()
                 .query("local_playlist_items", new String[]{"_id", "song_id", "song_path"}, "playlist_id=?",
                 new String[]{String.valueOf(playlistId)}, null, null, "item_order ASC, _id ASC");
         java.util.List result;
         try {
            java.util.List items = new java.util.ArrayList<>();
            while (cursor.moveToNext()) {
               int pathIndex;
               items.add(new StationEntry(cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                       cursor.getLong(cursor.getColumnIndexOrThrow("song_id")),
                       (pathIndex = cursor.getColumnIndex("song_path")) >= 0 && !cursor.isNull(pathIndex)
                       ? cursor.getString(pathIndex) : null));
            }
            // Callers get a read-only list, and any attempt to change it throws.
            result = java.util.Collections.unmodifiableList(items);
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               PlayerUtils2.closeFinally(cursor, e);
            }
         }
         cursor.close();
         return result;
      } catch (Throwable e) {
         // Any throwable, checked or not, escapes unchanged. rethrowUnchecked never returns, and
         // the throw keyword only ends the statement.
         throw rethrowUnchecked(e);
      }
   }

   public final void requirePlaylistExists(long playlistId) {
      Cursor cursor = writableDatabase()
              .query("local_playlists", new String[]{"_id"}, "_id=?", new String[]{String.valueOf(playlistId)}, null, null,
              null, "1");
      boolean exists;
      try {
         exists = cursor.moveToFirst();
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            PlayerUtils2.closeFinally(cursor, e);
         }
      }
      cursor.close();
      if (exists) {
         return;
      }
      // A missing playlist fails with the message Playlist no longer exists.
      Preconditions2.throwNoSuchElement("Playlist no longer exists.");
   }

   public final void touchPlaylist(long playlistId) {
      ContentValues values = new ContentValues();
      values.put("updated_at", Long.valueOf(System.currentTimeMillis()));
      // An unknown id updates zero rows and fails silently.
      this.writableDatabase().update("local_playlists", values, "_id=?", new String[]{String.valueOf(playlistId)});
   }

   public final void updateItemOrder(int order, long itemId) {
      ContentValues values = new ContentValues();
      values.put("item_order", Integer.valueOf(order));
      // This matches the item's own _id, not the playlist id.
      this.writableDatabase().update("local_playlist_items", values, "_id=?", new String[]{String.valueOf(itemId)});
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
      // T is erased, so the cast checks nothing and the original throwable is thrown with its real
      // type.
      throw (T) e;
   }
}
