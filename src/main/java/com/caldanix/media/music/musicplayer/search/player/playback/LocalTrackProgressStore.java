/*
 * Remembers resume positions for long local tracks in a dedicated preferences file, with one
 * position key and one updated key holding the write time per track id. Both record and
 * resumePosition ask LocalTrackProgressPolicy whether the track qualifies, using the on/off and
 * minimum-minutes settings, and filter positions through its storable rule. Before a new track is
 * added once 500 are stored, record prunes the 50 entries with the oldest write times. The public
 * methods are synchronized on the instance, so the count, prune and write steps of one call don't
 * interleave with another call on the same store.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import unnamed.CollectionUtils;
import unnamed.ObjectPair;
import unnamed.DataUtils;
import unnamed.DefaultArgsMarker;
import unnamed.IntParser;
import unnamed.MusicUtils;
import unnamed.PreferenceAccess;
import unnamed.RadioUtils;
import unnamed.StringUtils;

public final class LocalTrackProgressStore {
    private static final String POSITION_PREFIX = "position_";
    private static final String UPDATED_PREFIX = "updated_";
    private final SharedPreferences progressPreferences;
    private final SharedPreferences settingsPreferences;
    public static final Companion Companion = new Companion(null);
    private static final String PROGRESS_PREFERENCES = "local_track_progress";
    public static final String PREF_REMEMBER_LONG_TRACK_PROGRESS = "pref_remember_long_track_progress";
    public static final String PREF_LONG_TRACK_MINIMUM_MINUTES = "pref_long_track_minimum_minutes";
    private static final int MINIMUM_ALLOWED_MINUTES = 5;
    private static final int MAXIMUM_ALLOWED_MINUTES = 180;
    private static final int MAX_STORED_TRACKS = 500;
    private static final int PRUNE_BATCH_SIZE = 50;
    public static final int DEFAULT_MINIMUM_MINUTES = 20;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }
    }

    /**
     * Mask 6 sets bits 2 and 4, so both preference files come from the context.
     */
    public LocalTrackProgressStore(Context context) {
        this(context, null, null, 6, null);
    }

    public LocalTrackProgressStore(Context context, SharedPreferences progressPreferences, SharedPreferences settingsPreferences) {
        this.progressPreferences = progressPreferences;
        this.settingsPreferences = settingsPreferences;
    }

    /**
     * Bit 2 selects the local_track_progress file and bit 4 the default preferences; without its
     * bit, the passed value is used as is.
     */
    public LocalTrackProgressStore(Context context, SharedPreferences sharedPreferences, SharedPreferences sharedPreferences2, int mask, DefaultArgsMarker defaultArgsMarker) {
        this(context, (mask & 2) != 0 ? context.getApplicationContext().getSharedPreferences(PROGRESS_PREFERENCES, Context.MODE_PRIVATE) : sharedPreferences, (mask & 4) != 0 ? PreferenceAccess.getDefaultPreferences(context.getApplicationContext()) : sharedPreferences2);
    }

    /**
     * Strips the updated prefix and parses the id; keys whose remainder is not a long give null
     * and are left out of pruning.
     */
    public static ObjectPair toUpdatedEntry(LocalTrackProgressStore store, String key) {
        Long itemId = IntParser.toLongOrNull(StringUtils.removePrefix(key, UPDATED_PREFIX));
        if (itemId != null) {
            Long updatedAt = store.progressPreferences.getLong(key, 0L);
            return new ObjectPair(itemId, updatedAt);
        }
        return null;
    }

    public static boolean isUpdatedKey(String key) {
        return IntParser.startsWith(key, UPDATED_PREFIX, false);
    }

    private final String positionKey(long itemId) {
        return DataUtils.appendLong(itemId, POSITION_PREFIX);
    }

    /**
     * Sorts the parsed updated entries by write time, oldest first, and removes both keys of the
     * first remove ids. Fewer entries than remove means all are dropped, and a position key with
     * no parsable updated key is never pruned.
     */
    private final void pruneOldestTracks(int remove) {
        // The oldest "remove" tracks by stored timestamp are selected.
        ArrayList<ObjectPair> entries = new ArrayList<>();
        for (String key : this.progressPreferences.getAll().keySet()) {
            ObjectPair entry = isUpdatedKey(key) ? toUpdatedEntry(this, key) : null;
            if (entry != null) {
                entries.add(entry);
            }
        }
        entries.sort(new TrackProgressAgeComparator());
        List list = new ArrayList();
        for (ObjectPair entry : entries.subList(0, Math.min(remove, entries.size()))) {
            list.add(TrackProgressIdProperty.INSTANCE.get(entry));
        }
        if (list.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editorEdit = this.progressPreferences.edit();
        for (Number number : (List<Number>) list) {
            long jLongValue = number.longValue();
            editorEdit.remove(positionKey(jLongValue));
            editorEdit.remove(updatedKey(jLongValue));
        }
        editorEdit.apply();
    }

    /**
     * The on/off setting defaults to true. The minimum minutes is stored as text, falls back to 20
     * when missing or unparsable, and is clamped to 5..180, so "2" counts as 5 and "300" as 180.
     */
    private final boolean shouldTrack(LocalPlaybackItem item) {
        boolean z = this.settingsPreferences.getBoolean(PREF_REMEMBER_LONG_TRACK_PROGRESS, true);
        String string = this.settingsPreferences.getString(PREF_LONG_TRACK_MINIMUM_MINUTES, String.valueOf(DEFAULT_MINIMUM_MINUTES));
        Integer intOrNull = string != null ? IntParser.toIntOrNull(string) : null;
        return LocalTrackProgressPolicy.INSTANCE.shouldTrack(item.getDurationMs(), z, intOrNull != null ? MusicUtils.coerceInInt(intOrNull.intValue(), MINIMUM_ALLOWED_MINUTES, MAXIMUM_ALLOWED_MINUTES) : DEFAULT_MINIMUM_MINUTES);
    }

    /**
     * Counts only position keys, one per tracked item.
     */
    private final int storedTrackCount() {
        Set<String> setKeySet = this.progressPreferences.getAll().keySet();
        int i = 0;
        if ((setKeySet instanceof Collection) && setKeySet.isEmpty()) {
            return 0;
        }
        for (String str : setKeySet) {
            // A count passing Integer.MAX_VALUE throws instead of wrapping negative.
            if (IntParser.startsWith(str, POSITION_PREFIX, false) && (i = i + 1) < 0) {
                RadioUtils.throwCountOverflow();
                throw null;
            }
        }
        return i;
    }

    private final String updatedKey(long itemId) {
        return DataUtils.appendLong(itemId, UPDATED_PREFIX);
    }

    public final synchronized void clear(long itemId) {
        this.progressPreferences.edit().remove(positionKey(itemId)).remove(updatedKey(itemId)).apply();
    }

    /**
     * Tracks that don't qualify are left untouched. A position the policy rejects erases any saved
     * entry, so reaching the end of a track or restarting it drops its resume point.
     */
    public final synchronized void record(LocalPlaybackItem item, long positionMs) {
        if (!shouldTrack(item)) {
            return;
        }
        Long lStorablePosition = LocalTrackProgressPolicy.INSTANCE.storablePosition(item.getDurationMs(), positionMs);
        if (lStorablePosition == null) {
            clear(item.getId());
            return;
        }
        String strPositionKey = positionKey(item.getId());
        // Pruning runs only when this track has no position yet and 500 are already stored;
        // updates to a known track never prune.
        if (!this.progressPreferences.contains(strPositionKey) && storedTrackCount() >= MAX_STORED_TRACKS) {
            pruneOldestTracks(PRUNE_BATCH_SIZE);
        }
        // The write time stored here is the age that pruneOldestTracks sorts by.
        this.progressPreferences.edit().putLong(strPositionKey, lStorablePosition.longValue()).putLong(updatedKey(item.getId()), System.currentTimeMillis()).apply();
    }

    /**
     * The stored position goes through the policy again, so a missing key, read as 0, or a value
     * now inside the end window returns 0.
     */
    public final synchronized long resumePosition(LocalPlaybackItem item) {
        long jResumePosition;
        if (!shouldTrack(item)) {
            return 0L;
        }
        jResumePosition = LocalTrackProgressPolicy.INSTANCE.resumePosition(item.getDurationMs(), this.progressPreferences.getLong(positionKey(item.getId()), 0L));
        return jResumePosition;
    }
}
