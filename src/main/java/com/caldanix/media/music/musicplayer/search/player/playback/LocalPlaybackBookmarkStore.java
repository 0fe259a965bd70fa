/*
 * Stores each song's bookmarks as a JSON array under the preference key "track_" plus the song id.
 * Reads decode the entries and sort them by position, skipping malformed ones. Writes go through
 * LocalPlaybackBookmarkRules for note normalization and upsert, and an empty list removes the key.
 * Every public method is synchronized on the store, so an add, which reads, merges and writes,
 * does not interleave with another call on the same instance.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CollectionUtils;
import unnamed.DefaultArgsMarker;
import unnamed.EmptyList;
import unnamed.RadioUtils;
import unnamed.StringUtils;

/**
 * Persists the bookmarks of each song as one JSON document in shared preferences.
 */
public final class LocalPlaybackBookmarkStore {
    public static final String PREFERENCES_NAME = "local_playback_bookmarks";
    public static final String TRACK_PREFIX = "track_";
    public static final String JSON_ID = "id";
    public static final String JSON_POSITION = "position_ms";
    public static final String JSON_NOTE = "note";
    public static final String JSON_CREATED_AT = "created_at_ms";

    @NonNull
    private final SharedPreferences preferences;

    /**
     * The context is not kept; only the given preferences are stored.
     */
    public LocalPlaybackBookmarkStore(@NonNull Context context,
                                      @NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    // Bit 2 of defaultsMask selects the default preferences file.
    public LocalPlaybackBookmarkStore(Context context, SharedPreferences preferences, int defaultsMask,
                                      DefaultArgsMarker marker) {
        // When that bit is clear, the passed preferences are used as given.
        this(context, (defaultsMask & 2) != 0
                ? context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                : preferences);
    }

    @NonNull
    public synchronized LocalPlaybackBookmark add(long songId, long positionMs, @NonNull String note) {
        // Negative positions are clamped to 0, so a position of -5 gives a stored position of 0
        // and an id ending in "_0"; the id's time and the creation time come from separate clock
        // reads.
        LocalPlaybackBookmark bookmark = new LocalPlaybackBookmark(
                System.currentTimeMillis() + "_" + Math.max(0L, positionMs),
                Math.max(0L, positionMs),
                LocalPlaybackBookmarkRules.INSTANCE.normalizeNote(note),
                System.currentTimeMillis()
        );
        // The rules object decides how the new bookmark merges with the existing list, and the
        // merged list is what gets persisted.
        List<LocalPlaybackBookmark> updated = LocalPlaybackBookmarkRules.INSTANCE.upsert(bookmarks(songId), bookmark);
        // Writes use apply, so the preferences in memory change at once while the disk commit
        // happens asynchronously.
        write(songId, updated);
        // Return the stored bookmark closest to the requested position.
        Iterator<LocalPlaybackBookmark> iterator = updated.iterator();
        LocalPlaybackBookmark closest = null;
        if (iterator.hasNext()) {
            closest = iterator.next();
            long closestDistance = Math.abs(closest.getPositionMs() - bookmark.getPositionMs());
            while (iterator.hasNext()) {
                LocalPlaybackBookmark candidate = iterator.next();
                long distance = Math.abs(candidate.getPositionMs() - bookmark.getPositionMs());
                // The strict comparison keeps the earlier entry on a tie, so with stored positions
                // 900 and 1100 and a request at 1000 the one at 900 is returned.
                if (closestDistance > distance) {
                    closest = candidate;
                    closestDistance = distance;
                }
            }
        }
        // The locally built bookmark is returned only when the merged list is empty.
        return closest != null ? closest : bookmark;
    }

    @NonNull
    public synchronized List<LocalPlaybackBookmark> bookmarks(long songId) {
        // A missing key reads as null and decodes to an empty list.
        String raw = preferences.getString(trackKey(songId), null);
        return decode(raw);
    }

    public synchronized void delete(long songId, @NonNull String id) {
        List<LocalPlaybackBookmark> updated = new ArrayList<LocalPlaybackBookmark>();
        for (LocalPlaybackBookmark bookmarkItem : bookmarks(songId)) {
            // Every entry with a matching id is removed; an unknown id rewrites the list
            // unchanged.
            if (!java.util.Objects.equals(bookmarkItem.getId(), id)) {
                updated.add(bookmarkItem);
            }
        }
        write(songId, updated);
    }

    public synchronized void clear(long songId) {
        preferences.edit().remove(trackKey(songId)).apply();
    }

    @NonNull
    private String trackKey(long songId) {
        return TRACK_PREFIX + songId;
    }

    private void write(long songId, @NonNull List<LocalPlaybackBookmark> bookmarks) {
        // An empty list removes the key rather than storing "[]".
        if (bookmarks.isEmpty()) {
            clear(songId);
            return;
        }

        try {
            JSONArray array = new JSONArray();
            for (LocalPlaybackBookmark item : bookmarks) {
                array.put(new JSONObject()
                        .put(JSON_ID, item.getId())
                        .put(JSON_POSITION, item.getPositionMs())
                        .put(JSON_NOTE, item.getNote())
                        .put(JSON_CREATED_AT, item.getCreatedAtMs()));
            }
            preferences.edit().putString(trackKey(songId), array.toString()).apply();
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    @NonNull
    private List<LocalPlaybackBookmark> decode(@Nullable String raw) {
        if (raw == null || StringUtils.isBlank(raw)) {
            return EmptyList.INSTANCE;
        }

        try {
            JSONArray array = new JSONArray(raw);
            List bookmarks = new java.util.ArrayList();
            for (int index = 0; index < array.length(); index++) {
                JSONObject item = array.optJSONObject(index);
                // Array elements that are not JSON objects are skipped.
                if (item == null) continue;
                String id = StringUtils.trim(item.optString(JSON_ID)).toString();
                // A missing position defaults to -1, so it is dropped by the check below along
                // with negative values and blank ids.
                long position = item.optLong(JSON_POSITION, -1L);
                if (StringUtils.isBlank(id) || position < 0L) continue;
                // Notes pass through the same normalization as in add, and a missing creation time
                // becomes 0.
                bookmarks.add(new LocalPlaybackBookmark(
                        id,
                        position,
                        LocalPlaybackBookmarkRules.INSTANCE.normalizeNote(item.optString(JSON_NOTE)),
                        item.optLong(JSON_CREATED_AT, 0L)
                ));
            }
            return CollectionUtils.sortedWith(bookmarks,
                    Comparator.comparingLong(LocalPlaybackBookmark::getPositionMs));
        } catch (Throwable e) {
            // Any failure while parsing leaves the song with no bookmarks, and the next write
            // replaces the stored text.
            return EmptyList.INSTANCE;
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so write needs no throws clause for
        // JSONException; the RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
