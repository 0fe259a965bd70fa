/*
 * Reads audio rows from the device's MediaStore external audio table and turns each cursor row
 * into a LocalPlaybackItem. load fetches chosen ids in sorted, de-duplicated chunks and returns
 * them following the caller's id order, while loadAll fetches every music or podcast row sorted by
 * track. Both go through queryWithFallbacks, which tries projections with and without the
 * album_artist and _data columns until the provider accepts one. query then walks the cursor, and
 * toPlaybackItem maps each row, filling missing text with placeholder strings. The only state is
 * the ContentResolver captured at construction.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.CoroutineErrors;
import unnamed.ObjectPair;
import unnamed.DefaultArgsMarker;
import unnamed.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import unnamed.MessageFormatter;
import unnamed.RadioUtils;

public final class LocalPlaybackMediaStoreSource {
   @Deprecated
   public static final String ALBUM_ARTIST_COLUMN = "album_artist";
   @Deprecated
   public static final int MAX_QUERY_IDS = 800;
   /**
    * Same value as the divisor toPlaybackItem uses to split a track value into disc and track
    * number.
    */
   @Deprecated
   public static final int TRACK_MULTIPLIER = 1000;
   @Deprecated
   public static final String UNKNOWN = "Unknown";
   @Deprecated
   public static final String UNKNOWN_ARTIST = "<unknown>";
   /**
    * Holds the accessor that exposes MEDIA_SELECTION outside this class.
    */
   private static final LocalPlaybackMediaStoreSource.Companion Companion = new LocalPlaybackMediaStoreSource.Companion((DefaultArgsMarker)null);
   /**
    * Used only by loadAll, so it keeps rows flagged as music or as podcast and drops other audio
    * such as ringtones.
    */
   private static final String MEDIA_SELECTION = "(is_music=1 OR is_podcast=1)";
   /**
    * Taken from the application context, so the source keeps that resolver rather than the context
    * it was given.
    */
   private final ContentResolver resolver;

   public LocalPlaybackMediaStoreSource(Context context) {
      super();
      ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
      this.resolver = contentResolver;
   }

   /**
    * Returns 0 both when the column is not in the projection (index -1) and when its value is SQL
    * NULL, so a caller cannot tell a missing value from a stored zero.
    */
   private final int readInt(Cursor cursor, String column) {
      Number number = cursor.getColumnIndex(column);
      Number found;
      if (!(number.intValue() >= 0 && !cursor.isNull(number.intValue()))) {
         found = null;
      } else {
         found = number;
      }

      return found != null ? cursor.getInt(found.intValue()) : 0;
   }

   /**
    * Same lookup as readInt, returning 0L for an absent column or a NULL value.
    */
   private final long readLong(Cursor cursor, String column) {
      Number number = cursor.getColumnIndex(column);
      Number found;
      if (!(number.intValue() >= 0 && !cursor.isNull(number.intValue()))) {
         found = null;
      } else {
         found = number;
      }

      return found != null ? cursor.getLong(found.intValue()) : 0L;
   }

   /**
    * Returns null instead of 0 for an absent column or a NULL value, letting callers choose their
    * own default such as -1.
    */
   private final Long nullableLong(Cursor cursor, String column) {
      Number number = cursor.getColumnIndex(column);
      Number found;
      if (!(number.intValue() >= 0 && !cursor.isNull(number.intValue()))) {
         found = null;
      } else {
         found = number;
      }

      return found != null ? cursor.getLong(found.intValue()) : null;
   }

   /**
    * album_artist and _data are optional so the fallback attempts can drop them. relative_path is
    * added only on Android Q and later. For example, projection(false, false) on API 28 gives the
    * 12 fixed columns.
    */
   private final String[] projection(boolean includeAlbumArtist, boolean includeData) {
      ArrayList<String> columns = new ArrayList<>();
      columns.add("_id");
      columns.add("title");
      columns.add("_display_name");
      columns.add("artist_id");
      columns.add("artist");
      columns.add("album_id");
      columns.add("album");
      columns.add("duration");
      columns.add("year");
      columns.add("track");
      columns.add("date_added");
      columns.add("is_podcast");
      if (includeAlbumArtist) {
         columns.add("album_artist");
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         columns.add("relative_path");
      }

      if (includeData) {
         columns.add("_data");
      }

      return columns.toArray(new String[0]);
   }

   /**
    * Returns an empty list when the provider gives no cursor. An IllegalArgumentException from
    * resolver.query happens before the try, so it reaches queryWithFallbacks with no cursor to
    * close.
    */
   private final List<LocalPlaybackItem> query(String[] projection, String selection, String[] args, String sortOrder) {
      Cursor cursor = this.resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, args, sortOrder);
      if (cursor == null) {
         return EmptyList.INSTANCE;
      } else {
         List<LocalPlaybackItem> rows;
         try {
            ArrayList<LocalPlaybackItem> list = new ArrayList<>();

            while(cursor.moveToNext()) {
               list.add(this.toPlaybackItem(cursor));
            }

            rows = list;
         } catch (Throwable error) {
            // On any failure while reading rows, closeFinally closes the cursor and the original
            // error is rethrown. On success the cursor is closed after the loop instead.
            try {
               throw error;
            } finally {
               CloseableKt.closeFinally(cursor, error);
            }
         }

         cursor.close();
         return rows;
      }
   }

   // Retries with fewer optional columns when the provider rejects a projection.
   private final List<LocalPlaybackItem> queryWithFallbacks(String selection, String[] args, String sortOrder) {
      // Holds the error from the most recent rejected attempt, so the one rethrown is from the
      // smallest projection.
      IllegalArgumentException lastError = null;

      // Attempts run in this order: both optional columns, then _data only, then album_artist
      // only, then neither. Only IllegalArgumentException moves on to the next attempt; any other
      // exception propagates at once.
      for (ObjectPair flags : (List<ObjectPair>)RadioUtils.asListOrEmpty(new ObjectPair[]{new ObjectPair(Boolean.TRUE, Boolean.TRUE), new ObjectPair(Boolean.FALSE, Boolean.TRUE), new ObjectPair(Boolean.TRUE, Boolean.FALSE), new ObjectPair(Boolean.FALSE, Boolean.FALSE)})) {
         boolean includeAlbumArtist = (Boolean)flags.first;
         boolean includeData = (Boolean)flags.second;

         try {
            return this.query(this.projection(includeAlbumArtist, includeData), selection, args, sortOrder);
         } catch (IllegalArgumentException e) {
            lastError = e;
         }
      }

      if (lastError != null) {
         throw lastError;
      }

      CoroutineErrors.fail("Required value was null.");
      return null;
   }

   private final String readString(Cursor cursor, String column) {
      Number number = cursor.getColumnIndex(column);
      Number found;
      if (!(number.intValue() >= 0 && !cursor.isNull(number.intValue()))) {
         found = null;
      } else {
         found = number;
      }

      return found != null ? cursor.getString(found.intValue()) : null;
   }

   /**
    * Fields missing from the row get defaults: 0 for numbers, -1 for artist and album ids, and
    * "Unknown" or "<unknown>" for text.
    */
   private final LocalPlaybackItem toPlaybackItem(Cursor cursor) {
      long id = this.readLong(cursor, "_id");
      String displayName = this.readString(cursor, "_display_name");
      String path = this.readString(cursor, "_data");
      // On Q and later, when _data is absent or null, the path is rebuilt as relative_path plus
      // display name, e.g. "Music/Album/" + "song.mp3" gives "Music/Album/song.mp3". A missing
      // display name leaves only the relative path, and a missing relative_path leaves the path
      // null. Below Q the _data value stays as read.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && path == null) {
         String relativePath = this.readString(cursor, "relative_path");
         if (relativePath != null) {
            String name = displayName;
            if (displayName == null) {
               name = "";
            }

            path = relativePath + name;
         } else {
            path = null;
         }
      }

      long rawTrack = (long)this.readInt(cursor, "track");
      int track;
      // A negative track value is treated as 0, which gives track 0 and disc 0 below.
      if (rawTrack < 0L) {
         track = 0;
      } else {
         Number trackValue = rawTrack;
         track = trackValue.intValue();
      }

      String uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id).toString();
      String storedTitle = this.readString(cursor, "title");
      String title;
      // The title falls back to the display name, then "Unknown". The display name falls back to
      // the title, then "Unknown".
      if (storedTitle != null) {
         title = storedTitle;
      } else {
         title = displayName != null ? displayName : "Unknown";
      }

      String resolvedDisplayName = displayName;
      if (displayName == null) {
         String titleFallback = this.readString(cursor, "title");
         if (titleFallback != null) {
            resolvedDisplayName = titleFallback;
         } else {
            resolvedDisplayName = "Unknown";
         }
      }

      // nullableLong is used here so a missing id becomes -1 rather than the 0 readLong would
      // give.
      Long nullableId = this.nullableLong(cursor, "artist_id");
      long artistId;
      if (nullableId != null) {
         artistId = nullableId;
      } else {
         artistId = -1L;
      }

      String storedArtist = this.readString(cursor, "artist");
      String artist;
      if (storedArtist != null) {
         artist = storedArtist;
      } else {
         artist = "<unknown>";
      }

      nullableId = this.nullableLong(cursor, "album_id");
      long albumId;
      if (nullableId != null) {
         albumId = nullableId;
      } else {
         albumId = -1L;
      }

      String storedAlbum = this.readString(cursor, "album");
      String album;
      if (storedAlbum != null) {
         album = storedAlbum;
      } else {
         album = "<unknown>";
      }

      // The album artist falls back to the track artist column, then "<unknown>".
      String storedAlbumArtist = this.readString(cursor, "album_artist");
      String albumArtist;
      if (storedAlbumArtist != null) {
         albumArtist = storedAlbumArtist;
      } else {
         albumArtist = this.readString(cursor, "artist");
         if (albumArtist == null) {
            albumArtist = "<unknown>";
         }
      }

      long durationMs = this.readLong(cursor, "duration");
      int year = this.readInt(cursor, "year");
      // MediaStore encodes the disc in the thousands of the track value.
      int trackNumber;
      // For example, 2005 gives track 5 and disc 2, while 7 gives track 7 and disc 0.
      if (track >= 1000) {
         trackNumber = track % 1000;
      } else {
         trackNumber = track;
      }

      Integer discNumber;
      if (track >= 1000) {
         discNumber = track / 1000;
      } else {
         discNumber = 0;
      }

      long dateAddedSeconds = this.readLong(cursor, "date_added");
      // True only when the column equals 1; a missing or NULL column reads as 0 and gives false.
      boolean isPodcast = this.readInt(cursor, "is_podcast") == 1;
      return new LocalPlaybackItem(id, uri, path, title, resolvedDisplayName, artistId, artist, albumId, album, albumArtist, durationMs, year, trackNumber, discNumber, dateAddedSeconds, isPodcast);
   }

   public final List<LocalPlaybackItem> load(Collection<Long> ids) {
      // An empty collection returns at once without querying.
      if (ids.isEmpty()) {
         return EmptyList.INSTANCE;
      } else {
         Iterable<Long> idList = ids;
         // Ids are de-duplicated and sorted, then split into chunks of at most 800, so each IN
         // clause has at most 800 placeholders. For example, 1,700 distinct ids give chunks of
         // 800, 800 and 100.
         ArrayList chunks = CollectionUtils.chunked((Iterable)CollectionUtils.sorted(CollectionUtils.distinct(idList)), 800);
         ArrayList<LocalPlaybackItem> rows = new ArrayList<>();
         int chunkCount = chunks.size();

         for (int chunkIndex = 0; chunkIndex < chunkCount; ++chunkIndex) {
            List chunk = (List)chunks.get(chunkIndex);
            int chunkSize = chunk.size();
            ArrayList placeholders = new ArrayList<>(chunkSize);

            for (int i = 0; i < chunkSize; ++i) {
               placeholders.add("?");
            }

            // For three ids this builds "_id IN (?,?,?)", with the ids passed separately as string
            // arguments.
            String queryIds = MessageFormatter.format("_id IN (", CollectionUtils.joinToString(placeholders, ",", null, null, null, 62), ")");
            ArrayList<String> args = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(chunk, 10));

            for (Number id : (Iterable<Number>)chunk) {
               args.add(String.valueOf(id.longValue()));
            }

            // A null sort order leaves row order to the provider; order is restored from the ids
            // below.
            rows.addAll(this.queryWithFallbacks(queryIds, args.toArray(new String[0]), null));
         }

         int capacity = MapsKt.mapCapacity(CollectionUtils2.collectionSizeOrDefault(rows, 10));
         // The map is sized from the row count with a floor of 16. A later row with the same id
         // replaces an earlier one.
         LinkedHashMap<Long, LocalPlaybackItem> rowsById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
         int rowCount = rows.size();

         for (int i = 0; i < rowCount; ++i) {
            LocalPlaybackItem row = rows.get(i);
            rowsById.put(row.getId(), row);
         }

         // Results follow the order of the requested ids.
         ArrayList<LocalPlaybackItem> result = new ArrayList<>();

         // This walks the original collection, so an id repeated there gives the same item more
         // than once, and ids with no matching row are dropped.
         for (Number id : idList) {
            LocalPlaybackItem item = rowsById.get(id.longValue());
            if (item != null) {
               result.add(item);
            }
         }

         return result;
      }
   }

   /**
    * Runs a single unchunked query over all music and podcast rows, sorted by the provider on the
    * track column.
    */
   public final List<LocalPlaybackItem> loadAll() {
      return this.queryWithFallbacks(MEDIA_SELECTION, (String[])null, "track ASC");
   }

   public static final class Companion {
      private Companion() {
      }

      public final String getMEDIA_SELECTION() {
         return LocalPlaybackMediaStoreSource.MEDIA_SELECTION;
      }

      public Companion(DefaultArgsMarker marker) {
         this();
      }
   }
}
